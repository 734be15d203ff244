// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {}

    // Posted, so a listener set right after loadAd still hears the failure.
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdFailedToLoad(LoadAdError(3, "No ad available: no ad server here."))
        }
    }
}
