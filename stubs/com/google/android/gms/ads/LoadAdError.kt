// Stand-in for Google Mobile Ads: the error that every load of this stand-in reports.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(val code: Int, val message: String) {

    companion object {
        /**
         * The SDK keeps ERROR_CODE_NO_FILL on AdRequest, not here.
         */
        const val ERROR_CODE_NO_FILL = 3

        /**
         * Hands a "no fill" error to [deliver] later on the main thread, as an ad service answers.
         */
        internal fun postNoFill(deliver: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post {
                deliver(LoadAdError(ERROR_CODE_NO_FILL, "No fill"))
            }
        }
    }
}
