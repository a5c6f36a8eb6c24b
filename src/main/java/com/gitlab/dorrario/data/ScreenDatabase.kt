/*
 * Keeps a single shared Room database for RoomObject and DefaultObject rows. It is built lazily on
 * the first request and then served from a volatile field, and callers reach the data only through
 * the two DAO accessors.
 */
package com.gitlab.dorrario.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.DefaultDao
import dao.ScreenDao
import com.gitlab.dorrario.objects.DefaultObject
import com.gitlab.dorrario.objects.RoomObject

@Database(entities = [RoomObject::class, DefaultObject::class], version = 1)
abstract class ScreenDatabase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: ScreenDatabase? = null

        /**
         * The unlocked read covers the common case, so only the first callers contend for the
         * lock. The application context is used so that the cached instance never holds onto an
         * activity.
         */
        fun getDatabase(context: Context): ScreenDatabase {
            if (instance != null)
                return instance!!
            synchronized(this) {
                // A caller that waited here for the lock takes the instance built meanwhile.
                instance?.let { return it }
                return Room.databaseBuilder(
                    context.applicationContext,
                    ScreenDatabase::class.java, "screen_database"
                )
                    .fallbackToDestructiveMigration()
                    .build().also { instance = it }
            }
        }

    }

    abstract fun screenDao() : ScreenDao

    abstract fun defaultDao() : DefaultDao
}
