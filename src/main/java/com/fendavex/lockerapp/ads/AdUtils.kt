/*
 * Wraps ad loading and display behind helpers that activities call. The interstitial helpers pass
 * the activity and a remote key to AdmobInterAd and run a follow-up action from its completion
 * lambda. Native helpers show or hide host views depending on whether a key contains the AM marker
 * and on which load callback fires. The splash flow reads remote config flags to choose between an
 * app-open ad and an interstitial, sets the shared adShowen flag inside the load callback, and
 * prefetches natives, with timer and connectivity helpers supporting these flows.
 */
package com.fendavex.lockerapp.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.fendavex.lockerapp.ads.RemoteConfigManager.Companion.remoteConfig

object AdUtils {
    /**
     * The activity is finished only from the completion lambda handed to AdmobInterAd, not right
     * after the call returns.
     */
    fun showInterWhenFinish(activity: Activity, remoteKey: String){
        AdmobInterAd.showInterstitialAdmob(activity,activity,remoteKey){
            activity.finish()
        }
    }

    fun showInterWithCallback(activity: Activity, remoteKey: String, callback: () -> Unit){
        AdmobInterAd.showInterstitialAdmob(activity,activity,remoteKey){
            callback()
        }
    }

    fun showInterWithIntent(activity: Activity, remoteKey: String,intent: Intent){
        AdmobInterAd.showInterstitialAdmob(activity,activity,remoteKey){
            activity.startActivity(intent)
        }
    }

    /**
     * Uses a substring test, so any key containing "am" (for example "am_small" or "am_hctr") is
     * loaded via prefetch; other keys hide both the frame and the optional container without
     * loading.
     */
    fun showPreNative(frame: FrameLayout, alLy: ConstraintLayout? = null, activity: Activity,key: String){

        if(key.contains(AM)){
            AdmobNativeAd.showPreFetch(
                activity,
                key, frame,
                object : NativeAdsCallBack {
                    override fun onNativeFailed() {
                        frame.gone();
                        alLy?.gone();
                    }

                    override fun onNativeLoaded() {
                        frame.visible()
                        alLy?.visible()
                    }
                },
            )
        } else {
            frame.gone();
            alLy?.gone();
        }
    }

    fun showSplashNative(frame: FrameLayout, shimmer: ShimmerFrameLayout, allLy: ConstraintLayout, activity: Activity, isLoaded: () -> Unit){
        shimmer.visible()
        // If the config value is missing, toString on the null chain yields "null", which has no
        // "am" in it, so the else branch runs and still calls isLoaded.
        if(remoteConfig?.admob_splash_native?.value.toString().contains(AM)){
            AdmobNativeAd.loadAdmobNative(
                activity,
                remoteConfig?.admob_splash_native?.value.toString(), frame,
                shimmer,
                object : NativeAdsCallBack {
                    // Failure and success both call isLoaded, so the caller is released whichever
                    // way the load ends.
                    override fun onNativeFailed() {
                        allLy.gone()
                        shimmer.gone()
                        isLoaded()
                    }

                    override fun onNativeLoaded() {
                        frame.visible()
                        isLoaded()
                        shimmer.gone()
                    }
                },
            )
        }else{
            isLoaded()
            allLy.gone()
        }
    }

    /**
     * These extensions are members of AdUtils, so callers outside the object must import them from
     * it.
     */
    fun View.visible(){
        visibility = View.VISIBLE
    }
    fun View.gone(){
        visibility = View.GONE
    }
    fun View.invisble(){
        visibility = View.INVISIBLE
    }

    fun timeListener(time: Long,  listener: () -> Unit){
        // With a 1000 ms interval and an empty onTick, only onFinish matters; for example, time
        // 1000 runs the listener once, about one second after start.
        val timer = object : CountDownTimer(time, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                listener()
            }
        }
        timer.start()
    }

    /**
     * A null context returns false without querying any service.
     */
    fun isInternetAvailable(context: Context?): Boolean {
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Q and above, the active network counts only if it has a cellular, wifi or ethernet
        // transport; older versions use NetworkInfo.isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val actNw = connectivityManager.activeNetwork
            val nwCaps = connectivityManager.getNetworkCapabilities(actNw)
            if (nwCaps != null) {
                when {
                    nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                false
            }
        } else {
            val nwInfo = connectivityManager.activeNetworkInfo ?: return false
            nwInfo.isConnected
        }
    }

    fun loadAllSplashAd(activity: Activity, onComplete: () -> Unit) {

        // This check is exact equality, unlike the contains checks elsewhere, so a value such as
        // "am_lctr" takes the interstitial branch.
        if (remoteConfig?.is_splash_open?.value.toString() == AM) {
            MyAppOpenAd.loadAd(activity) { isLoaded ->
                adShowen = true
                // If the activity was destroyed during loading, nothing is shown and onComplete is
                // not called from this path.
                if (activity.isDestroyed.not())
                    MyAppOpenAd.showOpenAdIfAvailable(
                        activity,
                        object : MyAppOpenAd.OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                onComplete()
                            }
                        })
                // This branch preloads the interstitial with id 2, while the other branch loads id
                // 1, shows it and then loads the app-open ad.
                AdmobInterAd.loadAdmobInter(activity,remoteConfig?.admob_inter_id_2?.value.toString())
            }
            AdmobNativeAd.loadAdmobNativePreFetch(activity)
        } else {
            AdmobInterAd.loadAdmobInter(activity,remoteConfig?.admob_inter_id_1?.value.toString()){
                adShowen = true
                if (activity.isDestroyed.not()) {
                    showInterWithCallback(activity,remoteConfig?.splash_inter?.value.toString()){
                        onComplete()
                    }
                }
                MyAppOpenAd.loadAd(activity)
            }
            AdmobNativeAd.loadAdmobNativePreFetch(activity)
        }

        // The intro native load is delayed by one second through timeListener.
        if(remoteConfig?.intro_native_1?.value.toString().contains(AM)){
            timeListener(1000){
                AdmobNativeAd.loadIntroNative(activity,remoteConfig?.intro_native_1_id?.value.toString(),true)
            }
        }
    }

    const val BILLING_KEY = "YOUR_BILLING_PUBLIC_KEY"
    const val LIFETIME_PURCHASE = "photo_locker_lifetime"
    const val PURCHASED = "PURCHASED"
    /**
     * Shared mutable flag written by both splash branches.
     */
    var adShowen = false

    /**
     * The marker that native and splash checks look for as a substring or an exact value.
     */
    const val AM = "am"
    const val AM_LCTR = "am_lctr"
    const val AM_SMALL = "am_small"

    const val AM_NO_MEDIA = "am_no_media"

    const val AM_HCTR = "am_hctr"

}
