/*
 * Records LANGUAGE_SELECTED as true, then after 1500 ms shows the continue button. The button
 * opens OnBordingActivity when Misc.getPin returns an empty string and PasscodeActivity otherwise.
 */
package com.fendavex.lockerapp.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fendavex.lockerapp.databinding.ActivitySplashScreenBinding
import com.fendavex.lockerapp.objects.Misc
import com.pixplicity.easyprefs.library.Prefs

class SplashScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Prefs.putBoolean("LANGUAGE_SELECTED",true)
        Handler(Looper.getMainLooper()).postDelayed(
        {
            // The click listener is attached only after the delay, so the button has no action
            // until then.
            binding.btnContinue.visibility = View.VISIBLE
          binding.btnContinue.setOnClickListener {

                  startActivity(Intent(this@SplashScreenActivity,if (Misc.getPin(this@SplashScreenActivity) == "") OnBordingActivity::class.java else PasscodeActivity::class.java))
              }

        },1500
        )

    }

}
