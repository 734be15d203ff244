/*
 * Hooks the app open ad into the process lifecycle: building an instance registers it, and each
 * onStart checks the purchase flag, the interstitial flag and the remote config switch before
 * showing WelcomeBackDialog and asking MyAppOpenAd to show its ad.
 */
package com.fendavex.lockerapp.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.fendavex.lockerapp.classes.App
import com.fendavex.lockerapp.classes.WelcomeBackDialog
import com.pixplicity.easyprefs.library.Prefs

/**
 * Shows the app open ad, behind a welcome back dialog, over the app's current activity when the
 * app returns to the foreground.
 */
class AppOpenCallBack(private val app: App) : DefaultLifecycleObserver {
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // No current activity, or one finishing or destroyed, means nothing is shown.
        val activity = app.currentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // The switch passes when the show_app_open value contains "am".
        if (!Prefs.getBoolean("PURCHASED", false) && !AdmobInterAd.isInterAdOpen &&
            RemoteConfigManager.remoteConfig?.show_app_open?.value.toString().contains("am")
        ) {
            val dialog = WelcomeBackDialog(activity)
            dialog.show()
            MyAppOpenAd.showOpenAdIfAvailable(activity, object : MyAppOpenAd.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    // The activity may end while the ad is up, so the dialog is dismissed only if
                    // both are still alive.
                    if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                        dialog.dismiss()
                    }
                }
            })
        }
    }
}
