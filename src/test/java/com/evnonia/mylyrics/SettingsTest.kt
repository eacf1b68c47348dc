/*
 * Opens settings from the list's menu and clicks each preference by key. The version item shows a
 * snackbar, link items open view intents, and mail items open a chooser around a mailto intent.
 * The theme switch turns on night mode and saves it, so the splash restores it on the next start.
 */
package com.evnonia.mylyrics

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import com.evnonia.mylyrics.data.preferences.PreferencesProvider
import com.evnonia.mylyrics.view.SettingsFragment
import com.evnonia.mylyrics.view.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J12: the settings screen that the list's options menu opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        resetDatabase()
        // The default night mode is process-wide static state, so it is set back to off for the
        // tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun settingsOpenLinksMailsVersionAndSaveTheTheme() {
        val main = startMain()
        main.clickMenu(R.id.settings)
        assertEquals(R.id.settingsFragment, main.navController().currentDestination!!.id)
        assertEquals("Settings", main.supportActionBar!!.title.toString())
        val settings = main.currentFragment() as SettingsFragment
        // Clicks a preference as a tap does and lets its result reach the screen.
        fun click(key: String) {
            settings.findPreference<Preference>(key)!!.performClick()
            settle()
        }

        click("app_version")
        assertEquals("Version 1.0",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())

        mapOf("privacity_policy" to "privacy", "dev_linkedin" to "linkedin", "dev_twitter" to "twitter",
            "dev_github" to "github", "dev_google_play" to "google-play").forEach { (key, page) ->
            click(key)
            // Each link item opens its own page, told apart by the last path segment.
            val view = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("https://example.com/mylyrics/$page", view.dataString)
        }

        mapOf("support" to "MyLyrics support", "dev_email" to "MyLyrics information").forEach { (key, subject) ->
            click(key)
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The mail itself is the chooser's EXTRA_INTENT; the two mail items differ only in
            // subject.
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:", mail.dataString)
            assertEquals(listOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Sent from MyLyrics"))
        }

        click("theme")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(PreferencesProvider(main).checkAppTheme())

        // The next start keeps the dark theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Night mode is forced off first, so only the splash reading the saved theme can turn it
        // back on.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
