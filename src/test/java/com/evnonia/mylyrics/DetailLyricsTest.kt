/*
 * Exercises the detail screen reached by tapping the single seeded row, then its edit, delete,
 * font size and share actions and the ads around it. Every test starts a fresh MainActivity over a
 * database holding one row with order number 3. Results are read both from the views and from the
 * stored rows. Dialogs are driven through the latest dialog that Robolectric recorded.
 */
package com.evnonia.mylyrics

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evnonia.mylyrics.data.preferences.PreferencesProvider
import com.evnonia.mylyrics.model.Lyrics
import com.evnonia.mylyrics.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J4 detail, J5 edit, J6 delete, J7 font size, J8 share, and J13's ads, from a row of the list. */
@RunWith(RobolectricTestRunner::class)
class DetailLyricsTest {

    private val song = Lyrics(song = "Hey Jude", artist = "The Beatles", album = "Hey Jude",
        lyrics = "Hey Jude, don't make it bad", orderNumber = 3)

    /**
     * Runs before each test, so the list always has exactly one row, at position 0.
     */
    @Before
    fun setUp() = seed(song)

    @After
    fun tearDown() = resetDatabase()

    private fun openDetail(): MainActivity {
        val main = startMain()
        // The first child of the RecyclerView is the only row.
        main.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        settle()
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Counts the scroll-changed listeners on the window's ViewTreeObserver by reading its private
     * mOnScrollChangedListeners field. A null field, before any listener was ever added, counts as
     * 0. Otherwise size is called reflectively on whatever holder the field contains.
     */
    private fun MainActivity.scrollListeners(): Int {
        val field = ViewTreeObserver::class.java.getDeclaredField("mOnScrollChangedListeners")
        field.isAccessible = true
        val listeners = field.get(window.decorView.viewTreeObserver) ?: return 0
        val size = listeners.javaClass.getDeclaredMethod("size")
        size.isAccessible = true
        return size.invoke(listeners) as Int
    }

    @Test
    fun detailShowsTheRowAndUpReturnsToTheList() {
        val main = openDetail()
        assertEquals(R.id.detailLyricsFragment, main.navController().currentDestination!!.id)
        assertEquals(listOf("Hey Jude", "The Beatles", "Album: Hey Jude", "Order: 3", "Hey Jude, don't make it bad"),
            listOf(R.id.titleSong, R.id.titleArtist, R.id.titleAlbum, R.id.numberOrder, R.id.textLyrics).map { main.text(it) })

        main.onSupportNavigateUp()
        settle()
        assertEquals(R.id.lyricsListFragment, main.navController().currentDestination!!.id)
    }

    @Test
    fun leavingTheDetailRemovesItsScrollListener() {
        val main = startMain()
        val onTheList = main.scrollListeners()
        // Three trips to the detail and back must leave the count where the list alone had it, so
        // each detail view removes any listener it adds.
        repeat(3) {
            main.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
            settle()
            main.onSupportNavigateUp()
            settle()
        }
        assertEquals(onTheList, main.scrollListeners())
    }

    @Test
    fun editChangesTheSameRow() {
        val main = openDetail()
        val id = storedLyrics().single().id
        main.click(R.id.fabEdit)
        assertEquals("Edit lyrics", main.supportActionBar!!.title.toString())
        assertEquals("Hey Jude", main.text(R.id.fieldSong))
        assertEquals("3", main.text(R.id.fieldOrder))
        assertEquals("Update", main.findViewById<Button>(R.id.buttonSave)!!.text.toString())

        main.type(R.id.fieldSong, "Let It Be")
        // An emptied album is stored as the default while the id stays the same, so saving updated
        // the row instead of adding one.
        main.type(R.id.fieldAlbum, "")
        main.click(R.id.buttonSave)
        assertEquals(listOf(song.copy(id = id, song = "Let It Be", album = "Unknown")), storedLyrics())
        assertEquals(R.id.lyricsListFragment, main.navController().currentDestination!!.id)
    }

    @Test
    fun deleteAsksFirstAndYesRemovesTheRow() {
        val main = openDetail()
        main.clickMenu(R.id.delete_lyrics)
        val question = latestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("Delete the lyrics of Hey Jude?", question.text.toString())
        // The negative button must leave the row in place.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(1, storedLyrics().size)

        main.clickMenu(R.id.delete_lyrics)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(storedLyrics().isEmpty())
        assertEquals(R.id.lyricsListFragment, main.navController().currentDestination!!.id)
        // With the only row gone, the list falls back to its empty text.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty)!!.visibility)
    }

    @Test
    fun fontSizeResizesTheLyricsAndIsKeptForTheNextDetail() {
        var main = openDetail()
        main.clickMenu(R.id.font_size)
        val list = latestDialog().listView
        assertEquals(listOf("Small", "Medium", "Large", "Extra large"),
            (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Medium, at index 1, is checked when no size has been saved.
        assertEquals(1, list.checkedItemPosition)
        // performItemClick takes the row's view, its position and its id; index 3 is Extra large.
        list.performItemClick(list.adapter.getView(3, null, list), 3, 3)
        settle()

        val largest = main.resources.getDimension(R.dimen.text_24)
        assertEquals(largest, main.findViewById<TextView>(R.id.textLyrics)!!.textSize)
        assertEquals(3, PreferencesProvider(main).getFontSize())
        // A new activity reads the saved size, so the larger text is kept.
        main = openDetail()
        assertEquals(largest, main.findViewById<TextView>(R.id.textLyrics)!!.textSize)
    }

    @Test
    fun shareSendsTheLyricsAsText() {
        val main = openDetail()
        main.clickMenu(R.id.share_lyrics)
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text has to contain each piece, in any order.
        listOf("MyLyrics", "Song: Hey Jude", "The Beatles", "Album: Hey Jude", "Hey Jude, don't make it bad",
            "https://example.com/mylyrics").forEach { assertTrue(it, text.contains(it)) }
    }

    @Test
    fun adsAnswerNoFillSoBannersHideAndNoInterstitialShows() {
        val main = startMain()
        // Robolectric gets no ad, so the banner container stays hidden on both screens.
        assertEquals(View.GONE, main.findViewById<View>(R.id.containerAdsBanner)!!.visibility)
        main.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        settle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.containerAdsBanner)!!.visibility)

        main.click(R.id.fabEdit)
        main.click(R.id.buttonSave)
        main.click(R.id.fabAdd)
        main.click(R.id.buttonCancel)
        // Saving an edit and cancelling an add both reach the list again without any interstitial
        // activity being started.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(R.id.lyricsListFragment, main.navController().currentDestination!!.id)
    }
}
