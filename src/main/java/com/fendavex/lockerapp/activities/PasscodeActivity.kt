/*
 * Runs a four-digit pin pad that creates, confirms, changes or checks the app pin, and can also
 * unlock by fingerprint. Each digit press updates pin and calls setPin, which redraws the four
 * dots and hands a full pin to setPasscode. setPasscode picks a path from the "data" extra and the
 * pin stored through Misc, and changePin handles the change-pin steps. Multi-step flows relaunch
 * this same activity through startActivityAgain, carrying the next step marker or the first pin
 * entered in "data", so each step runs in a fresh instance. A fingerprint success loads the stored
 * pin into pin and runs setPasscode as if the pin had been typed.
 */
package com.fendavex.lockerapp.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair

import com.multidots.fingerprintauth.FingerPrintAuthCallback
import com.multidots.fingerprintauth.FingerPrintAuthHelper
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.databinding.ActivityPasscodeBinding
import com.fendavex.lockerapp.databinding.FingerPrintDialogBinding
import com.fendavex.lockerapp.objects.Misc

@Suppress("DEPRECATION")
class PasscodeActivity : AppCompatActivity() {
    /**
     * Digits typed so far, from zero to four characters; a fingerprint success overwrites it with
     * the stored pin.
     */
    private var pin = ""
    /**
     * Created each time the fingerprint dialog opens; the dialog's dismiss listener stops it if it
     * is still scanning.
     */
    private var mFingerPrintAuthHelper: FingerPrintAuthHelper? = null
    private lateinit var binding: ActivityPasscodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Marks in shared Misc state that a passcode screen is running; onDestroy clears it again.
        Misc.isPasscodeActivity = true

        // changing pin
        if (intent.getStringExtra("data").toString().contains("changing_pin")) {
            // The "data" extra is turned into text, so a missing extra becomes the string "null"
            // and matches none of the markers. Markers are tested in order:
            // "changing_pin_create_pin" hits create_pin, while
            // "changing_pin_verify_created_pin_1234" contains neither old_pin nor create_pin (the
            // d in created breaks the match), so it falls to Confirm pin.
            when {
                intent.getStringExtra("data").toString().contains("old_pin") -> {
                    binding.passHead1.text = "Enter old pin"
                }

                intent.getStringExtra("data").toString().contains("create_pin") -> {
                    binding.passHead1.text = "Create pin"
                }

                else -> {
                    binding.passHead1.text = "Confirm pin"
                }
            }
        }

        // no pin saved yet: create pin or confirm pin
        else if (Misc.getPin(this) == "") {
            // With no pin saved, a missing extra means this is the first entry; a present extra
            // holds the pin typed on the previous screen, so this screen is the confirmation.
            if (intent.getStringExtra("data") == null) {
                binding.passHead1.text = "Create Pin"
            } else {
                binding.passHead1.text = "Confirm Pin"
            }
        }
        // The fingerprint button is shown only when Misc reports fingerprint unlock as enabled;
        // otherwise it keeps the visibility set by the layout.
        if (Misc.getFingerPrintStatus(this)) {
            binding.btnFingerPrint.visibility = View.VISIBLE
        }
        binding.btnFingerPrint.setOnClickListener {
            setUpFingerprintDialog()
        }
        binding.back.setOnClickListener {
            finish()
        }
        // Every digit button appends only while fewer than four digits are held, so pin never
        // grows past four characters; setPin runs on every press to redraw the dots.
        binding.btn1.setOnClickListener {
            if (pin.length < 4) {
                pin += "1"
            }
            setPin()
        }
        binding.btn2.setOnClickListener {
            if (pin.length < 4) {
                pin += "2"
            }
            setPin()
        }
        binding.btn3.setOnClickListener {
            if (pin.length < 4) {
                pin += "3"
            }
            setPin()
        }
        binding.btn4.setOnClickListener {
            if (pin.length < 4) {
                pin += "4"
            }
            setPin()
        }
        binding.btn5.setOnClickListener {
            if (pin.length < 4) {
                pin += "5"
            }
            setPin()
        }
        binding.btn6.setOnClickListener {
            if (pin.length < 4) {
                pin += "6"
            }
            setPin()
        }
        binding.btn7.setOnClickListener {
            if (pin.length < 4) {
                pin += "7"
            }
            setPin()
        }
        binding.btn8.setOnClickListener {
            if (pin.length < 4) {
                pin += "8"
            }
            setPin()
        }
        binding.btn9.setOnClickListener {
            if (pin.length < 4) {
                pin += "9"
            }
            setPin()
        }
        binding.btn0.setOnClickListener {
            if (pin.length < 4) {
                pin += "0"
            }
            setPin()
        }
        binding.btnCross.setOnClickListener {

            // Backspace drops the last digit and redraws the dots; on an empty pin it does
            // nothing.
            if (pin.isNotEmpty()) {
                pin = pin.substring(0, pin.length - 1)
                setPin()
            }
        }
    }

    /**
     * Redraws the four dots from the length of pin: the gradient marks entered digits and grey
     * marks the rest, so a length of 3 fills the first three dots and greys the fourth. An empty
     * pin hides the dots and shows the hint, length 1 reverses that, and only length 4 goes on to
     * setPasscode.
     */
    private fun setPin() {
        if (pin.isEmpty()) {
            binding.hintText.visibility = View.VISIBLE
            binding.pinview1.visibility = View.INVISIBLE
            binding.pinview2.visibility = View.INVISIBLE
            binding.pinview3.visibility = View.INVISIBLE
            binding.pinview4.visibility = View.INVISIBLE
        }
        if (pin.length == 1) {
            binding.pinview1.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview2.background = resources.getDrawable(R.drawable.pin_grey)
            binding.pinview3.background = resources.getDrawable(R.drawable.pin_grey)
            binding.pinview4.background = resources.getDrawable(R.drawable.pin_grey)
            binding.hintText.visibility = View.INVISIBLE
            binding.pinview1.visibility = View.VISIBLE
            binding.pinview2.visibility = View.VISIBLE
            binding.pinview3.visibility = View.VISIBLE
            binding.pinview4.visibility = View.VISIBLE
        }
        if (pin.length == 2) {
            binding.pinview1.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview2.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview3.background = resources.getDrawable(R.drawable.pin_grey)
            binding.pinview4.background = resources.getDrawable(R.drawable.pin_grey)
        }
        if (pin.length == 3) {
            binding.pinview1.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview2.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview3.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview4.background = resources.getDrawable(R.drawable.pin_grey)
        }
        if (pin.length == 4) {
            binding.pinview1.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview2.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview3.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            binding.pinview4.background = resources.getDrawable(R.drawable.bg_gradient_rounded)
            setPasscode()
        }
    }

    /**
     * Acts on a full pin by turning the field green and then routing by the "data" extra and the
     * stored pin. It is called from setPin at four digits and from a fingerprint success; any
     * other length only resets the field background.
     */
    private fun setPasscode() {
        @Suppress("DEPRECATION")
        when (pin.length) {
            4 -> {
                binding.passwordContainer.background =
                    resources.getDrawable(R.drawable.bg_password_field_green)
                if (intent.getStringExtra("data").toString().contains("changing_pin")) {
                    changePin()
                }

                // either creating pin or confirming
                else {
                    // An empty stored pin means no pin exists yet, so this is either the create
                    // step or the confirm step.
                    if (Misc.getPin(this@PasscodeActivity) == "") {

                        if (intent.getStringExtra("data") == null) {
                            // First entry: relaunch with the typed pin as "data" so the next
                            // instance can compare the second entry against it.
                            startActivityAgain(pin)
                            Toast.makeText(this@PasscodeActivity, "Confirm Pin", Toast.LENGTH_LONG)
                                .show()
                        } else {
                            // The confirm step compares exactly against the pin carried over from
                            // the first step. On a match the pin is saved and the dashboard opens
                            // as the only activity in a new task.
                            if (intent.getStringExtra("data") == pin) {
                                Toast.makeText(
                                    this@PasscodeActivity, "Pin created.", Toast.LENGTH_LONG
                                ).show()
                                Misc.savePin(this@PasscodeActivity, pin)
                                val intent = Intent(
                                    this@PasscodeActivity, DashboardActivity::class.java
                                )
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    this@PasscodeActivity,
                                    "Sorry, Pin didn't match. Please try again.",
                                    Toast.LENGTH_LONG
                                ).show()
                                // Clear the digits and show red dots; one second later setPin
                                // redraws the empty state with the hint visible.
                                pin = ""
                                binding.passwordContainer.background =
                                    resources.getDrawable(R.drawable.bg_password_field_red)

                                binding.pinview1.background =
                                    resources.getDrawable(R.drawable.bg_pin_error_red)
                                binding.pinview2.background =
                                    resources.getDrawable(R.drawable.bg_pin_error_red)
                                binding.pinview3.background =
                                    resources.getDrawable(R.drawable.bg_pin_error_red)
                                binding.pinview4.background =
                                    resources.getDrawable(R.drawable.bg_pin_error_red)

                                Handler().postDelayed({
                                    setPin()
                                }, 1000)
                            }
                        }
                    }
                    // already created pin, entering pin
                    else {
                        // Unlock: the typed pin must equal the stored one. A position extra of 0
                        // (a missing extra defaults to 1) finishes this screen and returns to the
                        // one that launched it; any other value opens the dashboard and finishes
                        // every activity in this task affinity.
                        if (Misc.getPin(this@PasscodeActivity) == pin) {
                            if (intent.getIntExtra(Misc.position, 1) == 0) {
                                finish()
                            } else {
                                startActivity(Intent(this@PasscodeActivity, DashboardActivity::class.java))
                                finishAffinity()
                            }
                        } else {
                            Toast.makeText(
                                this@PasscodeActivity,
                                "Sorry, Wrong pin. Please try again.",
                                Toast.LENGTH_LONG
                            ).show()
                            // Same one-second red flash and reset as a failed confirmation,
                            // leaving the user on this screen to try again.
                            pin = ""
                            binding.passwordContainer.background =
                                resources.getDrawable(R.drawable.bg_password_field_red)

                            binding.pinview1.background =
                                resources.getDrawable(R.drawable.bg_pin_error_red)
                            binding.pinview2.background =
                                resources.getDrawable(R.drawable.bg_pin_error_red)
                            binding.pinview3.background =
                                resources.getDrawable(R.drawable.bg_pin_error_red)
                            binding.pinview4.background =
                                resources.getDrawable(R.drawable.bg_pin_error_red)

                            Handler().postDelayed({
                                setPin()
                            }, 1000)
                        }
                    }
                }
            }
            else -> {
                binding.passwordContainer.background =
                    resources.getDrawable(R.drawable.bg_password_field)

            }
        }
    }

    /**
     * Handles the three change-pin steps named in "data": check the old pin, take a new one, then
     * confirm it. Only the last step saves anything.
     */
    private fun changePin() {
        when {
            intent.getStringExtra("data").toString().contains("old_pin") -> {
                // A correct old pin moves on to a new instance marked create_pin; a wrong one
                // flashes red and clears the digits for another try on this screen.
                if (Misc.getPin(this@PasscodeActivity) == pin) {
                    Toast.makeText(this@PasscodeActivity, "Create New password.", Toast.LENGTH_LONG)
                        .show()
                    startActivityAgain("changing_pin_create_pin")
                } else {
                    Toast.makeText(
                        this@PasscodeActivity, "Sorry, password didn't matched.", Toast.LENGTH_LONG
                    ).show()
                    binding.passwordContainer.background =
                        resources.getDrawable(R.drawable.bg_password_field_red)

                    binding.pinview1.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)
                    binding.pinview2.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)
                    binding.pinview3.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)
                    binding.pinview4.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)

                    pin = ""
                    Handler().postDelayed({
                        setPin()
                    }, 1000)

                }
            }
            intent.getStringExtra("data").toString().contains("create_pin") -> {
                Toast.makeText(this@PasscodeActivity, "Confirm new pin.", Toast.LENGTH_LONG).show()
                // The new pin travels inside the marker so the confirm step can check it; for
                // example, 1234 gives changing_pin_verify_created_pin_1234.
                startActivityAgain("changing_pin_verify_created_pin_$pin")
                finish()
            }
            else -> {
                // Confirmation passes when the marker text contains the typed pin. On success the
                // pin is saved, the dashboard starts in a cleared task, and this screen leaves
                // through onBackPressed, which depends on the position check there. On a mismatch
                // the dots turn red and this screen finishes straight away.
                if (intent.getStringExtra("data").toString().contains(pin)) {
                    Misc.savePin(this@PasscodeActivity, pin)
                    Toast.makeText(this@PasscodeActivity, "Pin changed.", Toast.LENGTH_LONG).show()
                    val intent = Intent(this@PasscodeActivity, DashboardActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    onBackPressed()
                } else {
                    Toast.makeText(
                        this@PasscodeActivity, "Sorry, Pin Didn't matched. ", Toast.LENGTH_LONG
                    ).show()
                    binding.passwordContainer.background =
                        resources.getDrawable(R.drawable.bg_password_field_red)

                    binding.pinview1.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)
                    binding.pinview2.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)
                    binding.pinview3.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)
                    binding.pinview4.background =
                        resources.getDrawable(R.drawable.bg_pin_error_red)

                    finish()
                }
            }
        }
    }

    /**
     * Starts a fresh instance of this screen with value as "data" and a shared-element transition
     * that pairs the headings, first dot, keys and field with transition names. The new instance
     * inflates the same layout, so the names line up. This instance finishes half a second later,
     * so it is not left underneath the new one.
     */
    private fun startActivityAgain(value: String) {
        val intent = Intent(this, PasscodeActivity::class.java)
        @Suppress("DEPRECATION") val pairs = arrayOf<Pair<View, String>>(
            Pair(binding.passHead1, "heading_anim"),
            Pair(binding.passHead2, "text_anim"),
            Pair(binding.pinview1, "pin_view"),
            Pair(binding.btn1, "one"),
            Pair(binding.btn2, "two"),
            Pair(binding.btn3, "three"),
            Pair(binding.btn4, "four"),
            Pair(binding.btn5, "five"),
            Pair(binding.btn6, "six"),
            Pair(binding.btn7, "seven"),
            Pair(binding.btn8, "eight"),
            Pair(binding.btn9, "nine"),
            Pair(binding.btn0, "zero"),
            Pair(binding.btnCross, "x"),
            Pair(binding.passwordContainer, "btn"),

        )
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *pairs)
        intent.putExtra("data", value)
        startActivity(intent, options.toBundle())
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 500)
    }

    /**
     * When position is 0 the system back action does nothing; a missing extra or any other value
     * keeps the normal back behaviour. The on-screen back view calls finish directly and is not
     * affected.
     */
    override fun onBackPressed() {
        if (intent.getIntExtra(Misc.position, 1) != 0) {
            super.onBackPressed()
        }
    }

    /**
     * Clears the flag set in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Misc.isPasscodeActivity = false
    }

    /**
     * Opens a transparent, full-width dialog and starts a fingerprint scan whose result drives
     * both the dialog and the pin flow.
     */
    private fun setUpFingerprintDialog() {
        val dialogBinding = FingerPrintDialogBinding.inflate(layoutInflater)

        val dialog = Dialog(this@PasscodeActivity)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialogBinding.btnDismiss.setOnClickListener {
            dialog.dismiss()
        }
        // Any dismissal, whether from the button or from the delayed close after a result, stops a
        // scan that is still running.
        dialog.setOnDismissListener {
            if (mFingerPrintAuthHelper != null) {
                if (mFingerPrintAuthHelper!!.isScanning()) {
                    mFingerPrintAuthHelper!!.stopAuth()
                }
            }
        }

        // fingerprint authentication
        try {
            // A new helper replaces any earlier one each time the dialog opens. If getHelper
            // throws, the stack trace is printed and startAuth below runs on whatever helper the
            // field still holds, if any.
            mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(
                this,
                object : FingerPrintAuthCallback {
                    // Tint the icon green, then after half a second load the stored pin into pin
                    // and run setPasscode, so the unlock follows the same path as a correctly
                    // typed pin.
                    override fun onAuthSuccess(cryptoObject: FingerprintManager.CryptoObject?) {
                        val color = ContextCompat.getColor(this@PasscodeActivity, R.color.app_darkGreen)
                        dialogBinding.ivFingerPrint.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            pin = Misc.getPin(this@PasscodeActivity)
                            setPasscode()
                            dialog.dismiss()
                        }, 500)
                    }

                    // Tint the icon red, stop scanning and close the dialog after half a second;
                    // the typed pin is left unchanged.
                    override fun onAuthFailed(errorCode: Int, errorMessage: String?) {
                        val color = ContextCompat.getColor(this@PasscodeActivity, R.color.error_red)
                        dialogBinding.ivFingerPrint.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        mFingerPrintAuthHelper?.stopAuth()

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            dialog.dismiss()
                            dialog.cancel()
                        }, 500)

                    }

                    override fun onNoFingerPrintRegistered() {
                    }

                    override fun onBelowMarshmallow() {
                    }

                    override fun onNoFingerPrintHardwareFound() {
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mFingerPrintAuthHelper?.startAuth()
    }
}
