// Stand-in for the Multidots fingerprint-auth library (com.multidots.fingerprintauth), which no
// registry serves: a replacement over android.hardware.fingerprint.FingerprintManager, written
// from this app's callers.
@file:Suppress("DEPRECATION")

package com.multidots.fingerprintauth

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal

class FingerPrintAuthHelper private constructor(
    private val context: Context,
    private val callback: FingerPrintAuthCallback,
) {
    private var cancellationSignal: CancellationSignal? = null
    private var scanning = false

    fun isScanning(): Boolean = scanning

    fun startAuth() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onBelowMarshmallow()
            return
        }
        val manager = context.getSystemService(FingerprintManager::class.java)
        if (manager == null || !manager.isHardwareDetected) {
            callback.onNoFingerPrintHardwareFound()
            return
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoFingerPrintRegistered()
            return
        }
        val signal = CancellationSignal()
        cancellationSignal = signal
        scanning = true
        manager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                scanning = false
                callback.onAuthSuccess(result?.cryptoObject)
            }

            // A finger that does not match; the sensor keeps listening.
            override fun onAuthenticationFailed() {
                callback.onAuthFailed(NOT_RECOGNISED, "Fingerprint not recognised")
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                if (signal.isCanceled) return // ended by stopAuth: nothing to report
                scanning = false
                callback.onAuthFailed(errorCode, errString?.toString())
            }
        }, null)
    }

    fun stopAuth() {
        cancellationSignal?.cancel()
        cancellationSignal = null
        scanning = false
    }

    companion object {
        private const val NOT_RECOGNISED = -1

        fun getHelper(context: Context, callback: FingerPrintAuthCallback) =
            FingerPrintAuthHelper(context, callback)
    }
}
