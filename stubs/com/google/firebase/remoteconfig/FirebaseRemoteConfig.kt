// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which
// no registry serves: a replacement whose fetch reads the remote template from a local JSON file
// (a JSON object of key -> string value) named by the system property "remote.config.template".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> =
        Tasks.forResult<Void>(null)

    /** Without the property or a readable template the fetch fails, as it does offline. */
    fun fetch(minimumFetchIntervalSeconds: Long): Task<Void> = try {
        val path = System.getProperty(TEMPLATE_PROPERTY)
            ?: throw IOException("Remote config template not set ($TEMPLATE_PROPERTY)")
        val template = Gson().fromJson(File(path).readText(), JsonObject::class.java)
        fetched = template.entrySet().associate { it.key to it.value.asString }
        Tasks.forResult<Void>(null)
    } catch (e: Exception) {
        Tasks.forException<Void>(e)
    }

    /** True when fetched values were made active. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = active[key] ?: ""

    companion object {
        private const val TEMPLATE_PROPERTY = "remote.config.template"
        private val instance = FirebaseRemoteConfig()

        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
