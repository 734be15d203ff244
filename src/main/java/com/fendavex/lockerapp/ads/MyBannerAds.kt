package com.fendavex.lockerapp.ads

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Shared holder for the one adaptive banner; each load replaces adaptiveAdView, so only the most
 * recent banner can be re-shown.
 */
object MyBannerAds {

    private var adaptiveAdView: AdView? = null
    private var isLoaded:Boolean = false

    fun loadAdmobAdaptiveBanner(
        context: Activity, layout: FrameLayout,
        bannerKey: String, shimmerFrameLayout: ShimmerFrameLayout? = null,

        ) {
        // Keys without "am" skip the ad entirely and hide both the shimmer and the container.
        if (bannerKey.contains("am")) {
            adaptiveAdView = AdView(context)
            // A null config or missing id becomes the text "null" through toString, so this runs
            // before fetchRemoteConfig succeeds without throwing.
            adaptiveAdView?.adUnitId = RemoteConfigManager.remoteConfig?.admob_banner_id?.value.toString()
            // The view is attached before sizing so the container holds only this banner.
            layout.removeAllViews()
            layout.addView(adaptiveAdView)
            // Measured before the ad size is set, since an AdView accepts its size only once.
            val adSize = getAdaptiveBannerAdSize(context, layout)
            // Set the adaptive ad size on the ad view.
            if (bannerKey.contains("am_medium")) {
                Log.d(" ", "setNativeAd: comes in ad_medium")
                adaptiveAdView?.setAdSize(AdSize.MEDIUM_RECTANGLE)
            } else {
                adaptiveAdView?.setAdSize(adSize)
                Log.d("setNativeAd", "setNativeAd: comes in defalut size")
            }

            val adRequest = AdRequest.Builder().build()
            adaptiveAdView?.loadAd(adRequest)
            // The listener is set after loadAd; a load finishing before this line would not reach
            // these callbacks.
            adaptiveAdView!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.

                    shimmerFrameLayout?.visibility = View.GONE
                    layout.visibility = View.VISIBLE
                    // Set before showAdaptiveBanner because that method only attaches the view
                    // while isLoaded is true.
                    isLoaded = true
                    showAdaptiveBanner(layout)
                    Log.d("setNativeAd", "setNativeAd: comes in loaded")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    Log.e("TAG", "onAdFailedToLoad:Adaptive Banner  ${adError.code}: ${adError.message}")
                    shimmerFrameLayout?.visibility = View.GONE
                    layout.visibility = View.GONE
                    // isLoaded is shared with the collapsible banner, so either failure blocks the
                    // adaptive banner from being re-shown.
                    isLoaded = false
                }

                override fun onAdOpened() {
                }

                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                }

            }

        } else {
            shimmerFrameLayout?.visibility = View.GONE
            layout.visibility = View.GONE
        }
    }

    private fun getAdaptiveBannerAdSize(context: Activity, adContainerView: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Width is zero until the container has been laid out.
        var adWidthPixels = adContainerView.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp.
        val adWidth: Int = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Moves the loaded adaptive banner into another container; a view may have only one parent, so
     * it is detached first.
     */
    internal fun showAdaptiveBanner(view: FrameLayout) {
        if (adaptiveAdView != null && isLoaded) {
            view.visibility = View.VISIBLE
            if (adaptiveAdView!!.parent != null) {
                // Already attached to a parent
                val parent = adaptiveAdView!!.parent as ViewGroup
                parent.removeView(adaptiveAdView)
            }
            view.removeAllViews()
            view.addView(adaptiveAdView)
        } else {
            // Hides the container when nothing has loaded, including after a failure.
            view.visibility = View.GONE
        }
    }


    fun loadCollapsibleBanner(
        remoteKey: String,
        frameLayout: FrameLayout,
        activity: Activity,
    ) {
        if (remoteKey.contains("am")) {
            // A fresh AdView per call; it is never stored in adaptiveAdView.
            val bannerAdView = AdView(activity)
            bannerAdView.adUnitId = RemoteConfigManager.remoteConfig?.admob_collapsable_id?.value.toString()
            // currentWindowMetrics exists only from API 30 (R); older versions use the display
            // metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bannerAdView.setAdSize(adSize(activity,frameLayout))
            } else {
                bannerAdView.setAdSize(getAdSize(activity, frameLayout))
            }
            val extras = Bundle()
            // The "collapsible" extra with "bottom" asks AdMob for a banner that collapses toward
            // the bottom edge.
            extras.putString("collapsible", "bottom")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            bannerAdView.loadAd(adRequest)
            bannerAdView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Also sets the flag read by showAdaptiveBanner, so a collapsible load can
                    // let a failed adaptive banner be re-shown.
                    isLoaded = true
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.removeAllViews()
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The ad joins the container only after it loads, so an empty container never
                    // shows.
                    frameLayout.addView(bannerAdView, params)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("TAG", "Banner  ${adError.code}: ${adError.message}")
                    isLoaded = false
                    frameLayout.visibility = View.GONE
                }

                override fun onAdOpened() {
                }

                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                }
            }
        } else {
            frameLayout.visibility = View.GONE
        }
    }


    @RequiresApi(Build.VERSION_CODES.R)
    fun adSize(activity: Activity, adContainer: FrameLayout): AdSize {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds
        var adWidthPixels: Float = adContainer.width.toFloat()
        // Before layout the width is zero, so the full window width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }
        val density = activity.resources.displayMetrics.density
        // Pixel width divided by density gives dp; the adaptive size API expects dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }


    private fun getAdSize(mActivity: Activity, adContainerView: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val display = mActivity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
    }

}
