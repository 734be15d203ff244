// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads

import android.content.Context

class AdSize private constructor() {
    companion object {
        val MEDIUM_RECTANGLE = AdSize()

        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize()
    }
}
