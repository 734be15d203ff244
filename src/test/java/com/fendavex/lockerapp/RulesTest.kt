/*
 * Checks the helpers the screens rely on: telling a video by its path, deleting a gallery image by
 * looking it up in MediaStore by path, fetching remote config from a template file named by a
 * system property, connectivity with only wifi up, ad helpers that carry on when no ad comes, and
 * the stored language being applied at app creation. Gallery is a small ContentProvider registered
 * under the MediaStore authority, so the app's MediaStore queries and deletes reach it.
 */
package com.fendavex.lockerapp

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendavex.lockerapp.activities.SplashScreenActivity
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.AdmobInterAd
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.objects.ImageDeletionHelper
import com.fendavex.lockerapp.objects.Misc
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/** The rules the jobs rest on: stored lists, file kinds, the gallery, remote config, ads, language. */
class RulesTest : AppTest() {
    @Test
    fun videoFilesAreToldByTheirName() {
        // Decided from the path string alone: ".mp4" counts as video, ".jpg" does not, and null is
        // false.
        assertTrue(Misc.isVideoFile("/x/clip.mp4"))
        assertFalse(Misc.isVideoFile("/x/photo.jpg"))
        assertFalse(Misc.isVideoFile(null))
    }

    /** A gallery holding one image, id 7, as MediaStore's provider answers. */
    class Gallery : ContentProvider() {
        private val rows = mutableMapOf(7L to "/sdcard/DCIM/a.jpg")
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply {
                // Answers only a query on the DATA column with one argument, returning the ids
                // whose path equals args[0]; any other selection gets an empty cursor.
                if (selection == "${MediaStore.Images.Media.DATA}=?") rows.filterValues { it == args!![0] }.keys.forEach { addRow(arrayOf(it)) }
            }
        /**
         * Deletes by the id parsed from the Uri's last segment, returning 1 when a row went and 0
         * otherwise, so a second delete returns 0.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun galleryImageIsDeletedByItsPath() {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // An unknown path finds no id, so the result is false; a.jpg finds id 7, is deleted, and
        // the result is true.
        assertFalse(ImageDeletionHelper.deleteImage(app, "/sdcard/DCIM/other.jpg"))
        assertTrue(ImageDeletionHelper.deleteImage(app, "/sdcard/DCIM/a.jpg"))
    }

    @Test
    fun remoteConfigArrivesFromTheTemplateAndAFailedFetchIsAFailure() {
        val manager = RemoteConfigManager(FirebaseRemoteConfig.getInstance(), Gson())
        System.setProperty("remote.config.template", "stubs/remote_config_template.json")
        // The fetched config is also kept in the static RemoteConfigManager.remoteConfig, as the
        // very same instance.
        val config = runBlocking { manager.fetchRemoteConfig() }.getOrThrow()
        assertEquals("am", config.is_splash_open.value)
        assertSame(config, RemoteConfigManager.remoteConfig)
        System.clearProperty("remote.config.template")
        // Without the property, the fetch is a failure.
        assertTrue(runBlocking { manager.fetchRemoteConfig() }.isFailure)
        // A template without the app's settings is a failure too, not an empty success.
        System.setProperty("remote.config.template", File(app.cacheDir, "empty.json").apply { writeText("{}") }.path)
        assertTrue(runBlocking { manager.fetchRemoteConfig() }.isFailure)
    }

    @Test
    fun wifiAloneCountsAsConnected() {
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Mobile is null and wifi is CONNECTED, and that alone is enough to return true.
        assertTrue(Misc.checkInternetConnection(launch(SplashScreenActivity::class.java)))
    }

    @Test
    fun screensGoOnWhenNoAdComes() {
        val activity = launch(SplashScreenActivity::class.java)
        var dismissed = false
        AdmobInterAd.showInterstitialAdmob(activity, activity, "am") { dismissed = true }
        // With no ad loaded, the dismiss callback runs before the call returns, since it is
        // checked with no idle.
        assertTrue(dismissed)

        // For both "off" and "am", the frame and layout end up hidden within 100 ms.
        for (key in listOf("off", "am")) {
            val frame = FrameLayout(activity)
            val layout = ConstraintLayout(activity)
            AdUtils.showPreNative(frame, layout, activity, key)
            idle(100)
            assertEquals(View.GONE, frame.visibility)
            assertEquals(View.GONE, layout.visibility)
        }
    }

    @Test
    fun storedLanguageIsAppliedWhenTheAppStarts() {
        Prefs.putInt("LANGUAGE_VALUE", 7)
        // Calling onCreate again applies the stored LANGUAGE_VALUE of 7, which is expected to give
        // "de".
        app.onCreate()
        assertEquals("de", app.resources.configuration.locales[0].language)
    }
}
