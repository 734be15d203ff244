/*
 * Offers the one-off "photo_locker_lifetime" product. onCreate wires the close overlay and the
 * dismiss and buy buttons, then calls setBillingListener, which builds and connects a
 * BillingConnector whose listener writes a returned string into the price label. The buy button
 * goes through bp, so a tap does nothing while bp is null.
 */
package com.fendavex.lockerapp.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fendavex.lockerapp.classes.BillingListener
import com.fendavex.lockerapp.databinding.ActivityProBinding
import games.moisoni.google_iab.BillingConnector

class ProActivity : AppCompatActivity() {
    lateinit var binding: ActivityProBinding

    var bp: BillingConnector? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.clPB.setOnClickListener { finish() }

        binding.btnGetPro.setOnClickListener {
            bp?.purchase(this, "photo_locker_lifetime")
        }
        // For the first 2000 ms the clPB overlay is shown and any tap on it finishes the activity;
        // after that it is hidden and the screen below can be used.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.clPB.visibility = View.GONE

            }, 2000
        )
        binding.btnDismiss.visibility = View.VISIBLE
        binding.btnDismiss.setOnClickListener {
            onBackPressed()
        }

        setBillingListener()
    }


    private fun setBillingListener() {
        try {
            // The builder chain registers the product as consumable, turns on auto-acknowledge,
            // auto-consume and logging, then connects; if any step throws, bp stays null.
            bp = BillingConnector(
                this, "YOUR_LICENSE_KEY"
            ).setConsumableIds(
                listOf(
                    "photo_locker_lifetime"
                )
            ).autoAcknowledge().autoConsume().enableLogging().connect()

            // The first lambda receives a string s and shows it as "s for lifetime"; the second
            // callback is left empty.
            bp?.setBillingEventListener(BillingListener(
                this,
                { s -> binding.price.setText("$s for lifetime") },
                {}
            )
            )

        } catch (e: java.lang.Exception) {
            print("error")
        }
    }
}
