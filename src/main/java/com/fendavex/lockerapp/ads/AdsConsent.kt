package com.fendavex.lockerapp.ads

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

object AdsConsent {
    /**
     * Reports through callback whether ads may be requested, after the consent form has shown
     * where one is required; an update failure reports whatever canRequestAds says.
     */
    fun setConsent(activity: Activity, callback: (Boolean) -> Unit) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().build()
        // The form is only attempted after the info update succeeds.
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                formError?.let { Log.d("adsConsent", "Consent form error: " + it.message) }
                // A form error is logged and not passed on; the answer still comes from
                // canRequestAds.
                callback(consentInformation.canRequestAds())
            }
        }, { requestError ->
            Log.d("adsConsent", "Consent update failed: " + requestError.message)
            // A failed update still calls callback, so the caller always hears back.
            callback(consentInformation.canRequestAds())
        })
    }
}
