/*
 * Follows the first-run path: SplashActivity leads to the language screen, then the intro, then
 * SplashScreenActivity, then OnBordingActivity or the PIN screen. Each test checks which activity
 * is started and launches later screens itself. splashLeadsTo launches the splash, waits for
 * remote config when a template is set, and reports what was started within the given time.
 * Preferences such as PURCHASED, LANGUAGE_VALUE and LANGUAGE_SELECTED select the branch.
 */
package com.fendavex.lockerapp

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.activities.IntroActivity
import com.fendavex.lockerapp.activities.LanguageActivity
import com.fendavex.lockerapp.activities.OnBordingActivity
import com.fendavex.lockerapp.activities.PasscodeActivity
import com.fendavex.lockerapp.activities.SplashActivity
import com.fendavex.lockerapp.activities.SplashScreenActivity
import com.fendavex.lockerapp.ads.RemoteConfig
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.ads.RemoteDetailModel
import com.fendavex.lockerapp.objects.Misc
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Start, language, intro, album types; the splash goes on when no ad comes. */
class StartTest : AppTest() {
    /** Where the splash screen leads within the given time. */
    private fun splashLeadsTo(millis: Long): String? {
        launch(SplashActivity::class.java)
        // Waiting for the config first means the idle time counts from after the fetch.
        if (System.getProperty("remote.config.template") != null) waitFor { RemoteConfigManager.remoteConfig != null }
        idle(millis)
        // The name of the started activity, or null when nothing was started in time.
        return startedName()
    }

    @Test
    fun newUserStartsAtTheLanguageScreen() {
        System.setProperty("remote.config.template", "stubs/remote_config_template.json")
        // A new user with a readable template reaches the language screen within 2000 ms.
        assertEquals(LanguageActivity::class.java.name, splashLeadsTo(2000))
    }

    @Test
    fun splashGoesOnThroughTheInterstitialPathAndWithoutRemoteConfig() {
        // The splash-open setting is off and the interstitial is on; with no ad coming, its
        // callback still leads on to the language screen.
        val config = RemoteConfig(is_splash_open = RemoteDetailModel("off"), splash_inter = RemoteDetailModel("am"))
        val template = File.createTempFile("template", ".json")
        template.writeText(Gson().toJson(mapOf("photo_locker" to Gson().toJson(config))))
        System.setProperty("remote.config.template", template.path)
        assertEquals(LanguageActivity::class.java.name, splashLeadsTo(2000))
        // A failed fetch leaves the 10 s timer to move on.
        System.clearProperty("remote.config.template")
        // With no template, nothing is started by 9000 ms, and by 10500 ms the language screen is.
        assertNull(splashLeadsTo(9000))
        idle(1500)
        assertEquals(LanguageActivity::class.java.name, startedName())
    }

    @Test
    fun purchasedUserSkipsToTheSplashScreen() {
        Prefs.putBoolean("PURCHASED", true)
        launch(SplashActivity::class.java)
        // A purchased user is sent on at once, with no idle.
        assertEquals(SplashScreenActivity::class.java.name, startedName())
    }

    @Test
    fun chosenLanguageIsStoredAppliedAndLeadsOn() {
        val activity = launch(LanguageActivity::class.java)
        val list = activity.binding.recyclerView
        // The adapter is set later, so the test waits for it before touching rows.
        waitFor { list.adapter != null }
        // Clicking row 1 stores 1 and shows the select button.
        list.row(1).performClick()
        assertEquals(1, Prefs.getInt("LANGUAGE_VALUE", 0))
        assertEquals(View.VISIBLE, activity.binding.selectLanguage.visibility)
        list.row(3).performClick()
        // Only row 3 stays checked among rows 0 to 10, so the choice is single.
        assertEquals(listOf(3), (0..10).filter { list.row(it).findViewById<android.widget.RadioButton>(R.id.radioBtn)!!.isChecked })
        activity.binding.selectLanguage.performClick()
        // Confirming applies the locale expected here, "tr", and opens the intro.
        assertEquals("tr", activity.resources.configuration.locales[0].language)
        assertEquals(IntroActivity::class.java.name, startedName())

        // Once a language has been selected before, confirming goes straight to
        // SplashScreenActivity.
        Prefs.putBoolean("LANGUAGE_SELECTED", true)
        activity.binding.selectLanguage.performClick()
        assertEquals(SplashScreenActivity::class.java.name, startedName())

        val fromSettings = launch(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java).putExtra("from_setting", true))
        fromSettings.binding.selectLanguage.performClick()
        // Opened from settings, confirming finishes the screen instead.
        assertTrue(fromSettings.isFinishing)
    }

    @Test
    fun introPagesLeadToTheSplashScreenWhoseContinueLeadsOn() {
        val intro = launch(IntroActivity::class.java)
        for (page in 0..3) {
            idle(500)
            assertEquals(page, intro.binding.viewPager.currentItem)
            // Each page's fragment is found by the tag "f" plus its page number, and its Next
            // button advances the pager.
            val fragment: Fragment = intro.supportFragmentManager.findFragmentByTag("f$page")!!
            fragment.requireView().click(R.id.btnNext)
        }
        // Next on the last page opens SplashScreenActivity.
        assertEquals(SplashScreenActivity::class.java.name, startedName())

        val splash = launch(SplashScreenActivity::class.java)
        idle(1500)
        splash.binding.btnContinue.performClick()
        // Without a PIN, Continue leads to the album-type screen; once a PIN is saved, it leads to
        // the PIN screen.
        assertEquals(OnBordingActivity::class.java.name, startedName())
        Misc.savePin(app, "1234")
        splash.binding.btnContinue.performClick()
        assertEquals(PasscodeActivity::class.java.name, startedName())
    }

    @Test
    fun albumTypesNeedOneChoiceAndAreSaved() {
        val activity = launch(OnBordingActivity::class.java)
        val root = activity.window.decorView
        root.click(R.id.btn_select_continue)
        // With no type chosen, Continue toasts and starts nothing.
        assertEquals("Please select at least one type.", toast())
        assertNull(nextStarted())

        root.click(R.id.rect1)
        // A second click on rect2 turns it off again, so only rect1 (Photos, type 1) and rect3
        // (Documents, type 3) are saved.
        root.click(R.id.rect2)
        root.click(R.id.rect2)
        root.click(R.id.rect3)
        root.click(R.id.btn_select_continue)
        assertEquals(listOf("Photos" to 1, "Documents" to 3), Misc.getAlbums(app).map { it.name to it.type })
        assertEquals(PasscodeActivity::class.java.name, startedName())
    }
}
