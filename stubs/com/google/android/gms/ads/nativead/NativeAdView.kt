// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var callToActionView: View? = null

    fun setNativeAd(nativeAd: NativeAd) {}
}
