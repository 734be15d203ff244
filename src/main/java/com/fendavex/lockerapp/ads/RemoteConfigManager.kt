/*
 * Fetches Firebase Remote Config, activates it and parses its single JSON value with Gson into a
 * RemoteConfig, which is also cached in the companion for static reads; failures come back as a
 * Result rather than being thrown.
 */
package com.fendavex.lockerapp.ads

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class RemoteConfigManager(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
) {

    private val configSettings = FirebaseRemoteConfigSettings.Builder()
        .build()

    suspend fun fetchRemoteConfig(): Result<RemoteConfig> = withContext(Dispatchers.IO) {
        try {
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            // A zero minimum fetch interval asks the server on every call instead of reusing
            // cached values.
            firebaseRemoteConfig.fetch(0).await()
            firebaseRemoteConfig.activate().await()
            val jsonString = firebaseRemoteConfig.getString("photo_locker") // Fetching complete JSON
            // An unset or empty key parses to null, which is a failed fetch.
            val remoteConfig = gson.fromJson(jsonString, RemoteConfig::class.java)
                ?: throw IllegalStateException("photo_locker is empty")
            // Published only after parsing succeeds, so a failed fetch leaves the previous value
            // in place.
            Companion.remoteConfig = remoteConfig
            Log.d("onnative", "fetchRemoteConfig: $remoteConfig")
            Result.success(remoteConfig)
        } catch (e: Exception) {
            Log.e("onnative", "Error fetching remote config", e)
            Result.failure(e)
        }
    }

    companion object {

        /**
         * Null until a fetch succeeds, so readers must handle its absence.
         */
        var remoteConfig: RemoteConfig? = null

        @Volatile
        private var INSTANCE: RemoteConfigManager? = null

        fun getInstance(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            gson: Gson
        ): RemoteConfigManager {
            // The volatile read skips the lock once set; the second check inside the lock stops
            // two threads building separate managers.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RemoteConfigManager(firebaseRemoteConfig, gson).also { INSTANCE = it }
            }
        }
    }
}
