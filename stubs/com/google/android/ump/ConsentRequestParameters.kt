// Plain stand-in for the Google User Messaging Platform (consent SDK): no ad service can run here,
// so consent is never required, no form shows and ads may be requested.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
