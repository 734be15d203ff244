// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract val headline: String?
    abstract val callToAction: String?

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
