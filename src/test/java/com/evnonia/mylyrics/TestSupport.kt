/*
 * Shared helpers for the Robolectric tests: starting MainActivity, waiting for background work,
 * resetting and reading the database, and reading or driving views by id. Helpers that act on the
 * screen, apart from type, call settle afterwards so the next assertion sees the result.
 */
package com.evnonia.mylyrics

import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.evnonia.mylyrics.data.LyricsRoomDatabase
import com.evnonia.mylyrics.model.Lyrics
import com.evnonia.mylyrics.view.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Runs the main looper until it has had nothing to do for a while, so that Room's writes and
 * queries, on Room's own threads, have finished and their results have reached the screen.
 */
fun settle() {
    val looper = shadowOf(Looper.getMainLooper())
    var quiet = 0
    // Ten idle checks in a row, 20 ms apart, mean about 200 ms with nothing queued. Any pending
    // task resets the count, so a query that posts its result late is still waited for.
    while (quiet < 10) {
        quiet = if (looper.isIdle) quiet + 1 else 0
        looper.idle()
        Thread.sleep(20)
    }
}

/** The database of the app that Robolectric runs, empty at the start of each test. */
fun appDatabase(): LyricsRoomDatabase =
    (RuntimeEnvironment.getApplication() as LyricsApplication).database

/** The singleton outlives a test: each test closes it, so the next opens its own. */
fun resetDatabase() {
    val field = LyricsRoomDatabase::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as LyricsRoomDatabase?)?.close()
    field.set(null, null)
}

fun startMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    return activity
}

fun MainActivity.navController() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

fun MainActivity.currentFragment() =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()

/** Texts of the views that show on the screen, in layout order. */
fun View.shownTexts(): List<String> = when {
    // A hidden view hides its whole subtree, and blank texts are dropped.
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/**
 * Waits for each insert before returning, so the rows exist when the next screen starts.
 */
fun seed(vararg lyrics: Lyrics) = runBlocking {
    lyrics.forEach { appDatabase().lyricsDao().insert(it) }
}

/**
 * Takes only the first value the ordered query emits: a snapshot of the table at that moment.
 */
fun storedLyrics(): List<Lyrics> = runBlocking { appDatabase().lyricsDao().getLyricsByOrder().first() }

fun MainActivity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    settle()
}

/**
 * Sets the text without settling; the click that follows settles.
 */
fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

/** Picks an item of the action bar's menu, as a tap on it does. */
fun MainActivity.clickMenu(id: Int) {
    actionBarMenu().performIdentifierAction(id, 0)
    settle()
}

fun MainActivity.actionBarMenu(): Menu = findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)!!.menu

/** The texts of each row that the list shows. */
fun MainActivity.rows(): List<List<String>> {
    val list = findViewById<RecyclerView>(R.id.recyclerView)!!
    // Only laid-out children are read, so rows scrolled off screen are missing.
    return (0 until list.childCount).map { list.getChildAt(it).shownTexts() }
}
