/*
 * Lets a listener hear whether a native ad loaded or failed.
 */
package com.fendavex.lockerapp.ads

interface NativeAdsCallBack {
   fun onNativeLoaded()
   fun onNativeFailed()
}
