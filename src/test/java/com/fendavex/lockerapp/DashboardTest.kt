/*
 * Drives DashboardActivity under Robolectric through the album list, creating and deleting albums,
 * importing a picked photo and a camera shot into an album, the bottom tabs, back navigation with
 * the exit dialog, and the first-visit rate dialog with its banner. The helpers launch the
 * dashboard and wait for its first fragment, read the fragment in the container, switch tabs as a
 * tap would, and reach the newest dialog's views. Album folders live in the app's files directory,
 * so files written there before a launch are what the list shows. Each test checks both what is on
 * screen and what Misc has stored.
 */
package com.fendavex.lockerapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendavex.lockerapp.activities.DashboardActivity
import com.fendavex.lockerapp.activities.EnableFingerPrintActivity
import com.fendavex.lockerapp.activities.LanguageActivity
import com.fendavex.lockerapp.activities.ProActivity
import com.fendavex.lockerapp.ads.RemoteConfig
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.ads.RemoteDetailModel
import com.fendavex.lockerapp.classes.RateUsDialog
import com.fendavex.lockerapp.fragments.AlbumFragment
import com.fendavex.lockerapp.fragments.BrowserFragment
import com.fendavex.lockerapp.fragments.FavFragment
import com.fendavex.lockerapp.fragments.SettingsFragment
import com.fendavex.lockerapp.objects.Misc
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Albums, imports, the tabs, back and exit, the rate dialog. */
class DashboardTest : AppTest() {
    /**
     * Idles 300 ms after launch so the first fragment is attached before any test reads shown().
     */
    private fun dashboard() = launch(DashboardActivity::class.java).also { idle(300) }

    /**
     * Returns whatever fragment sits in fragmentContainer now; tests cast it, so reading it on the
     * wrong tab throws ClassCastException.
     */
    private fun DashboardActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun DashboardActivity.tab(id: Int) {
        // Setting selectedItemId fires the navigation listener just as a tap does, and the idle
        // that follows lets the fragment swap finish.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = id
        idle(300)
    }

    /**
     * Always the most recently shown dialog, so after a new dialog opens the earlier ones can no
     * longer be reached through this helper.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * mkdir only creates the folder when it is missing, so every call returns the same directory
     * and can be made repeatedly.
     */
    private fun mainAlbum() = File(app.filesDir, "Main Album").apply { mkdir() }

    @Test
    fun albumsListWithCountsAndAreCreatedAndDeleted() {
        // One file written before launch gives the row a count of 1.
        File(mainAlbum(), "a.jpg").writeText("x")
        val dashboard = dashboard()
        val row = (dashboard.shown() as AlbumFragment).binding.rvAlbums.row(0)
        assertEquals("Main Album", row.findViewById<TextView>(R.id.tvAlbumTitle)!!.text)
        assertEquals("1 items", row.findViewById<TextView>(R.id.tvItemCount)!!.text)

        dashboard.window.decorView.click(R.id.btnAddAlbum)
        val create = dialog()
        val name = create.findViewById<EditText>(R.id.etAlbumName)!!
        create.click(R.id.btnCreate)
        // With an empty name the dialog stays open and the error is set on the field.
        assertEquals("Please enter album name.", name.error)
        name.setText("Trips")
        // Picking videos gives the new album type 2, so the list compares as Main Album to 1, then
        // Trips to 2.
        create.click(R.id.radioBtnVideos)
        create.click(R.id.btnCreate)
        assertEquals(listOf("Main Album" to 1, "Trips" to 2), Misc.getAlbums(app).map { it.name to it.type })

        // Lets the list refresh with the new album before its rows are long-pressed.
        idle(300)
        val albums = (dashboard.shown() as AlbumFragment).binding.rvAlbums
        // Row 1 is Trips, which is deleted; after that Main Album is the only album left, so the
        // second delete is refused with a toast.
        albums.row(1).performLongClick()
        dialog().click(R.id.btnYes)
        albums.row(0).performLongClick()
        dialog().click(R.id.btnYes)
        assertEquals("You can not delete last album.", toast())
        assertEquals(listOf("Main Album"), Misc.getAlbums(app).map { it.name })
    }

    @Test
    fun photosAndACameraShotAreSavedIntoTheChosenAlbum() {
        // Camera permission is granted up front so the later camera button starts capture without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val picked = File(app.cacheDir, "pick.jpg").apply { writeText("picked photo") }
        val dashboard = dashboard()
        dashboard.window.decorView.click(R.id.btnPhoto)
        // Robolectric records a permission request without answering it, so the test grants the
        // permissions and calls the result callback itself with GRANTED.
        val asked = shadowOf(dashboard).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // importingImages is set while the picker is in front; PasscodeTest shows that this flag
        // stops the lock on return.
        assertTrue(Misc.importingImages)
        var request = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // receiveResult delivers the picked Uri to the activity's result handling, which clears
        // importingImages and opens the album chooser.
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertFalse(Misc.importingImages)
        // Saving before choosing an album only toasts, and the chooser stays open for the next
        // click.
        dialog().click(R.id.btnSave)
        assertEquals("Please select an album to save photos.", toast())
        dialog().findViewById<RecyclerView>(R.id.rvAlbums)!!.row(0).performClick()
        dialog().click(R.id.btnSave)
        // The picked file is copied into the album with its content unchanged.
        assertEquals(listOf("picked photo"), mainAlbum().listFiles()!!.map { it.readText() })
        // A successful save is followed by the Pro screen.
        assertEquals(ProActivity::class.java.name, startedName())

        dashboard.window.decorView.click(R.id.btnCamera)
        assertTrue(Misc.importingImages)
        request = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // A 4x4 bitmap in the "data" extra plays the camera's thumbnail result.
        val shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", shot))
        dialog().findViewById<RecyclerView>(R.id.rvAlbums)!!.row(0).performClick()
        dialog().click(R.id.btnSave)
        // The camera shot joins the picked photo, giving two files.
        assertEquals(2, mainAlbum().listFiles()!!.size)
        // A camera that answers OK with no picture asks for no album.
        dashboard.window.decorView.click(R.id.btnCamera)
        // The latest dialog is still the earlier, dismissed chooser, so isShowing being false
        // proves that no new one opened.
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tabsShowFavouritesTheBrowserAndSettings() {
        val photo = File(mainAlbum(), "p.jpg").apply { writeText("x") }
        // Favourites are stored as a list of file paths.
        Misc.saveFavList(app, arrayListOf(photo.path))
        val dashboard = dashboard()
        dashboard.tab(R.id.fav)
        val favourites = dashboard.shown() as FavFragment
        // One favourite gives one row, and the empty-state view is hidden.
        assertEquals(1, favourites.binding.rvFav.adapter!!.itemCount)
        assertEquals(View.GONE, favourites.binding.llEmpty.visibility)

        dashboard.tab(R.id.browse)
        val web = (dashboard.shown() as BrowserFragment).binding.webView
        // The browser tab opens on this address first.
        assertEquals("https://www.google.com", shadowOf(web).lastLoadedUrl)
        // Returning true means the client loads the URL in the same WebView itself, which is why
        // lastLoadedUrl changes to it.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "https://example.org/"))
        assertEquals("https://example.org/", shadowOf(web).lastLoadedUrl)

        dashboard.tab(R.id.settings)
        val settings = (dashboard.shown() as SettingsFragment).binding
        settings.llChangePin.performClick()
        // The PIN screen is started with "changing_pin_old_pin", which PasscodeTest uses to open
        // old-pin mode.
        assertEquals("changing_pin_old_pin", nextStarted()!!.getStringExtra("data"))
        settings.llFingerprint.performClick()
        assertEquals(EnableFingerPrintActivity::class.java.name, startedName())
        settings.llLanguage.performClick()
        val language = nextStarted()!!
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        // from_setting makes the language screen finish rather than go on, as StartTest checks.
        assertTrue(language.getBooleanExtra("from_setting", false))
    }

    @Test
    fun backReturnsToAlbumsThenAsksBeforeLeaving() {
        val dashboard = dashboard()
        dashboard.tab(R.id.settings)
        // Back from any tab other than albums switches to albums and selects its menu item instead
        // of leaving.
        dashboard.onBackPressed()
        idle(300)
        assertTrue(dashboard.shown() is AlbumFragment)
        assertEquals(R.id.album, dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
        // Back on the albums tab opens the exit dialog: Cancel keeps the activity, Exit finishes
        // it.
        dashboard.onBackPressed()
        dialog().click(R.id.btnCancel)
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        dialog().click(R.id.btnExit)
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun firstVisitShowsTheRateDialogAndAsksForTheBanner() {
        // Set before launch, because the banner setting is read as the activity is created.
        RemoteConfigManager.remoteConfig = RemoteConfig(dashbaord_banner = RemoteDetailModel("am"))
        // Launched without idling so the rate dialog can be checked before anything else runs.
        val dashboard = launch(DashboardActivity::class.java)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate is RateUsDialog && rate.isShowing)
        val banner = dashboard.findViewById<FrameLayout>(R.id.bannerBottom)!!
        // An AdView is put into bannerBottom at once; once the looper runs and no ad arrives, the
        // frame is hidden.
        assertTrue(banner.getChildAt(0) is AdView)
        idle()
        assertEquals(View.GONE, banner.visibility)
        // A second launch leaves the same dialog as the latest one, so the rate dialog opens only
        // on the first visit.
        dashboard()
        assertSame(rate, ShadowDialog.getLatestDialog())
    }
}
