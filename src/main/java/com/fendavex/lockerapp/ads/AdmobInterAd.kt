/*
 * Keeps one shared AdMob interstitial and shows it on request. loadAdmobInter stores the loaded ad
 * in interAdmob, or null on failure, and runs the optional callback in both cases.
 * showInterstitialAdmob shows the cached ad only when the remote string contains "am"; otherwise
 * it runs the callback at once. After a shown ad is dismissed or fails to show, the callback runs.
 * Once an ad shows, the cache is cleared and a reload starts using the id from remote config.
 */
package com.fendavex.lockerapp.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdmobInterAd {
    var interAdmob: InterstitialAd? = null
    var isInterAdOpen = false

    // inter admob
    fun loadAdmobInter(context: Context, adId: String, adLoaded: (() -> Unit)? = null) {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adError.message.let { Log.d("loadAdmob?", it + adError.code) }
                interAdmob = null
                // The callback also runs on failure, so a caller waiting on the load goes on
                // without an ad.
                adLoaded?.invoke()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("loadAdmob?", "Ad was loaded.")
                interAdmob = ad
                adLoaded?.invoke()
            }
        })
    }

    fun showInterstitialAdmob(activity: Activity, context: Context, remote: String,callback: () -> Unit) {
        // For example, "am_inter" shows the ad, while "fb" skips it and runs the callback right
        // away.
        interAdmob?.let { ad ->
            if(remote.contains("am"))
            ad.show(activity)
            else {
                isInterAdOpen = false
                Log.d("interAdmobShow", "The interstitial ad wasn't ready yet.")
                callback.invoke()
            }
        } ?: run {
            isInterAdOpen = false
            Log.d("interAdmobShow", "The interstitial ad wasn't ready yet.")
            callback.invoke()
        }

        // This is set after show(); when no ad is cached, nothing is attached and the callback has
        // already run above.
        interAdmob?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("interAdmobShow", "Ad was dismissed.")
                isInterAdOpen = false
                callback.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adError.message.let {
                    Log.d("interAdmobShow", "Ad failed to show." + it + adError.code)
                }

                isInterAdOpen = false
                callback.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("interAdmobShow", "Ad showed fullscreen content.")
                // The cache is cleared so a second show call cannot reuse this ad; the reload
                // passes no adLoaded callback.
                interAdmob = null
                isInterAdOpen = true
                val adId = RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value
                adId?.let {
                    loadAdmobInter(context,it)
                }
            }
        }
    }
}
