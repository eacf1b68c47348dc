/*
 * Builds the navigation directions for leaving the add-lyrics screen toward the lyrics list.
 */
package com.evnonia.mylyrics.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evnonia.mylyrics.R

class AddLyricsFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; only the action id is passed to the navigator.
         */
        fun actionAddLyricsFragmentToLyricsListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addLyricsFragment_to_lyricsListFragment)
    }
}
