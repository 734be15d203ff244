// Stand-in for Firebase Remote Config's settings (com.google.firebase.remoteconfig), which no
// registry serves: a replacement holding no settings, as this app's callers set none.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}
