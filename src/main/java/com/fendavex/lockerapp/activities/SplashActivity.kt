/*
 * Splash gate that decides when to leave for LanguageActivity. Purchased users go straight to
 * SplashScreenActivity. Everyone else goes through the consent flow first, and only with consent
 * is remote config fetched and the splash ads loaded. Several paths race to moveToNextScreen: no
 * consent, no internet, ads finished loading, and two timed fallbacks that check isListenerEnable
 * and AdUtils.adShowen. AdmobInterAd.isInterAdOpen is set to true while this screen runs and
 * cleared in onStop and onDestroy.
 */
package com.fendavex.lockerapp.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.AdmobInterAd
import com.fendavex.lockerapp.ads.AdsConsent
import com.fendavex.lockerapp.ads.MyAppOpenAd
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.databinding.ActivitySplashBinding
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * Becomes true only after a successful remote config fetch; the 10000 fallback reads it to
     * decide whether to leave.
     */
    var isListenerEnable = false
    private var remoteConfigManager: RemoteConfigManager? = null
    val TAG = "splash_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setData()


    }

    private fun setData() {
        // Clears any cached app-open ad and marks an interstitial as open before any other step
        // runs.
        MyAppOpenAd.appOpenAd = null
        AdmobInterAd.isInterAdOpen = true

        if (Prefs.getBoolean("PURCHASED", false)) {
            startActivity(Intent(this, SplashScreenActivity::class.java))
            return
        } else {
            AdsConsent.setConsent(this@SplashActivity) {
                if (it) {
                    setRemoteConfig()
                    startCountDownTimers()
                } else {
                    moveToNextScreen()

                }
            }
        }
    }

    private fun startCountDownTimers() {
        // Fallbacks registered with AdUtils.timeListener: the 10000 one leaves only if remote
        // config never arrived, and the 16000 one only if no ad was shown. A stalled fetch or ad
        // load therefore does not hold the splash.
        AdUtils.timeListener(10000) {
            if (!isListenerEnable) {
                moveToNextScreen()
            }
        }
        AdUtils.timeListener(16000) {
            if (!AdUtils.adShowen) {
                moveToNextScreen()
            }
        }
    }

    private fun setRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfigManager = RemoteConfigManager.getInstance(firebaseRemoteConfig, Gson())
        if (AdUtils.isInternetAvailable(this)) {
            val remoteConfigManager =
                RemoteConfigManager.getInstance(firebaseRemoteConfig, Gson())
            lifecycleScope.launch {
                try {
                    val response = remoteConfigManager.fetchRemoteConfig()
                    // On success the config is stored in the shared
                    // RemoteConfigManager.remoteConfig for other code to read, and ad loading
                    // starts. A failed result or an exception is only logged, which leaves the
                    // timers to move on.
                    if (response.isSuccess) {
                        val result = response.getOrNull()
                        RemoteConfigManager.remoteConfig = result
                        isListenerEnable = true
                        loadAllAds()
                    } else {
                        Log.d(TAG, "onCreate: remote is null")
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "onCreate: remote is crashed")
                }


            }
        } else {
            // Without a connection nothing is fetched and the screen is left at once.
            Log.d(TAG, "onCreate: internet error")
            moveToNextScreen()

        }
    }

    internal fun loadAllAds() {
        // moveToNextScreen runs when AdUtils calls back after its splash ad loading.
        AdUtils.loadAllSplashAd(this@SplashActivity) {
            moveToNextScreen()

        }
    }

    private fun moveToNextScreen() {
        // Several callbacks can reach this point; the isDestroyed check stops a late one from
        // starting LanguageActivity from a destroyed activity.
        if (!isDestroyed) {
            // from_splash=true tells LanguageActivity that it was opened from this screen.
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("from_splash", true))
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        AdmobInterAd.isInterAdOpen = false

    }
    override fun onStop() {
        super.onStop()
        AdmobInterAd.isInterAdOpen = false

    }
}
