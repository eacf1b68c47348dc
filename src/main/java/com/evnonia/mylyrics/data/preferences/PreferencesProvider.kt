package com.evnonia.mylyrics.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Key name to get or set preferences related to the size of the song text
 */
const val FONT_SIZE_PREF_KEY = "font_sizes"

/**
 * Key name to get or set preferences related to the theme of the app
 */
const val THEME_PREF_KEY = "theme"

/**
 * Class that gets or saves values in SharedPreferences
 */
class PreferencesProvider (context: Context?) {
    /**
     * Holds only the application context, so no activity is retained.
     */
    private val appContext = context?.applicationContext

    /**
     * Get instance of preferences manager from Androidx
     */
    private fun getPrefManager(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    /**
     * Save the size of the song's text in the preferences
     */
    fun saveFontSize(fontOption: String) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        getPrefManager().edit()
            .putString(FONT_SIZE_PREF_KEY, fontOption)
            .apply()
    }

    /**
     * Get the font size option saved in the preferences, 1 by default
     */
    fun getFontSize(): Int {
        // Stored as a string; a missing value or anything outside "0" to "3" yields 1.
        return when (getPrefManager().getString(FONT_SIZE_PREF_KEY, "1")) {
            "0" -> 0
            "1" -> 1
            "2" -> 2
            "3" -> 3

            else -> 1
        }
    }

    /**
     * Check the value of the theme selected by the user
     */
    fun checkAppTheme() : Boolean {
        // False when no theme was ever saved.
        return getPrefManager().getBoolean(THEME_PREF_KEY, false)
    }

    /**
     * Save the theme selected by the user in the preferences
     */
    fun saveAppTheme(optionTheme: Boolean) {
        getPrefManager().edit()
            .putBoolean(THEME_PREF_KEY, optionTheme)
            .apply()
    }
}
