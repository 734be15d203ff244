// Plain stand-in for the Google User Messaging Platform (consent SDK): no ad service can run here,
// so consent is never required, no form shows and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
