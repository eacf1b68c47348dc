/*
 * Carries the add-lyrics screen's navigation arguments: a required title and an optional lyrics id
 * that defaults to -1. toBundle writes them under the keys "title" and "lyrics_id", and fromBundle
 * reads them back under the same keys, so the two methods must stay in step.
 */
package com.evnonia.mylyrics.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddLyricsFragmentArgs(
    val title: String,
    val lyricsId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("lyrics_id", this.lyricsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLyricsFragmentArgs {
            bundle.setClassLoader(AddLyricsFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A "title" key holding null is rejected as well as a missing one, because title
                // is non-null.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __lyricsId : Int
            if (bundle.containsKey("lyrics_id")) {
                __lyricsId = bundle.getInt("lyrics_id")
            } else {
                // A missing id gets the constructor's default of -1, so omitting the key and
                // passing -1 give equal results.
                __lyricsId = -1
            }
            return AddLyricsFragmentArgs(__title, __lyricsId)
        }
    }
}
