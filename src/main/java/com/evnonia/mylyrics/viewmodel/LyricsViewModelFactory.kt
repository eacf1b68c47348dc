/*
 * Builds LyricsViewModel around the given DAO; create accepts only LyricsViewModel or one of its
 * supertypes and throws IllegalArgumentException for any other class.
 */
package com.evnonia.mylyrics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evnonia.mylyrics.data.LyricsDao

/**
 * Creates [LyricsViewModel] with the DAO of the app's database.
 */
class LyricsViewModelFactory(private val lyricsDao: LyricsDao) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LyricsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LyricsViewModel(lyricsDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
