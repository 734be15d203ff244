/*
 * Runs the main screen: a bottom navigation bar swaps four fragments into one container, each swap
 * waiting for AdUtils to run an interstitial callback, and a floating add button opens a popup of
 * camera, gallery and new-album actions. Camera and gallery actions first pass a runtime
 * permission check; when the permission is missing it is requested, and onRequestPermissionsResult
 * relaunches the action after a grant. A camera thumbnail or the picked images open a
 * non-cancelable dialog listing image albums, and Save writes the data into a folder named after
 * the chosen album under filesDir. The chosen album is kept in selectedAlbum, which is cleared
 * each time that dialog opens, and Misc.importingImages is raised around each external launch and
 * lowered in its result callback.
 */
package com.fendavex.lockerapp.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.adapters.SelectAlbumAdaptor
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.MyBannerAds
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.ads.ShowRatingAndroidDialog
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.classes.RateUsDialog
import com.fendavex.lockerapp.databinding.ActivityDashboardBinding
import com.fendavex.lockerapp.databinding.CreateAlbumDialogBinding
import com.fendavex.lockerapp.databinding.DialogSelectAlbumBinding
import com.fendavex.lockerapp.databinding.ExitDialogBinding
import com.fendavex.lockerapp.fragments.AlbumFragment
import com.fendavex.lockerapp.fragments.BrowserFragment
import com.fendavex.lockerapp.fragments.FavFragment
import com.fendavex.lockerapp.fragments.SettingsFragment
import com.fendavex.lockerapp.interfaces.OnItemClickInterface
import com.fendavex.lockerapp.objects.Misc
import android.app.Dialog
import android.view.Window
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DashboardActivity : AppCompatActivity() {
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult
     * to tell which blocked action to relaunch.
     */
    private val cameraPermissionRequest = 100
    private val storageReadPermissionRequest = 101
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Set by a click in the album list adapter and read by the Save buttons; null means nothing
     * has been picked in the current dialog.
     */
    var selectedAlbum: Album? = null
    /**
     * Held only in this activity instance, so ProActivity opens after the first save of each
     * instance, not once per install.
     */
    var firstTime = false
    /**
     * Raised by onBackPressed just before it selects the album item itself, so the navigation
     * listener can skip its ad and fragment swap for that one selection.
     */
    var isClickBack = false
    private fun init() {
        // The first-run flag is stored through Misc and cleared right after the dialog is shown,
        // so RateUsDialog appears on the first launch only.
        if (Misc.isFirstTime(this)) {
            showRateApp()
            Misc.setIsFirstTime(this, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigationView.background = null
        // The item at index 2 is disabled, so tapping it never reaches the listener below.
        binding.bottomNavigationView.menu.getItem(2).isEnabled = false
        setCurrentFragment(AlbumFragment())
        init()
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            var showAdKey: String? = null
            when (item.itemId) {
                R.id.album -> {
                    // After a back press the album fragment is already in place, so this selection
                    // only resets the flag and shows no ad.
                    if (!isClickBack) {
                        showAdKey = RemoteConfigManager.remoteConfig?.album_inter?.value
                        AdUtils.showInterWithCallback(
                            this,
                            showAdKey.toString()
                        ) { setCurrentFragment(AlbumFragment()) }
                    } else {
                        isClickBack = false
                    }
                }

                R.id.fav -> {
                    showAdKey = RemoteConfigManager.remoteConfig?.fav_inter?.value
                    AdUtils.showInterWithCallback(
                        this, showAdKey.toString()
                    ) { setCurrentFragment(FavFragment()) }
                }

                R.id.browse -> {
                    showAdKey = RemoteConfigManager.remoteConfig?.browser_inter?.value
                    AdUtils.showInterWithCallback(
                        this, showAdKey.toString()
                    ) { setCurrentFragment(BrowserFragment()) }
                }

                R.id.settings -> {
                    showAdKey = RemoteConfigManager.remoteConfig?.setting_inter?.value
                    AdUtils.showInterWithCallback(
                        this, showAdKey.toString()
                    ) { setCurrentFragment(SettingsFragment()) }
                }
            }
            // Returning true marks the tapped item as selected at once, even though the fragment
            // is replaced only when the ad callback runs.
            true
        }


        binding.btnCamera.setOnClickListener {
            // Without the permission this only asks for it; the camera is then opened from
            // onRequestPermissionsResult after a grant.
            if (getCameraPermission()) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                try {
                    // The flag is set before launching and is cleared in the result callback (or
                    // below, if the launch fails), so it stays true while the camera screen is in front.
                    Misc.importingImages = true
                    takePicture.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Misc.importingImages = false
                    Toast.makeText(this, "Sorry some error occurred.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.btnPhoto.setOnClickListener {
            // On API 33 and later this checks READ_MEDIA_IMAGES, otherwise READ_EXTERNAL_STORAGE;
            // a refusal waits for onRequestPermissionsResult.
            if (getStorageReadPermission()) {
                Misc.importingImages = true
                getContent.launch("image/*")
            }
        }
        binding.btnAddAlbum.setOnClickListener {
            createAlbum()
        }
        binding.btnAdd.setOnClickListener {
            // The block view's visibility is the only record of whether the popup is open, so this
            // button toggles it.
            if (binding.blockView.visibility == View.VISIBLE) {
                hidePopupBtn()
            } else {
                showPopupBtn()
            }
        }
        // Tapping the overlay behind the popup closes it.
        binding.blockView.setOnClickListener { hidePopupBtn() }
        ShowRatingAndroidDialog.showRateDialog(this)
        MyBannerAds.loadAdmobAdaptiveBanner(this, binding.bannerBottom, RemoteConfigManager.remoteConfig?.dashbaord_banner?.value.toString())
    }

    /**
     * Called with no argument from the popup, or with the album selection dialog's binding when
     * opened from that dialog, in which case that dialog stays open and its list is rebuilt.
     */
    private fun createAlbum(selectDialogBinding: DialogSelectAlbumBinding? = null) {
        val binding = CreateAlbumDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        dialog.show()
        binding.radioBtnImages.isActivated = true
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            hidePopupBtn()
        }
        binding.btnCreate.setOnClickListener {
            // Only an empty field is refused; a name of spaces, or one that an album already has,
            // is accepted and added as another entry.
            if (binding.etAlbumName.text.toString() == "") {
                binding.etAlbumName.error = "Please enter album name."
            } else {
                // 1 = images, 2 = videos, 3 = anything else
                var type = 3
                when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.radioBtnImages -> {
                        type = 1
                    }

                    R.id.radioBtnVideos -> {
                        type = 2
                    }

                }
                // The album list is loaded, appended to and saved back whole; the new album's id
                // is the current time in milliseconds.
                val albums: ArrayList<Album> = Misc.getAlbums(this)
                albums.add(
                    Album(
                        System.currentTimeMillis(),
                        binding.etAlbumName.text.toString(),
                        type
                    )
                )
                Misc.saveAlbums(this, albums)
                // Replacing the fragment with a new AlbumFragment is how the album screen shows
                // the new entry.
                setCurrentFragment(AlbumFragment())
                dialog.dismiss()
                if (selectDialogBinding == null) {
                    hidePopupBtn()
                } else {
                    // The selection dialog lists only image albums, since both import paths save
                    // images, so a new video album is added but not shown here.
                    val imageAlbums: ArrayList<Album> = ArrayList()
                    for (album in albums) {
                        if (album.type == 1) {
                            imageAlbums.add(album)
                        }
                    }
                    selectDialogBinding.rvAlbums.adapter =
                        SelectAlbumAdaptor(this, imageAlbums, object : OnItemClickInterface {
                            override fun onClick(album: Album) {
                                selectedAlbum = album
                            }
                        })
                }
            }
        }
    }

    /**
     * The transaction is committed before it is returned, so a caller can't add further operations
     * to it; committing it again throws IllegalStateException.
     */
    fun setCurrentFragment(fragment: Fragment): FragmentTransaction {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragmentContainer, fragment)
        ft.commit()
        return ft
    }

    /**
     * Undoes showPopupBtn in the same order: the add button turns back 45 degrees and the three
     * actions shrink 0, 100 and 200 ms apart.
     */
    private fun hidePopupBtn() {
        Misc.rotateView(binding.btnAdd, -45f)
        binding.blockView.visibility = View.GONE
        Misc.zoomOutView(binding.btnCamera, this)
        Handler(Looper.getMainLooper()).postDelayed({ Misc.zoomOutView(binding.btnPhoto, this) },
            100)
        Handler(Looper.getMainLooper()).postDelayed({
            Misc.zoomOutView(binding.btnAddAlbum, this)
        }, 200)
    }

    private fun showPopupBtn() {
        Misc.rotateView(binding.btnAdd, 45f)
        // Showing the block view marks the popup as open for the add button and catches taps
        // outside the actions.
        binding.blockView.visibility = View.VISIBLE
        Misc.zoomInView(binding.btnCamera, this, isInterpolator = true)
        Handler(Looper.getMainLooper()).postDelayed({
            Misc.zoomInView(
                binding.btnPhoto,
                this,
                isInterpolator = true
            )
        },
            100)
        Handler(Looper.getMainLooper()).postDelayed({
            Misc.zoomInView(
                binding.btnAddAlbum,
                this,
                isInterpolator = true
            )
        }, 200)
    }

    override fun onBackPressed() {
        // On any tab but albums, back returns to the album tab instead of leaving; setting
        // selectedItemId runs the navigation listener, which sees isClickBack.
        if (binding.bottomNavigationView.selectedItemId != R.id.album) {
            setCurrentFragment(AlbumFragment())
            isClickBack = true
            binding.bottomNavigationView.selectedItemId = R.id.album
        } else {
            val exitDialogLayout = ExitDialogBinding.inflate(layoutInflater)
            val dialog = Dialog(this)
            // The title is removed before show(), while the framework still accepts features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.show()
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setBackgroundDrawableResource(R.color.color_nothing)
            // The content view is set after show(), once the window has been given its width and
            // transparent background.
            dialog.setContentView(exitDialogLayout.root)
            exitDialogLayout.btnCancel.setOnClickListener { dialog.dismiss() }
            exitDialogLayout.btnExit.setOnClickListener {
                // finishAffinity closes this activity and those below it in the task, and the
                // start counter in Misc is reset for the next launch.
                finishAffinity()
                Misc.appStartCount = 0
            }
        }
    }

    /**
     * Opens the system picker for several images at once; the callback gets the list of chosen
     * Uris.
     */
    private val getContent: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris -> // Handle the returned Uris
            Misc.importingImages = false
            // Only an empty list closes the popup; a non-empty or null list opens the album
            // dialog, and saveImagesToAlbum copies nothing for null.
            if (uris != null && uris.isEmpty()) {
                hidePopupBtn()
            } else {
                selectAlbumForSavingImages(uris)
            }
        }
    /**
     * Launched with a plain image capture intent, so any image comes back in the result extras,
     * not in a file.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            Misc.importingImages = false
            // An OK without the thumbnail asks for no album.
            if (result.resultCode == RESULT_OK && result.data?.extras?.get("data") is Bitmap) {
                selectAlbumForSavingImageFromCamera(result)
            } else {
                hidePopupBtn()
            }
        })

    /**
     * Returns true only if CAMERA is already granted; otherwise it starts the request and returns
     * false so the caller stops.
     */
    private fun getCameraPermission(): Boolean {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequest)
            return false
        }
        return true
    }

    private fun getStorageReadPermission(): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        storageReadPermissionRequest
                    )
                    return false
                }
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        storageReadPermissionRequest
                    )
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After a grant, this launches again the action that was blocked. It also checks
        // resolveActivity, so a device with no camera app does nothing here.
        if (requestCode == cameraPermissionRequest && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                Misc.importingImages = true
                takePicture.launch(intent)
            }
        }
        if (requestCode == storageReadPermissionRequest && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Misc.importingImages = true
            getContent.launch("image/*")
        }
    }

    /**
     * Uris are held by the Save listener until the user picks an album; Cancel in the dialog drops
     * them.
     */
    private fun selectAlbumForSavingImages(uris: List<Uri>?) {
        val dialogBinding = DialogSelectAlbumBinding.inflate(layoutInflater)
        val dialog = dialogSelectAlbum(dialogBinding)
        dialogBinding.btnSave.setOnClickListener {
            if (selectedAlbum == null) {
                Toast.makeText(this, "Please select an album to save photos.", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The copy runs on the main thread and finishes before ProActivity is started.
                saveImagesToAlbum(uris, selectedAlbum!!, dialog)
                if (!firstTime) {
                    firstTime = true
                    startActivity(Intent(this, ProActivity::class.java))
                }
            }
        }
    }

    private fun dialogSelectAlbum(dialogBinding: DialogSelectAlbumBinding): Dialog {
        // Cleared so a pick from an earlier dialog can't be saved by this one.
        selectedAlbum = null
        val dialog: Dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        // Back and outside taps can't close the dialog; only Cancel, or Save with an album picked,
        // dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Same image-only filter as in createAlbum, so the list looks the same after a new album
        // is added.
        dialogBinding.rvAlbums.layoutManager = LinearLayoutManager(this)
        val albums = Misc.getAlbums(this)
        val imageAlbums = ArrayList<Album>()
        for (album in albums) {
            if (album.type == 1) {
                imageAlbums.add(album)
            }
        }
        dialogBinding.rvAlbums.adapter =
            SelectAlbumAdaptor(this, imageAlbums, object : OnItemClickInterface {
                override fun onClick(album: Album) {
                    selectedAlbum = album
                }
            })

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
            hidePopupBtn()
        }
        // Passing this binding lets createAlbum rebuild this dialog's list instead of closing the
        // popup.
        dialogBinding.btnCreateAlbum.setOnClickListener { createAlbum(dialogBinding) }
        return dialog
    }

    private fun saveImagesToAlbum(uris: List<Uri>?, album: Album, dialog: Dialog) {
        if (!uris.isNullOrEmpty()) {
            try {
                // The folder is named after the album name, not its id; if mkdir fails this is
                // only logged and the copy below still runs.
                val mediaFolder = File(filesDir, album.name)
                if (!mediaFolder.exists()) {
                    if (mediaFolder.mkdir()) {
                        Log.d("logKey", "Dir Created")
                    } else {
                        Log.e("logKey", "Dir Not Created")
                    }
                }
                for (uri in uris) {
                    val inputStream = contentResolver.openInputStream(uri)
                    // The file name is the last segment of the Uri path plus the current
                    // milliseconds plus ".jpg"; a path ending in "/57" gives "57" followed by the
                    // millisecond count and ".jpg".
                    val outputFile = File(
                        filesDir, album.name + "/" + File(
                            uri.path!!
                        ).name + System.currentTimeMillis() + ".jpg"
                    )
                    val outputStream = FileOutputStream(outputFile)
                    // The stream is copied in 1024-byte chunks until read returns -1.
                    val buffer = ByteArray(1024)
                    var length: Int
                    try {
                        while (inputStream!!.read(buffer).also { length = it } != -1) {
                            outputStream.write(buffer, 0, length)
                        }
                    } catch (e: IOException) {
                        // A failed copy leaves no partial file behind.
                        outputFile.delete()
                        // The rethrown exception reaches the outer catch, which stops the loop;
                        // files copied before it stay in the folder.
                        throw e
                    } finally {
                        inputStream?.close()
                        outputStream.close()
                    }
                    Log.d("logKey", "Output file: " + outputFile.absolutePath)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, "Sorry some error occurred.", Toast.LENGTH_SHORT).show()
            }
        }
        // The dialog is dismissed and the album list is refreshed even when nothing was copied or
        // the copy failed; a failed copy shows a toast first.
        dialog.dismiss()
        hidePopupBtn()
        setCurrentFragment(AlbumFragment())
    }

    private fun selectAlbumForSavingImageFromCamera(result: ActivityResult) {
        val dialogBinding = DialogSelectAlbumBinding.inflate(layoutInflater)
        val dialog = dialogSelectAlbum(dialogBinding)
        dialogBinding.btnSave.setOnClickListener {
            if (selectedAlbum == null) {
                Toast.makeText(this, "Please select an album to save photos.", Toast.LENGTH_SHORT)
                    .show()
            } else {
                saveCameraImagesToAlbum(result, selectedAlbum!!, dialog)
                if (!firstTime) {
                    firstTime = true
                    startActivity(Intent(this, ProActivity::class.java))
                }
            }
        }
    }

    private fun saveCameraImagesToAlbum(result: ActivityResult, album: Album, dialog: Dialog) {
        // get the image from result.getData() (convert it to bitmap)
        val mediaFolder = File(filesDir, album.name)
        if (!mediaFolder.exists()) {
            if (mediaFolder.mkdir()) {
                Log.d("logKey", "Dir Created")
            } else {
                Log.e("logKey", "Dir Not Created")
            }
        }
        // The capture intent carries no output Uri, so the camera returns only a small thumbnail
        // under the "data" extra, which the result callback has checked.
        val bitmap: Bitmap = result.data?.extras?.get("data") as Bitmap
        // The file name is the current time in milliseconds with no extension, written straight
        // into the album folder.
        val destination = File(mediaFolder, System.currentTimeMillis().toString())
        try {
            val outputStream = FileOutputStream(destination)
            // The thumbnail is written as JPEG at quality 100; an IOException is only printed, and
            // the dialog still closes with no message.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        dialog.dismiss()
        hidePopupBtn()
        setCurrentFragment(AlbumFragment())
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called only from init, on the first launch.
     */
    private fun showRateApp() {
        RateUsDialog(this).show()
    }
}
