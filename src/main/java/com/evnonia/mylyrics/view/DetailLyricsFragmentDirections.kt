/*
 * Builds the navigation request from the detail lyrics screen to the add lyrics screen, packing a
 * title and a lyrics id into a Bundle under the keys title and lyrics_id.
 */
package com.evnonia.mylyrics.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evnonia.mylyrics.R

class DetailLyricsFragmentDirections private constructor() {
  private data class ActionDetailLyricsFragmentToAddLyricsFragment(
    val title: String,
    val lyricsId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_detailLyricsFragment_to_addLyricsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putInt("lyrics_id", this.lyricsId)
      return result
    }
  }

  companion object {
    /**
     * When lyricsId is omitted it defaults to -1, and the bundle still carries lyrics_id. Callers
     * only ever see NavDirections, because the data class is private.
     */
    fun actionDetailLyricsFragmentToAddLyricsFragment(title: String, lyricsId: Int = -1): NavDirections =
        ActionDetailLyricsFragmentToAddLyricsFragment(title, lyricsId)
  }
}
