/*
 * Creates the navigation requests that leave the lyrics list screen: to the detail screen with a
 * lyrics id, to the add lyrics screen with a title and an optional id, and to the settings screen
 * with a title. Each request pairs an action id from R with a Bundle that getArguments builds
 * freshly on each call.
 */
package com.evnonia.mylyrics.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evnonia.mylyrics.R

/**
 * The private constructor leaves the companion functions as the only way to get these requests.
 */
class LyricsListFragmentDirections private constructor() {
  private data class ActionLyricsListFragmentToDetailLyricsFragment(
    val lyricsId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_lyricsListFragment_to_detailLyricsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The detail action carries only lyrics_id and puts no title key in the bundle.
      result.putInt("lyrics_id", this.lyricsId)
      return result
    }
  }

  private data class ActionLyricsListFragmentToAddLyricsFragment(
    val title: String,
    val lyricsId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_lyricsListFragment_to_addLyricsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putInt("lyrics_id", this.lyricsId)
      return result
    }
  }

  private data class ActionLyricsListFragmentToSettingsFragment(
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_lyricsListFragment_to_settingsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    fun actionLyricsListFragmentToDetailLyricsFragment(lyricsId: Int): NavDirections =
        ActionLyricsListFragmentToDetailLyricsFragment(lyricsId)

    /**
     * Omitting lyricsId stores -1 under lyrics_id, so
     * actionLyricsListFragmentToAddLyricsFragment("Add") yields a bundle with title "Add" and
     * lyrics_id -1.
     */
    fun actionLyricsListFragmentToAddLyricsFragment(title: String, lyricsId: Int = -1):
        NavDirections = ActionLyricsListFragmentToAddLyricsFragment(title, lyricsId)

    fun actionLyricsListFragmentToSettingsFragment(title: String): NavDirections =
        ActionLyricsListFragmentToSettingsFragment(title)
  }
}
