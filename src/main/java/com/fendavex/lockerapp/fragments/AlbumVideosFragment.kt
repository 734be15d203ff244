/*
 * Lists the videos stored in one album's folder under the app's private files directory and lets
 * the user add more, either by picking existing videos or by recording one with a camera app. The
 * album comes from the hosting activity's intent as a JSON "data" extra, parsed into Album; its
 * name is both the screen title and the folder name. Each launcher sets Misc.importingImages to
 * true before leaving the app and resets it when its result arrives. The copy then runs in a
 * coroutine kept in copyJob, and onResume waits on that job before listing the folder, so a video
 * just imported shows up. The add button toggles a popup holding the camera and pick buttons, and
 * blockView's visibility records whether that popup is open.
 */
package com.fendavex.lockerapp.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.fendavex.lockerapp.adapters.MediaAdapter
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.FragmentAlbumVideosBinding
import com.fendavex.lockerapp.objects.Misc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AlbumVideosFragment : Fragment() {
    private lateinit var binding: FragmentAlbumVideosBinding
    /**
     * Request codes passed to requestPermissions. The tap that starts a request returns without
     * launching anything, so after granting, the user taps the button again.
     */
    private val cameraPermissionRequest: Int = 100
    private val storageReadPermissionRequest: Int = 101
    /** The last import's copy, which the listing waits for. */
    private var copyJob: Job? = null

    /**
     * GetMultipleContents returns the chosen URIs, or an empty list when the picker is cancelled;
     * the flag is reset in both cases.
     */
    private val getContent = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
        Misc.importingImages = false
        if (!uriList.isNullOrEmpty()){
            val activity = requireActivity()
            // The copy runs on the IO dispatcher, so a large video does not freeze the screen; the
            // next listing waits for it.
            copyJob = lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val jsonStr:String? = activity.intent.getStringExtra("data")
                    val album: Album = Gson().fromJson(jsonStr,Album::class.java)
                    // mkdir creates a single level, which is enough because filesDir already
                    // exists.
                    val folder:File = File(activity.filesDir,album.name)
                    if (!folder.exists()) {
                        if (folder.mkdir()) {
                            Log.d("logKey","Dir Created")
                        } else {
                            Log.e("logKey","Dir Not Created")
                        }
                    }
                    for (uri in uriList){
                        // Attempt to copy the selected video to the app-specific directory
                        val inputStream = activity.contentResolver.openInputStream(uri)
                        // The name is the last segment of the URI path, then the current
                        // millisecond count, then ".mp4". For a path ending "/media/57", that
                        // gives "57", then the millis, then ".mp4".
                        val outputFile = File(activity.filesDir,album.name+"/"+File(uri.path!!).name+System.currentTimeMillis()+".mp4")
                        val outputStream = FileOutputStream(outputFile)
                        // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the
                        // loop.
                        val buffer = ByteArray(1024)
                        var length: Int
                        try {
                            // also stores each read count in length inside the loop condition, so
                            // write copies only the bytes actually read.
                            while (inputStream!!.read(buffer).also { length = it } != -1) {
                                outputStream.write(buffer, 0, length)
                            }
                        } catch (e: IOException) {
                            // A failed copy leaves no partial file behind.
                            outputFile.delete()
                            // Rethrowing leaves the for loop, so any URIs after the failing one
                            // are not copied, and the outer catch shows the toast.
                            throw e
                        } finally {
                            // Close streams
                            inputStream?.close()
                            outputStream.close()
                        }
                        // Video has been copied to the app-specific directory
                        Log.d("logKey", "Output file: ${outputFile.absolutePath}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A Toast has to be shown from the main thread, so the call switches off the
                    // IO dispatcher.
                    withContext(Dispatchers.Main) { Toast.makeText(activity, "Sorry some error occurred.", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
    private val takeVideo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Misc.importingImages = false
        if (result.resultCode == Activity.RESULT_OK) {
            val jsonStr:String? = requireActivity().intent.getStringExtra("data")
            val album: Album = Gson().fromJson(jsonStr,Album::class.java)
            // The folder is created before the URI check, so it can exist even when nothing is
            // saved.
            val folder:File = File(requireContext().filesDir,album.name)
            if (!folder.exists()) {
                if (folder.mkdir()) {
                    Log.d("logKey","Dir Created")
                } else {
                    Log.e("logKey","Dir Not Created")
                }
            }
            // An OK without the video's URI saves nothing.
            val videoUri = result.data?.data ?: return@registerForActivityResult
            val activity = requireActivity()
            // As for picked videos, the copy runs on the IO dispatcher; a failed copy leaves no
            // partial file and shows a toast.
            copyJob = lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Attempt to copy the captured video to the app-specific directory
                    val inputStream = activity.contentResolver.openInputStream(videoUri)
                    // Captured videos are named by the millisecond count alone, since a camera URI
                    // has no useful file name.
                    val outputFile = File(activity.filesDir,album.name+"/"+System.currentTimeMillis()+".mp4")
                    val outputStream = FileOutputStream(outputFile)
                    val buffer = ByteArray(1024)
                    var length: Int
                    try {
                        while (inputStream!!.read(buffer).also { length = it } != -1) {
                            outputStream.write(buffer, 0, length)
                        }
                    } catch (e: IOException) {
                        outputFile.delete()
                        throw e
                    } finally {
                        // Close streams
                        inputStream?.close()
                        outputStream.close()
                    }

                    // Video has been copied to the app-specific directory
                    Log.d("logKey", "Output file: ${outputFile.absolutePath}")
                } catch (e: IOException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { Toast.makeText(activity, "Sorry some error occurred.", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAlbumVideosBinding.inflate(layoutInflater,container,false)

        binding.btnBack.setOnClickListener{
            requireActivity().onBackPressed()
        }

        binding.btnPhoto.setOnClickListener{
            // Opens the picker only if the permission is already held; otherwise only the request
            // dialog appears.
            if (getStorageReadPermission()){
                Misc.importingImages = true
                getContent.launch("video/*")
            }
        }

        binding.btnAdd.setOnClickListener{
            // blockView is visible exactly while the popup is open, so its visibility decides
            // which way the button toggles.
            if (binding.blockView.visibility == View.VISIBLE){
                hidePopupBtn()
            } else {
                showPopupBtn()
            }
        }

        binding.blockView.setOnClickListener{
            hidePopupBtn()
        }

        binding.btnCamera.setOnClickListener{
            if (getCameraPermission()) {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // Ensure that there's a camera activity to handle the intent
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    Misc.importingImages = true
                    takeVideo.launch(intent)
                }
            }
        }

        return binding.root
    }

    /**
     * Returns true only when CAMERA is already granted; otherwise it starts the system request and
     * returns false right away, without waiting for the answer.
     */
    private fun getCameraPermission(): Boolean {
        var permissionGranted = true
        if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequest)
            permissionGranted = false
        }
        return permissionGranted
    }

    /**
     * From API 33 the check uses READ_MEDIA_IMAGES, and below that READ_EXTERNAL_STORAGE. It
     * returns false when a request had to be made or when any exception is thrown.
     */
    private fun getStorageReadPermission(): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (requireContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), storageReadPermissionRequest)
                    return false
                }
            } else {
                if (requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), storageReadPermissionRequest)
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    private fun showPopupBtn() {
        // Turns the add button 45 degrees and shows the blocking overlay, which closes the popup
        // when tapped.
        Misc.rotateView(binding.btnAdd,45f)
        binding.blockView.visibility = View.VISIBLE
        Misc.zoomInView(binding.btnCamera,requireContext(), isInterpolator = true)

        // The pick button appears 100 ms after the camera button, which staggers the animation.
        // The isAdded check keeps requireContext from throwing if the fragment has left its
        // activity by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) Misc.zoomInView(binding.btnPhoto,requireContext(), isInterpolator = true)
        }, 100)
    }

    private fun hidePopupBtn() {
        // Reverses showPopupBtn: it turns the button back by 45 degrees and hides the overlay and
        // both buttons with the same 100 ms stagger.
        Misc.rotateView(binding.btnAdd,-45f)
        binding.blockView.visibility = View.GONE
        Misc.zoomOutView(binding.btnCamera,requireContext())
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) Misc.zoomOutView(binding.btnPhoto,requireContext())
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // The popup is collapsed every time the screen returns, including after a picker or camera
        // result.
        hidePopupBtn()
        // Loading is deferred by 100 ms and runs after the popup collapses and after an import
        // still copying; it is dropped with the view, as are the popup's delayed steps once the
        // fragment has left its activity.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            // join returns at once when there is no job or the copy has already finished.
            copyJob?.join()
            val jsonStr:String? = requireActivity().intent.getStringExtra("data")
            val album: Album = Gson().fromJson(jsonStr,Album::class.java)
            binding.tvTitle.text = album.name
            val albumFolder = File(requireContext().filesDir,album.name)
            val pathList = ArrayList<String>()
            // llEmpty is hidden as soon as one regular file is found, and shown when the folder is
            // missing or cannot be listed.
            if (albumFolder.isDirectory) {
                val files = albumFolder.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.isFile) {
                            Log.d("logKey", "Files ${file.name}")
                            pathList.add(file.absolutePath)
                            binding.llEmpty.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llEmpty.visibility = View.VISIBLE
                }
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }

            // Three columns; a new layout manager and adapter are built on every resume, so the
            // grid reflects the folder as it is now.
            binding.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
            // Newest files first
            pathList.reverse()
            binding.rvImages.adapter = MediaAdapter(requireContext(),pathList)
        }
    }
}
