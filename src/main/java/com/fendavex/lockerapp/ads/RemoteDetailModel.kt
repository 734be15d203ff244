/*
 * Holds a single string mapped by Gson from the JSON key "value", defaulting to "off".
 */
package com.fendavex.lockerapp.ads

import com.google.gson.annotations.SerializedName

data class RemoteDetailModel(
    @SerializedName("value")
    val value: String="off",

    ) {
    override fun toString(): String {
        return "(value : $value)"
    }
}
