/*
 * Callback for interstitial ad display; onAdDisplayed is optional, onDismiss required.
 */
package com.fendavex.lockerapp.interfaces

interface InterstitialCallBack {
    fun onAdDisplayed() {}

    fun onDismiss()
}
