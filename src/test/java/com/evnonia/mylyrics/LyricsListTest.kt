/*
 * Checks the list screen against rows seeded straight into the database. The tests cover ordering
 * and the empty state, the search box with its three visibility outcomes, and a drag that rewrites
 * order numbers. Screens are restarted with startMain whenever seeded or saved data has to be read
 * back fresh.
 */
package com.evnonia.mylyrics

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evnonia.mylyrics.model.Lyrics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J2 list, J10 search, J11 reorder on the home screen. */
@RunWith(RobolectricTestRunner::class)
class LyricsListTest {

    @After
    fun tearDown() = resetDatabase()

    /**
     * Artist, album and lyrics are derived from the song, so each row's texts are predictable.
     */
    private fun lyrics(song: String, order: Int) = Lyrics(
        song = song, artist = "$song artist", album = "$song album", lyrics = "$song words", orderNumber = order
    )

    @Test
    fun listShowsRowsByOrderOrTheEmptyText() {
        var main = startMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty)!!.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_img)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerView)!!.visibility)

        seed(lyrics("Second", 2), lyrics("First", 1))
        // Rows seeded out of order come back sorted by order number on a freshly started screen.
        main = startMain()
        assertEquals(
            listOf(
                listOf("First", "First artist", "First album", "Order: 1"),
                listOf("Second", "Second artist", "Second album", "Order: 2")
            ),
            main.rows()
        )
        assertEquals(View.GONE, main.findViewById<View>(R.id.empty)!!.visibility)
    }

    @Test
    fun searchShowsMatchingSongsThenNoResultsThenAllAgain() {
        seed(lyrics("Yesterday", 1), lyrics("Let It Be", 2), lyrics("Help", 3))
        val main = startMain()
        val search = main.actionBarMenu().findItem(R.id.search)
        search.expandActionView()
        val searchView = search.actionView as SearchView

        // The match is partial: et occurs only in Let It Be, not in Yesterday or Help.
        searchView.setQuery("et", false)
        settle()
        assertEquals(listOf("Let It Be"), main.rows().map { it.first() })

        searchView.setQuery("zzz", false)
        settle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_results)!!.visibility)
        // An empty search shows no_results but not the empty text, which is kept for an empty
        // library.
        assertEquals(View.GONE, main.findViewById<View>(R.id.empty)!!.visibility)

        search.collapseActionView()
        settle()
        assertEquals(listOf("Yesterday", "Let It Be", "Help"), main.rows().map { it.first() })
        assertEquals(View.GONE, main.findViewById<View>(R.id.no_results)!!.visibility)

        // A row that a search finds opens its detail.
        search.expandActionView()
        // Lower-case help still finds Help, so matching ignores case.
        searchView.setQuery("help", false)
        settle()
        main.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        settle()
        assertEquals("Help", main.findViewById<TextView>(R.id.titleSong)!!.text.toString())
        main.onSupportNavigateUp()
        settle()
        // Coming back from the detail shows the whole list again instead of the search result.
        assertEquals(3, main.rows().size)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun draggingARowSavesTheNewOrder() {
        seed(lyrics("A", 1), lyrics("B", 2), lyrics("C", 3))
        var main = startMain()
        // The drag of the first row past the other two, as ItemTouchHelper reports it.
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // ItemTouchHelper is the list's only item decoration. Its callback is read from a private
        // field so the test can call onMove and clearView the way a real drag does.
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = list.findViewHolderForAdapterPosition(0)!!
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(1)!!)
        settle()
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(2)!!)
        settle()
        callback.clearView(list, dragged)
        settle()

        // Each row's order number now matches its new place, counting from 1.
        assertEquals(listOf("B" to 1, "C" to 2, "A" to 3), storedLyrics().map { it.song to it.orderNumber })
        main = startMain()
        assertEquals(listOf("B", "C", "A"), main.rows().map { it.first() })
        assertEquals(listOf("Order: 1", "Order: 2", "Order: 3"), main.rows().map { it.last() })
    }
}
