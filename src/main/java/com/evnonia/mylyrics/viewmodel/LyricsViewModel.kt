/*
 * Sits between the UI and LyricsDao. Reads come back as DAO flows turned into LiveData, and writes
 * are launched as coroutines in viewModelScope. addNewLyrics and updateItemLyrics take plain field
 * values, build Lyrics objects and hand them to the private insert and update helpers. Write calls
 * return before the DAO work finishes, and pending work is cancelled with the ViewModel.
 */
package com.evnonia.mylyrics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.evnonia.mylyrics.data.LyricsDao
import com.evnonia.mylyrics.model.Lyrics
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LyricsViewModel(private val lyricsDao: LyricsDao): ViewModel() {

    /** Fields */

    val allLyrics: LiveData<List<Lyrics>> = lyricsDao.getLyricsByOrder().asLiveData()

    /** Helper Methods */
    private fun insertLyrics(lyrics: Lyrics) {
        viewModelScope.launch {
            lyricsDao.insert(lyrics)
        }
    }

    /**
     * The result updates whenever that row changes; nothing is emitted once the row is deleted.
     */
    fun retrieveItemLyrics(id: Int): LiveData<Lyrics> {
        return lyricsDao.getItemLyrics(id).filterNotNull().asLiveData()
    }

    fun retrieveLyricsBySong(songName: String): LiveData<List<Lyrics>> {
        // songName goes to the DAO unchanged, and that query decides how it matches rows.
        return lyricsDao.getLyricsBySong(songName).asLiveData()
    }

    private fun updateSingleLyrics(lyrics: Lyrics) {
        viewModelScope.launch {
            lyricsDao.update(lyrics)
        }
    }

    /**
     * Delete item's lyrics selected by user
     * */
    fun deleteItemLyrics(lyrics: Lyrics) {
        viewModelScope.launch {
            lyricsDao.delete(lyrics)
        }
    }

    /**
     * Update order's lyrics
     * */
    fun updateOrderLyrics(lyrics: Lyrics, orderNumber: Int) {
        viewModelScope.launch {
            // Only the id and new order number are sent, so the other fields of the passed Lyrics
            // are not written.
            lyricsDao.updateOrderLyrics(lyrics.id, orderNumber)
        }
    }

    /**
     * Add a new a Lyrics entity into the database.
     * */
    fun addNewLyrics(
        songName: String,
        artistName: String,
        albumName: String,
        lyrics: String,
        orderNumber: Int
    ) {
        val newLyricsRegister = getNewLyricsEntry(
            songName,
            artistName,
            albumName,
            lyrics,
            orderNumber
        )
        insertLyrics(newLyricsRegister)
    }

    /**
     * Update a single Item Lyrics register
     * */
    fun updateItemLyrics(
        id: Int,
        songName: String,
        artistName: String,
        albumName: String,
        lyrics: String,
        orderNumber: Int
    ) {
        updateSingleLyrics(
            getUpdatedItemLyricsEntry(
                id,
                songName,
                artistName,
                albumName,
                lyrics,
                orderNumber
            )
        )
    }

    private fun getNewLyricsEntry(
        songName: String,
        artistName: String,
        albumName: String,
        lyrics: String,
        orderNumber: Int
    ): Lyrics {
        // No id is given here, so the new row uses the default id of Lyrics.
        return Lyrics(
            song = songName,
            artist = artistName,
            album = albumName,
            lyrics = lyrics,
            orderNumber = orderNumber
        )
    }

    private fun getUpdatedItemLyricsEntry(
        id: Int,
        songName: String,
        artistName: String,
        albumName: String,
        lyrics: String,
        orderNumber: Int
    ):Lyrics {
        // The existing id is passed so the object refers to the row being edited.
        return Lyrics(
            id = id,
            song = songName,
            artist = artistName,
            album = albumName,
            lyrics = lyrics,
            orderNumber = orderNumber
        )
    }

    /**
     * Returns true if the EditTexts are not empty, fill them
     * */
    fun isEntryValid(songName: String, lyrics: String): Boolean {
        // Blank means empty or whitespace only, so a song name of three spaces gives false. Artist
        // and album are not checked.
        return !(songName.isBlank() || lyrics.isBlank())
    }

    /** Change font size rv item */
    fun changeFontSize(itemSelected: Int): Int {
        when (itemSelected) {
            0 -> return 0
            1 -> return 1
            2 -> return 2
            3 -> return 3
        }
        // Values 0 to 3 come back unchanged, and any other value, such as 5 or -1, falls back to
        // 1.
        return 1
    }
}
