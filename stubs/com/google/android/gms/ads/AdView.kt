// Stand-in for Google Mobile Ads: a banner view that a layout holds. It shows nothing, and each
// load answers "no fill" to the listener that is set when the answer arrives.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Extends View, whereas the SDK's AdView is a ViewGroup.
 */
class AdView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var adListener: AdListener? = null

    fun loadAd(adRequest: AdRequest) {
        LoadAdError.postNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
