/*
 * Native ad load callback; onLoad must be implemented, onFailed optional.
 */
package com.fendavex.lockerapp.interfaces

interface NativeAdCallBack {
    fun onLoad()

    fun onFailed() {}
}
