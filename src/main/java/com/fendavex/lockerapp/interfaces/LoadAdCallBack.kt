/*
 * Optional callbacks for interstitial loading; onLoaded may receive a null ad.
 */
package com.fendavex.lockerapp.interfaces

import com.google.android.gms.ads.interstitial.InterstitialAd

interface LoadAdCallBack {
    fun onLoaded(interstitialAd: InterstitialAd? = null) {}
    fun onFailed() {}
}
