/*
 * Holds at most one loaded app open ad in appOpenAd, shared across the app: loadAd fills it from
 * the remote config ad unit, and showOpenAdIfAvailable shows and empties it. Nothing here reloads
 * after a show, so the slot stays empty until loadAd runs again.
 */
package com.fendavex.lockerapp.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

object MyAppOpenAd {
    /**
     * Null when no ad is ready; a later successful load replaces the held ad.
     */
    var appOpenAd: AppOpenAd? = null

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * onLoaded gets true when the ad loaded and false when it failed.
     */
    fun loadAd(activity: Activity, onLoaded: ((Boolean) -> Unit)? = null) {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            activity,
            RemoteConfigManager.remoteConfig?.admob_OpenApp_ID?.value.toString(),
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d("appOpenAdmob", "Ad was loaded.")
                    appOpenAd = ad
                    onLoaded?.invoke(true)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("appOpenAdmob", loadAdError.message + loadAdError.code)
                    // A failed load drops any ad held before.
                    appOpenAd = null
                    onLoaded?.invoke(false)
                }
            })
    }

    /**
     * listener hears once the held ad is dismissed or fails to show; with no ad held, at once.
     */
    fun showOpenAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            Log.d("appOpenAdmob", "The app open ad wasn't ready yet.")
            // With no ad the listener fires synchronously, before this method returns.
            listener.onShowAdComplete()
            return
        }
        // Set before show, so each outcome of this show reaches listener.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("appOpenAdmob", "Ad was dismissed.")
                listener.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("appOpenAdmob", "Ad failed to show." + adError.message + adError.code)
                // The ad that failed is dropped so it isn't tried again.
                appOpenAd = null
                listener.onShowAdComplete()
            }

            override fun onAdShowedFullScreenContent() {
                // Cleared so the same ad is never shown twice.
                appOpenAd = null
            }
        }
        ad.show(activity)
    }
}
