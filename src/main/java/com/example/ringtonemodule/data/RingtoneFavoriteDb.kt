/*
 * Room database with one table of Sound rows, reached through a lazily built process-wide
 * singleton. Volatile makes the published instance visible to other threads. If the version is
 * raised without a migration, the destructive fallback drops the table, so stored favorites are
 * lost.
 */
package com.example.ringtonemodule.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.ringtone.data.FavoriteDao

@Database(entities = [Sound::class], version = 1, exportSchema = false)
abstract class RingtoneFavoriteDb : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao
    companion object {
        @Volatile
        private var instance: RingtoneFavoriteDb? = null
        fun getDatabase(context: Context): RingtoneFavoriteDb {
            // The fast path skips locking once the database exists.
            if (instance != null) return instance!!
            return synchronized(this) {
                // A caller that waited here for the lock takes the instance built meanwhile.
                instance?.let { return it }
                // The application context is used so the singleton does not hold on to an
                // Activity.
                val dbInstance = Room.databaseBuilder(context.applicationContext,
                    RingtoneFavoriteDb::class.java, "ringtone_favorite_db")
                    .fallbackToDestructiveMigration().build()
                instance = dbInstance
                dbInstance
            }
        }
    }
}
