/*
 * Lists the app languages and applies the chosen one before moving on. onCreate wires the continue
 * button, then fills the list, then starts the ads. The list is built on an IO coroutine and
 * attached on the main thread. The adapter's callback shows the continue button and hides the
 * animation view. The continue button just closes the screen when the activity was opened with
 * from_setting. Otherwise it applies the language at the saved LANGUAGE_VALUE index, then opens
 * the splash screen if LANGUAGE_SELECTED is set, or the intro if not.
 */
package com.fendavex.lockerapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.fendavex.lockerapp.adapters.LanguageAdapter
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.AdmobInterAd
import com.fendavex.lockerapp.ads.AdmobNativeAd
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.databinding.ActivityLanguageBinding
import com.fendavex.lockerapp.objects.LanguageUtils
import com.pixplicity.easyprefs.library.Prefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListeners()
        setAdapter()
        setAds()

    }

    private fun setAds() {
        AdmobInterAd.isInterAdOpen = false
        AdUtils.showPreNative(
            binding.nativeFrame, binding.nativeLy,
            this@LanguageActivity,
            RemoteConfigManager.remoteConfig?.langauage_native?.value.toString()
        )

        // With no remote config, the nullable chain's toString() gives the text "null", which does
        // not contain "am", so the second intro native ad is not preloaded. When the value does
        // contain "am", the ad is loaded through AdUtils.timeListener with 1000L.
        if (RemoteConfigManager.remoteConfig?.intro_native_2?.value.toString().contains("am")) {
            AdUtils.timeListener(1000L) {
                AdmobNativeAd.loadIntroNative(
                    this@LanguageActivity,
                    RemoteConfigManager.remoteConfig?.intro_native_2_id?.value.toString(),
                    false
                )
            }
        }
    }

    private fun setClickListeners() {
        binding.selectLanguage.setOnClickListener {
            if (intent.getBooleanExtra("from_setting", false)) {
                finish()
            } else {
                // Both branches apply the same language, read from the LANGUAGE_VALUE index (0
                // when unset). The flag only decides which screen opens next.
                if (Prefs.getBoolean("LANGUAGE_SELECTED", false)) {
                    LanguageUtils.changeAppLanguage(
                        LanguageUtils.getLanguagesList()[Prefs.getInt("LANGUAGE_VALUE", 0)].countryCode,
                        this@LanguageActivity
                    )
                    startActivity(Intent(this@LanguageActivity, SplashScreenActivity::class.java))
                } else {
                    LanguageUtils.changeAppLanguage(
                        LanguageUtils.getLanguagesList()[Prefs.getInt("LANGUAGE_VALUE", 0)].countryCode,
                        this@LanguageActivity
                    )
                    startActivity(Intent(this@LanguageActivity, IntroActivity::class.java))
                }
            }
        }

    }

    private fun setAdapter() {
        // The language list is fetched off the main thread, and the adapter is attached inside
        // withContext(Dispatchers.Main), because views may only be changed on that thread.
        CoroutineScope(Dispatchers.IO).launch {
            val languageList = LanguageUtils.getLanguagesList()
            withContext(Dispatchers.Main) {
                val adapter = LanguageAdapter(languageList) {
                    binding.selectLanguage.visibility = View.VISIBLE
                    binding.animView.visibility = View.GONE
                }
                binding.recyclerView.adapter = adapter
            }
        }
    }


}
