// Plain stand-in for the Google Mobile Ads SDK: no ad service can run here, so no ad ever loads.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }
}
