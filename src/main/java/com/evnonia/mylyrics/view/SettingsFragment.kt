/*
 * Builds the settings screen from the preferences XML and wires each preference, found by a key
 * from string resources, to an action. onCreatePreferences must inflate the hierarchy before
 * setUpViews runs, because every findPreference lookup depends on it. A key missing from the XML
 * gives null, and that handler is skipped. The theme entry flips night mode and saves the choice
 * through PreferencesProvider, the version entry shows a Snackbar, and two entries open an email
 * chooser. The link entries share the url field and urlIntentManager.
 */
package com.evnonia.mylyrics.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.snackbar.Snackbar
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.data.preferences.PreferencesProvider

class SettingsFragment : PreferenceFragmentCompat() {

    /** Fields */
    private lateinit var url: String

    /** Override Methods */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // Set up views
        setUpViews()
    }

    /** Helper Methods */
    private fun setUpViews() {
        // Change App theme on/off
        val themeApp = PreferencesProvider(context).checkAppTheme()
        // themeApp is read once, when the screen is set up, and the listener ignores the new value
        // it receives. It switches to the opposite of that stored value, so stored true sets light
        // mode and saves false.
        findPreference<Preference>(getString(R.string.prefs_theme))?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
            if (themeApp) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                PreferencesProvider(context).saveAppTheme(false)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                PreferencesProvider(context).saveAppTheme(true)
            }
            // Returning true also lets the preference store its new value.
            true
        }

        // App version
        findPreference<Preference>(getString(R.string.prefs_app_version))?.setOnPreferenceClickListener {
            // requireActivity throws if the fragment is detached, and the !! throws if the
            // activity has no content view.
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content)!!,
                getString(R.string.version_app, getString(R.string.app_version)),
                Snackbar.LENGTH_SHORT
            ).show()
            true
        }

        // Support action button
        findPreference<Preference>(getString(R.string.prefs_support))?.setOnPreferenceClickListener {
            // ACTION_SENDTO with mailto data limits handlers to email apps, and EXTRA_EMAIL takes
            // the address as an array, as that extra expects.
            val intentSend = Intent(Intent.ACTION_SENDTO)
            intentSend.data = Uri.parse(getString(R.string.uri_mailto))
            intentSend.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.uri_dev_email)))
            intentSend.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_subject_email))
            intentSend.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.support_message_email,
                    getString(R.string.sending_from, getString(R.string.app_name))))
            startActivity(Intent.createChooser(intentSend, getString(R.string.send_email_from)))
            true
        }

        // Privacity Policy button
        findPreference<Preference>(getString(R.string.prefs_privacity_policy))?.setOnPreferenceClickListener {
            // Click handlers return true to mark the click as handled.
            url = getString(R.string.url_privacity_policy)
            urlIntentManager(url)
            true
        }

        // App information send email (dev)
        findPreference<Preference>(getString(R.string.prefs_dev_email))?.setOnPreferenceClickListener {
            // Same as the support handler except for the subject and message resources.
            val intentSend = Intent(Intent.ACTION_SENDTO)
            intentSend.data = Uri.parse(getString(R.string.uri_mailto))
            intentSend.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.uri_dev_email)))
            intentSend.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.information_subject_email))
            intentSend.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.information_message_email,
                    getString(R.string.sending_from, getString(R.string.app_name))))
            startActivity(Intent.createChooser(intentSend, getString(R.string.send_email_from)))
            true
        }

        // Dev Linkedin
        findPreference<Preference>(getString(R.string.prefs_dev_linkedin))?.setOnPreferenceClickListener {
            url = getString(R.string.url_dev_linkedin)
            urlIntentManager(url)
            true
        }

        // Dev Twitter
        findPreference<Preference>(getString(R.string.prefs_dev_twitter))?.setOnPreferenceClickListener {
            url = getString(R.string.url_dev_twitter)
            urlIntentManager(url)
            true
        }

        // Dev Github
        findPreference<Preference>(getString(R.string.prefs_dev_github))?.setOnPreferenceClickListener {
            url = getString(R.string.url_dev_github)
            urlIntentManager(url)
            true
        }

        // Google Play website (dev)
        findPreference<Preference>(getString(R.string.prefs_dev_google_play))?.setOnPreferenceClickListener {
            url = getString(R.string.url_dev_google_play)
            urlIntentManager(url)
            true
        }
    }

    private fun urlIntentManager(url: String) {
        // The scheme resource is joined in front of the url unchanged, so the link resources must
        // not carry their own scheme. Nothing checks for an app that can open it, and
        // startActivity throws ActivityNotFoundException when none exists.
        val uri = Uri.parse(getString(R.string.uri_https) + url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }
}
