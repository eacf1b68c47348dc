/*
 * Drives the add form, opened from the list's floating button, through Robolectric. The tests
 * cover saving a valid entry, refusing an incomplete one, and the web search button for the typed
 * song. Each test reads the stored rows straight from the database and resets it afterwards.
 */
package com.evnonia.mylyrics

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3 add and J9 web search, on the form that the list's fabAdd opens. */
@RunWith(RobolectricTestRunner::class)
class AddLyricsTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun saveStoresTheRowWithDefaultsAndReturnsToTheList() {
        val main = startMain()
        main.click(R.id.fabAdd)
        // The title comes from the string the list passes when it opens the form.
        assertEquals("Add lyrics", main.supportActionBar!!.title.toString())
        main.type(R.id.fieldSong, "Imagine")
        main.type(R.id.fieldLyrics, "Imagine all the people")
        main.click(R.id.buttonSave)

        val row = storedLyrics().single()
        // Only song and lyrics were typed, so artist and album hold the stored defaults and the
        // order number is 0.
        assertEquals(listOf("Imagine", "Unknown artist", "Unknown", "Imagine all the people"),
            listOf(row.song, row.artist, row.album, row.lyrics))
        assertEquals(0, row.orderNumber)
        assertEquals(R.id.lyricsListFragment, main.navController().currentDestination!!.id)
        assertEquals(listOf(listOf("Imagine", "Unknown artist", "Unknown", "Order: 0")), main.rows())

        // Back from the list finishes the activity, which shows the form is no longer on the back
        // stack.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun saveWithoutSongOrLyricsMarksBothFieldsThenCancelReturns() {
        val main = startMain()
        main.click(R.id.fabAdd)
        main.type(R.id.fieldSong, "Imagine")
        // The lyrics stay empty, so the form marks both layouts with field_required, stays open
        // and stores nothing.
        main.click(R.id.buttonSave)

        val required = main.getString(R.string.field_required)
        assertEquals(required, main.findViewById<TextInputLayout>(R.id.tilSong)!!.error)
        assertEquals(required, main.findViewById<TextInputLayout>(R.id.tilLyrics)!!.error)
        assertEquals(R.id.addLyricsFragment, main.navController().currentDestination!!.id)
        assertTrue(storedLyrics().isEmpty())

        main.click(R.id.buttonCancel)
        assertEquals(R.id.lyricsListFragment, main.navController().currentDestination!!.id)
        assertTrue(storedLyrics().isEmpty())
    }

    @Test
    fun searchWebOpensACustomTabForTheSong() {
        val main = startMain()
        main.click(R.id.fabAdd)
        val tilSong = main.findViewById<TextInputLayout>(R.id.tilSong)!!
        main.click(R.id.searchWeb)
        assertEquals(main.getString(R.string.empty_field), tilSong.error)
        // nextStartedActivity takes the next started intent off the queue, so null means the
        // empty-song click started nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        main.type(R.id.fieldSong, "Imagine")
        main.click(R.id.searchWeb)
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://www.google.com/search?q=Imagine+lyrics", tab.dataString)
        // The custom tabs session extra marks the view intent as a custom tab, and a successful
        // search clears the earlier error.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertNull(tilSong.error)

        main.type(R.id.fieldSong, "Rock & Roll #9?")
        main.click(R.id.searchWeb)
        val query = Uri.parse(shadowOf(main).nextStartedActivity.dataString).getQueryParameter("q")
        // Characters such as &, # and ? come back intact from the q parameter, so the song is
        // encoded into the query and not pasted in raw.
        assertEquals("Rock & Roll #9? lyrics", query)

        // A long press only shows the search_on_web hint in a snackbar.
        main.findViewById<View>(R.id.searchWeb)!!.performLongClick()
        settle()
        val snackbar = main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(main.getString(R.string.search_on_web), snackbar.text.toString())
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
