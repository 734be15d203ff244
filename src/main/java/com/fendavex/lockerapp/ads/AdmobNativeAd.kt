/*
 * Loads native ads through AdLoader and shows them in a caller's FrameLayout, keeping up to three
 * loaded ads in the object's fields between calls. Every load goes through loadNative, whose
 * callback receives the ad or null; showNative turns that into the NativeAdsCallBack result, and
 * fillFrame puts the headline and call to action on screen. The prefetch slot is emptied on show
 * and reloaded at once, while the two intro slots are filled by loadIntroNative ahead of
 * showIntroNative and stay set after showing.
 */
package com.fendavex.lockerapp.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.fendavex.lockerapp.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

object AdmobNativeAd {
    /**
     * One slot: a failed prefetch stores null over any earlier ad.
     */
    private var preFetchNative: NativeAd? = null
    /**
     * The intro slots change only through loadIntroNative, a failure there storing null.
     */
    private var introNative1: NativeAd? = null
    private var introNative2: NativeAd? = null

    fun loadAdmobNativePreFetch(activity: Activity) {
        loadNative(activity, RemoteConfigManager.remoteConfig?.admob_Native_ID?.value.toString()) {
            preFetchNative = it
        }
    }

    /**
     * Shows the prefetched ad and prefetches the next one; with none kept, loads one and shows it.
     */
    fun showPreFetch(activity: Activity, key: String, frame: FrameLayout, callback: NativeAdsCallBack) {
        Log.d("nativeAdmob", "showPreFetch: $key")
        val ad = preFetchNative
        if (ad != null) {
            // Emptied before showing so one ad isn't placed in two frames.
            preFetchNative = null
            showNative(activity, ad, frame, callback)
            // Starts loading the ad for the next call.
            loadAdmobNativePreFetch(activity)
        } else {
            // Nothing prefetched: load now; a failure reaches callback.onNativeFailed through
            // showNative.
            loadNative(activity, RemoteConfigManager.remoteConfig?.admob_Native_ID?.value.toString()) {
                showNative(activity, it, frame, callback)
            }
        }
    }

    fun loadAdmobNative(
        activity: Activity, adId: String, frame: FrameLayout,
        shimmer: ShimmerFrameLayout, callback: NativeAdsCallBack,
    ) {
        loadNative(activity, adId) {
            // The shimmer placeholder is hidden whether or not the load succeeded.
            shimmer.visibility = View.GONE
            showNative(activity, it, frame, callback)
        }
    }

    fun loadIntroNative(activity: Activity, adId: String, isFirst: Boolean) {
        loadNative(activity, adId) {
            if (isFirst) introNative1 = it else introNative2 = it
        }
    }

    /**
     * Shows the kept first or second intro ad in frame, or hides frame when there is none.
     */
    fun showIntroNative(activity: Activity, isFirst: Boolean, frame: FrameLayout) {
        val ad = if (isFirst) introNative1 else introNative2
        if (ad != null) {
            fillFrame(activity, ad, frame)
        } else {
            // No callback in this case; the frame just collapses.
            frame.visibility = View.GONE
        }
    }

    // onResult gets the loaded ad, or null when the load failed.
    private fun loadNative(activity: Activity, adId: String, onResult: (NativeAd?) -> Unit) {
        AdLoader.Builder(activity, adId)
            .forNativeAd { nativeAd ->
                Log.d("nativeAdmob", "Ad was loaded.")
                onResult(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("nativeAdmob", adError.message + adError.code)
                    onResult(null)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showNative(activity: Activity, ad: NativeAd?, frame: FrameLayout, callback: NativeAdsCallBack) {
        if (ad == null) {
            callback.onNativeFailed()
        } else {
            fillFrame(activity, ad, frame)
            callback.onNativeLoaded()
        }
    }

    private fun fillFrame(activity: Activity, ad: NativeAd, frame: FrameLayout) {
        // Inflated without a parent; it is attached to frame below.
        val binding = NativeAdLayoutBinding.inflate(activity.layoutInflater)
        binding.adHeadline.text = ad.headline
        binding.adCallToAction.text = ad.callToAction
        // Headline and call-to-action views are registered with the root ad view before
        // setNativeAd, so the ad knows which views show its assets.
        binding.root.headlineView = binding.adHeadline
        binding.root.callToActionView = binding.adCallToAction
        binding.root.setNativeAd(ad)
        // Drops any earlier ad so frame holds one ad view; VISIBLE undoes a GONE set by
        // showIntroNative.
        frame.removeAllViews()
        frame.addView(binding.root)
        frame.visibility = View.VISIBLE
    }
}
