/*
 * Supplies the navigation action from settings to the lyrics list, with no arguments, through a
 * companion factory; the class itself cannot be instantiated.
 */
package com.evnonia.mylyrics.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evnonia.mylyrics.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToLyricsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_lyricsListFragment)
  }
}
