/*
 * Keeps one Room database per app process, built lazily on first access.
 */
package com.evnonia.mylyrics

import android.app.Application
import com.evnonia.mylyrics.data.LyricsRoomDatabase

class LyricsApplication: Application() {

    val database: LyricsRoomDatabase by lazy { LyricsRoomDatabase.getDatabase(this) }
}
