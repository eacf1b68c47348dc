/*
 * Calls the view model directly against the application's database. The tests cover add, update
 * and delete of one row, ordering and song search, entry validation, and the font size setting
 * with its fallback.
 */
package com.evnonia.mylyrics

import androidx.lifecycle.LiveData
import com.evnonia.mylyrics.data.preferences.PreferencesProvider
import com.evnonia.mylyrics.model.Lyrics
import com.evnonia.mylyrics.viewmodel.LyricsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view model's rules that the jobs rest on, through the app's real database. */
@RunWith(RobolectricTestRunner::class)
class LyricsViewModelTest {

    /**
     * Lazy, so the database is reached only once a test body runs.
     */
    private val viewModel by lazy { LyricsViewModel(appDatabase().lyricsDao()) }

    @After
    fun tearDown() = resetDatabase()

    /** Every value that [data] takes while it is observed. */
    private fun <T> LiveData<T>.values(): List<T> {
        val values = mutableListOf<T>()
        // The observer is never removed, so the returned list keeps growing with later emissions;
        // that is how all.last() below sees the reorder.
        observeForever { values.add(it) }
        settle()
        return values
    }

    @Test
    fun addUpdateAndDeleteWorkOnOneRowById() {
        viewModel.addNewLyrics("Imagine", "John Lennon", "Imagine", "Imagine all the people", 2)
        settle()
        val added = storedLyrics().single()
        assertEquals(Lyrics(added.id, "Imagine", "John Lennon", "Imagine", "Imagine all the people", 2), added)

        viewModel.updateItemLyrics(added.id, "Jealous Guy", "John Lennon", "Imagine", "I was dreaming", 1)
        settle()
        assertEquals(listOf(Lyrics(added.id, "Jealous Guy", "John Lennon", "Imagine", "I was dreaming", 1)),
            storedLyrics())

        // Observed before the delete, so any value emitted after it would appear in shown.
        val shown = viewModel.retrieveItemLyrics(added.id).values()
        viewModel.deleteItemLyrics(storedLyrics().single())
        settle()
        assertTrue(storedLyrics().isEmpty())
        // A screen that observes the deleted row keeps its last value and is never handed null.
        assertEquals(listOf("Jealous Guy"), shown.map { it.song })
    }

    @Test
    fun listFollowsOrderNumbersAndSearchMatchesPartOfTheSong() {
        seed(Lyrics(song = "Yesterday", artist = "", album = "", lyrics = "x", orderNumber = 2),
            Lyrics(song = "Let It Be", artist = "", album = "", lyrics = "x", orderNumber = 1),
            Lyrics(song = "Help", artist = "", album = "", lyrics = "x", orderNumber = 3))
        val all = viewModel.allLyrics.values()
        // Seeded with order numbers 2, 1 and 3, so Let It Be comes first.
        assertEquals(listOf("Let It Be", "Yesterday", "Help"), all.last().map { it.song })

        // Giving Help order 0 moves it ahead of order 1.
        viewModel.updateOrderLyrics(all.last().last(), 0)
        settle()
        assertEquals(listOf("Help", "Let It Be", "Yesterday"), all.last().map { it.song })

        // it b matches inside Let It Be, regardless of case.
        assertEquals(listOf("Let It Be"), viewModel.retrieveLyricsBySong("it b").values().last().map { it.song })
        assertTrue(viewModel.retrieveLyricsBySong("Hey").values().last().isEmpty())
    }

    @Test
    fun entryNeedsSongAndLyrics() {
        assertTrue(viewModel.isEntryValid("Imagine", "Imagine all the people"))
        // A song made of only a space counts as missing.
        assertFalse(viewModel.isEntryValid(" ", "Imagine all the people"))
        assertFalse(viewModel.isEntryValid("Imagine", ""))
    }

    @Test
    fun fontSizeOutsideTheFourChoicesFallsBackToMedium() {
        val preferences = PreferencesProvider(RuntimeEnvironment.getApplication())
        assertEquals(1, preferences.getFontSize())
        preferences.saveFontSize("3")
        assertEquals(3, preferences.getFontSize())
        // 7 lies outside the choices 0 to 3, so the saved value reads back as Medium, 1, and
        // changeFontSize maps it the same way.
        preferences.saveFontSize("7")
        assertEquals(1, preferences.getFontSize())
        assertEquals(1, viewModel.changeFontSize(7))
    }
}
