// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                loadCallback.onAdFailedToLoad(LoadAdError(3, "No ad available: no ad server here."))
            }
        }
    }
}
