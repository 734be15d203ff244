// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String) : AdError(code, message)
