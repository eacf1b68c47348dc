@file:JvmName("PreferencesProviderKt")

package com.evnonia.mylyrics.data.preferences

/**
 * Key name to get or set preferences related to the size of the song text
 */
const val FONT_SIZE_PREF_KEY = "font_sizes"

/**
 * Key name to get or set preferences related to the theme of the app
 */
const val THEME_PREF_KEY = "theme"
