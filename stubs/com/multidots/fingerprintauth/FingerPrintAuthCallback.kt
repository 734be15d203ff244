// Stand-in for the Multidots fingerprint-auth library (com.multidots.fingerprintauth), which no
// registry serves: a replacement written from this app's callers (see FingerPrintAuthHelper).
package com.multidots.fingerprintauth

import android.hardware.fingerprint.FingerprintManager

@Suppress("DEPRECATION")
interface FingerPrintAuthCallback {
    fun onNoFingerPrintHardwareFound()
    fun onNoFingerPrintRegistered()
    fun onBelowMarshmallow()
    fun onAuthSuccess(cryptoObject: FingerprintManager.CryptoObject?)
    fun onAuthFailed(errorCode: Int, errorMessage: String?)
}
