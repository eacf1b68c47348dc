// Stand-in for Google Mobile Ads: full-screen ads. No ad is ever filled, so none is ever shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            adRequest: AdRequest,
            loadCallback: InterstitialAdLoadCallback
        ) {
            // Ignores adUnitId, which the SDK uses to request an ad.
            LoadAdError.postNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}
