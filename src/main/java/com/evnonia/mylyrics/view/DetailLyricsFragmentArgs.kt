/*
 * Carries the one required navigation argument, a lyrics id, between a Bundle and a typed object;
 * toBundle and fromBundle share the "lyrics_id" key, so a round trip gives back an equal value.
 */
package com.evnonia.mylyrics.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailLyricsFragmentArgs(
    val lyricsId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("lyrics_id", this.lyricsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailLyricsFragmentArgs {
            bundle.classLoader = DetailLyricsFragmentArgs::class.java.classLoader
            val __lyricsId : Int
            // A missing key throws instead of falling back to getInt's default of 0.
            if (bundle.containsKey("lyrics_id")) {
                __lyricsId = bundle.getInt("lyrics_id")
            } else {
                throw IllegalArgumentException("Required argument \"lyrics_id\" is missing and does not have an android:defaultValue")
            }
            return DetailLyricsFragmentArgs(__lyricsId)
        }
    }
}
