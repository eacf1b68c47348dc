// Stand-in for Google Mobile Ads (play-services-ads is not served here): only the members that
// MyLyrics calls. Initialization completes at once; every ad load answers "no fill".
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    fun interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }

    @JvmStatic
    fun initialize(context: Context) {
        initialize(context) {}
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // The listener gets no InitializationStatus, unlike the SDK's.
        listener.onInitializationComplete()
    }
}
