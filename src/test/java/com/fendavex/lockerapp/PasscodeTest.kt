/*
 * Exercises PasscodeActivity in the modes selected by its "data" extra: create (null), confirm
 * (the first PIN), old-PIN check, and change-PIN create and confirm, plus enabling fingerprint
 * unlock and the lock that returns when the dashboard comes back to the foreground. Each step only
 * starts the next one's Intent, which Robolectric records; the test launches it itself. After a
 * wrong entry the test idles 1100 ms before typing again. PINs and the fingerprint status are read
 * back through Misc.
 */
package com.fendavex.lockerapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.fendavex.lockerapp.activities.DashboardActivity
import com.fendavex.lockerapp.activities.EnableFingerPrintActivity
import com.fendavex.lockerapp.activities.PasscodeActivity
import com.fendavex.lockerapp.ads.RemoteConfig
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.ads.RemoteDetailModel
import com.fendavex.lockerapp.classes.WelcomeBackDialog
import com.fendavex.lockerapp.objects.Misc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog

/** Create, unlock and change the PIN, fingerprint unlock, the lock on return. */
class PasscodeTest : AppTest() {
    private fun Activity.enter(pin: String) = pin.forEach {
        // Each digit is mapped to the view id named "btn" plus that digit, so "1234" clicks btn1,
        // btn2, btn3 and btn4 in order.
        window.decorView.click(resources.getIdentifier("btn$it", "id", packageName))
    }

    private fun Activity.heading() = findViewById<TextView>(R.id.pass_head1)!!.text.toString()

    /**
     * A null extra selects create mode.
     */
    private fun passcode(data: String? = null) =
        launch(PasscodeActivity::class.java, Intent(app, PasscodeActivity::class.java).putExtra("data", data))

    @Test
    fun createPinAndConfirmIt() {
        val create = passcode()
        assertEquals("Create Pin", create.heading())
        create.enter("1234")
        // Exactly one activity is started, and it carries the first PIN as its data.
        val confirmIntent = shadowOf(app).nextStartedActivity
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("1234", confirmIntent.getStringExtra("data"))

        val confirm = launch(PasscodeActivity::class.java, confirmIntent)
        assertEquals("Confirm Pin", confirm.heading())
        confirm.enter("4321")
        assertEquals("Sorry, Pin didn't match. Please try again.", toast())
        // A mismatch saves nothing.
        assertEquals("", Misc.getPin(app))
        idle(1100)
        confirm.enter("1234")
        assertEquals("1234", Misc.getPin(app))
        assertEquals(DashboardActivity::class.java.name, startedName())
    }

    @Test
    fun unlockRefusesAWrongPin() {
        Misc.savePin(app, "1234")
        val lock = passcode()
        lock.enter("9999")
        assertEquals("Sorry, Wrong pin. Please try again.", toast())
        // A wrong PIN starts nothing.
        assertNull(nextStarted())
        idle(1100)
        lock.enter("1234")
        assertEquals(DashboardActivity::class.java.name, startedName())
    }

    @Test
    fun changePinAsksOldNewAndConfirmation() {
        Misc.savePin(app, "1234")
        val old = passcode("changing_pin_old_pin")
        assertEquals("Enter old pin", old.heading())
        old.enter("1111")
        assertEquals("Sorry, password didn't matched.", toast())
        idle(1100)
        old.enter("1234")
        // The correct old PIN starts the create step of the change.
        val create = launch(PasscodeActivity::class.java, nextStarted()!!)
        assertEquals("Create pin", create.heading())
        create.enter("5678")
        val confirmIntent = nextStarted()!!
        // The new PIN is appended to the verify prefix, so 5678 gives
        // "changing_pin_verify_created_pin_5678".
        assertEquals("changing_pin_verify_created_pin_5678", confirmIntent.getStringExtra("data"))

        val wrong = launch(PasscodeActivity::class.java, confirmIntent)
        assertEquals("Confirm pin", wrong.heading())
        wrong.enter("5679")
        // A mismatch in the change flow finishes the screen and keeps the old PIN.
        assertTrue(wrong.isFinishing)
        assertEquals("1234", Misc.getPin(app))
        // The same confirm Intent is launched again, and a match saves 5678.
        launch(PasscodeActivity::class.java, confirmIntent).enter("5678")
        assertEquals("Pin changed.", toast())
        assertEquals("5678", Misc.getPin(app))
        assertEquals(DashboardActivity::class.java.name, startedName())
    }

    @Test
    fun fingerprintIsSwitchedOnThenUnlocks() {
        // The shadow lets the test decide whether hardware is present and how many fingerprints
        // are enrolled.
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        val settings = launch(EnableFingerPrintActivity::class.java)
        settings.binding.fingerprintCard.performClick()
        // Hardware with no enrolled fingerprint only toasts and leaves the status off.
        assertEquals("Please Set finger print lock and then try again.", toast())
        assertFalse(Misc.getFingerPrintStatus(app))
        // With one fingerprint enrolled, the card switches on and the status is stored.
        fingerprints.setDefaultFingerprints(1)
        settings.binding.fingerprintCard.performClick()
        assertTrue(settings.binding.fingerprintCardSwitch.isChecked)
        assertTrue(Misc.getFingerPrintStatus(app))

        Misc.savePin(app, "1234")
        val lock = passcode()
        val button = lock.findViewById<View>(R.id.btnFingerPrint)!!
        // The fingerprint button shows only once the status is on; a click opens the scan dialog.
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        fingerprints.authenticationSucceeds()
        // Idles 600 ms after the successful scan before the dashboard is started.
        idle(600)
        assertEquals(DashboardActivity::class.java.name, startedName())
    }

    @Test
    fun fingerprintScreenClosesWithoutHardware() {
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setIsHardwareDetected(false)
        // Without hardware the screen toasts and finishes right away.
        assertTrue(launch(EnableFingerPrintActivity::class.java).isFinishing)
        assertEquals("Sorry finger print hardware is not detected.", toast())
        // A device with no fingerprint service at all.
        Shadow.extract<ShadowContextImpl>(app.baseContext).removeSystemService(Context.FINGERPRINT_SERVICE)
        // With the fingerprint service removed, the screen also finishes.
        assertTrue(launch(EnableFingerPrintActivity::class.java).isFinishing)
    }

    @Test
    fun appLocksAgainWhenItComesBackToTheForeground() {
        // Runs the androidx startup initializers from the manifest, as a real app start would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // App-open ads switched on, so the return path also tries to show one.
        RemoteConfigManager.remoteConfig = RemoteConfig(show_app_open = RemoteDetailModel("am"))
        Misc.savePin(app, "1234")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // setup() runs the dashboard through create, start and resume; this drains whatever it
        // started on launch.
        nextStarted()
        // Stop then start plays the app leaving and returning; the lock Intent is expected to
        // carry Misc.position set to 0, and the default of 1 proves that the extra is present.
        dashboard.pause().stop()
        idle()
        dashboard.start()
        idle()
        val lockIntent = nextStarted()!!
        assertEquals(0, lockIntent.getIntExtra(Misc.position, 1))
        // The welcome-back dialog covered the app-open ad, which never comes here.
        assertTrue(ShadowDialog.getLatestDialog() is WelcomeBackDialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val lock = launch(PasscodeActivity::class.java, lockIntent)
        // Back on this lock screen does not close it.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)
        lock.enter("1234")
        // The right PIN finishes the lock and starts nothing, so the user is returned to the
        // screen they left.
        assertTrue(lock.isFinishing)
        assertNull(nextStarted())

        // No lock while a picker or camera, opened by the app itself, is in front.
        Misc.importingImages = true
        // With importingImages set, a return to the foreground starts no lock.
        dashboard.pause().stop()
        idle()
        dashboard.start()
        idle()
        assertNull(nextStarted())
    }
}
