/*
 * Application entry point that sets up Firebase, Prefs, the language, AppOpenCallBack and the
 * review dialog once per process, then acts as a passcode gate. Activity lifecycle callbacks keep
 * currentActivity pointing at the most recently started activity. The process-level ON_START
 * observer uses that activity to decide whether to launch PasscodeActivity when the app returns to
 * the foreground. Flags and a start counter in Misc, shared with other code, control whether the
 * gate fires.
 */
package com.fendavex.lockerapp.classes

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.FirebaseApp
import com.fendavex.lockerapp.activities.PasscodeActivity
import com.fendavex.lockerapp.ads.AppOpenCallBack
import com.fendavex.lockerapp.ads.ShowRatingAndroidDialog
import com.fendavex.lockerapp.objects.LanguageUtils
import com.fendavex.lockerapp.objects.Misc
import com.pixplicity.easyprefs.library.Prefs

class App : Application(), Application.ActivityLifecycleCallbacks,LifecycleObserver {
        var currentActivity: Activity? = null
            private set
    override
      fun onCreate() {

        super.onCreate()

        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Prefs is configured here, at process start, so that later Prefs calls anywhere in the
        // app find a configured store.
        Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName("com.lock.gallery.photovault.video.secretgallery.picfree")
                .setUseDefaultSharedPreference(true)
                .build()
        LanguageUtils.setLanguage(this)
        AppOpenCallBack(this)
        ShowRatingAndroidDialog.initializeRateDialog(this)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // When no activity is recorded, the whole block is skipped, and that includes the counter
        // increment.
        currentActivity?.let {
            // With appStartCount > 0 the first foreground entry is skipped, so the gate shows only
            // when the app comes back. It also stays off while the passcode screen is already up,
            // while images are being imported, or when no PIN is stored.
            if (Misc.appStartCount > 0 && !Misc.isPasscodeActivity && !Misc.importingImages) {
                if (Misc.getPin(this) != "") {
                    val intent = Intent(this, PasscodeActivity::class.java)
                    intent.putExtra(Misc.position, 0)
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            Misc.appStartCount += 1

        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only when the destroyed activity is the one recorded, so a
        // newer activity's entry is kept.
        if (currentActivity == activity) currentActivity = null
    }

}
