/*
 * Lets the user turn fingerprint unlocking on or off, with the setting saved through Misc. On
 * creation it checks the fingerprint service. With no hardware, it shows a message and closes.
 * Otherwise the switch starts checked only when fingerprints are enrolled and the saved status is
 * on. Tapping the card flips the switch and saves the new value, or, if no fingerprint is
 * enrolled, shows a message and changes nothing.
 */
package com.fendavex.lockerapp.activities

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.fendavex.lockerapp.databinding.ActivityEnableFingerPrintBinding
import com.fendavex.lockerapp.objects.Misc

class EnableFingerPrintActivity : AppCompatActivity() {

    lateinit var binding: ActivityEnableFingerPrintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnableFingerPrintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A device without fingerprint support has no such service, and counts as no hardware.
        val fingerprintManager =
            getSystemService(FINGERPRINT_SERVICE) as FingerprintManager?


        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.fingerprintCard.setOnClickListener {
            // Enrollment is checked again on every tap, so the switch cannot be turned on while no
            // fingerprint is enrolled. A null manager also falls into the else branch.
            if (fingerprintManager?.hasEnrolledFingerprints() == true) {
                binding.fingerprintCardSwitch.isChecked =
                    !binding.fingerprintCardSwitch.isChecked

                Misc.setFingerPrintStatus(
                    this@EnableFingerPrintActivity,
                    binding.fingerprintCardSwitch.isChecked
                )
            } else {
                Toast.makeText(
                    this@EnableFingerPrintActivity,
                    "Please Set finger print lock and then try again.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        if (fingerprintManager?.isHardwareDetected == true) {
            // A saved "on" status with no enrolled fingerprints still shows as off here, and the
            // stored value is not touched.
            if (fingerprintManager.hasEnrolledFingerprints() && Misc.getFingerPrintStatus(
                    this@EnableFingerPrintActivity
                )
            ) {
                binding.fingerprintCardSwitch.isChecked = true
            } else {
                binding.fingerprintCardSwitch.isChecked = false
            }

        } else {
            Toast.makeText(
                this@EnableFingerPrintActivity,
                "Sorry finger print hardware is not detected.",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

}
