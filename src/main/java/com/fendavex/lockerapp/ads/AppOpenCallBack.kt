package com.fendavex.lockerapp.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.fendavex.lockerapp.classes.WelcomeBackDialog
import com.pixplicity.easyprefs.library.Prefs

/**
 * Shows the app open ad, behind a welcome back dialog, when the app returns to the foreground.
 */
class AppOpenCallBack(application: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (!Prefs.getBoolean("PURCHASED", false) && !AdmobInterAd.isInterAdOpen &&
            RemoteConfigManager.remoteConfig?.show_app_open?.value.toString().contains("am")
        ) {
            val dialog = WelcomeBackDialog(activity)
            dialog.show()
            MyAppOpenAd.showOpenAdIfAvailable(activity, object : MyAppOpenAd.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                        dialog.dismiss()
                    }
                }
            })
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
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
}
