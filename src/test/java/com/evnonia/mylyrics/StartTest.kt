/*
 * Follows a cold start from the launcher intent. The splash shows only the logo and the app name,
 * without an action bar, and after its delay it starts MainActivity and finishes. MainActivity
 * then shows its action bar titled with the app name and, with an empty database, the empty text.
 */
package com.evnonia.mylyrics

import android.content.Intent
import android.os.Looper
import android.view.View
import com.evnonia.mylyrics.view.MainActivity
import com.evnonia.mylyrics.view.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J1, and the README's start: the launcher opens the splash, whose timer opens the list screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun launcherOpensSplashThenListScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.img_logo)!!.visibility)
        assertEquals(listOf("MyLyrics"), splash.window.decorView.shownTexts())
        assertFalse(splash.supportActionBar!!.isShowing)
        // The printed texts only help when reading a failure; nothing asserts on them.
        println("Splash shows: ${splash.window.decorView.shownTexts()}")

        // Advances the main looper's clock by 2.5 seconds, enough for the splash's delayed start
        // to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // MainActivity is built from the intent the splash started, as the system would do.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        val title = main.supportActionBar!!.title.toString()
        val texts = main.window.decorView.shownTexts()
        println("MainActivity action bar: $title")
        println("MainActivity shows: $texts")
        assertTrue(main.supportActionBar!!.isShowing)
        assertEquals("MyLyrics", title)
        assertTrue(texts.contains(main.getString(R.string.empty)))
    }
}
