// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads

/**
 * This stub has no domain, unlike the SDK's AdError.
 */
open class AdError(val code: Int, val message: String)
