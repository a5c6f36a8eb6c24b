package com.gitlab.dorrario.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.DefaultDao
import dao.ScreenDao

abstract class ScreenDatabase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: ScreenDatabase? = null

        /**
         * Returns the one shared instance. Building with the application context keeps the
         * database from holding on to an activity.
         */
        fun getDatabase(context: Context): ScreenDatabase {
            if (instance != null)
                return instance!!
            synchronized(this) {
                return Room.databaseBuilder(
                    context.applicationContext,
                    ScreenDatabase::class.java, "screen_database"
                )
                    .e()
                    .build().also { instance = it }
            }
        }

    }

    abstract fun screenDao() : ScreenDao

    abstract fun defaultDao() : DefaultDao
}
