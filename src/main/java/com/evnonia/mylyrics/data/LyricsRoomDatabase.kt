/*
 * Defines the Room database over Lyrics at schema version 5. getDatabase caches one instance,
 * built from the application context.
 */
package com.evnonia.mylyrics.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evnonia.mylyrics.model.Lyrics

@Database(entities = [Lyrics::class], version = 5)
abstract class LyricsRoomDatabase : RoomDatabase() {
    abstract fun lyricsDao(): LyricsDao

    companion object {
        @Volatile
        private var INSTANCE: LyricsRoomDatabase? = null

        fun getDatabase(context: Context): LyricsRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(context.applicationContext,
                    LyricsRoomDatabase::class.java, "lyrics_database")
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
        }
    }
}
