// Stand-in for Google Mobile Ads: the banner's listener; every callback does nothing by default.
package com.google.android.gms.ads

/**
 * Lacks the SDK's onAdImpression callback.
 */
abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}
