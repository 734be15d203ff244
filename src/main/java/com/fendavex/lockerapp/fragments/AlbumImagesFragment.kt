/*
 * Lists the images kept in one album's folder under the app's private files directory, and adds
 * new ones from the system image picker or the camera. The album is parsed from the hosting
 * activity's "data" intent extra as JSON each time it is needed, and its name is the folder name.
 * Both result launchers write into that folder. onResume rereads the folder 100 ms later and
 * rebuilds the grid. Misc.importingImages is set true just before either launcher starts and
 * cleared when its result arrives; the permission paths launch the same way once a grant comes
 * back.
 */
package com.fendavex.lockerapp.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.fendavex.lockerapp.adapters.MediaAdapter
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.FragmentAlbumImagesBinding
import com.fendavex.lockerapp.objects.Misc
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AlbumImagesFragment : Fragment() {
    lateinit var binding: FragmentAlbumImagesBinding
    /**
     * These request codes tell onRequestPermissionsResult which prompt answered, so the grant
     * relaunches the matching action.
     */
    private val cameraPermissionRequest = 100
    private val storageReadPermissionRequest = 101

    /**
     * Picker result: each returned uri is copied byte for byte into a new file in the album
     * folder. A cancelled pick gives an empty list and only clears the flag.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            Misc.importingImages = false
            if (uris.isNotEmpty()) {
                try {
                    val album = Gson().fromJson(
                        requireActivity().intent.getStringExtra("data"),
                        Album::class.java
                    )

                    // mkdir creates one level only and a failure is only logged; the
                    // FileOutputStream below then throws FileNotFoundException, an IOException,
                    // which reaches the outer catch and its toast.
                    val mediaFolder = File(requireContext().filesDir, album.name)
                    if (!mediaFolder.exists()) {
                        if (mediaFolder.mkdir()) {
                            Log.d("logKey", "Dir Created")
                        } else {
                            Log.e("logKey", "Dir Not Created")
                        }
                    }

                    for (imageUri in uris) {
                        val inputStream = requireContext().contentResolver.openInputStream(imageUri)
                        // The name joins the uri path's last segment, the current millis and
                        // ".jpg", so a segment "42" at millis 12345 gives "4212345.jpg"; the
                        // millis keep repeated picks of one uri apart.
                        val file = File(
                            requireContext().filesDir,
                            album.name + "/" + File(imageUri.path!!).name + System.currentTimeMillis() + ".jpg"
                        )
                        val outputStream = FileOutputStream(file)

                        // A 1024-byte buffer is reused. Only bytesRead bytes are written, so a
                        // short final chunk adds no stale bytes.
                        val buffer = ByteArray(1024)
                        var bytesRead: Int

                        try {
                            // read returns -1 at end of stream, which ends the loop.
                            while (inputStream?.read(buffer).also { bytesRead = it!! } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        } catch (e: IOException) {
                            // A failed copy leaves no partial file behind.
                            file.delete()
                            // Rethrowing stops the loop, so later uris are not copied. Files
                            // already finished stay in the folder, and the outer catch shows the
                            // toast.
                            throw e
                        } finally {
                            inputStream?.close()
                            outputStream.close()
                        }

                        Log.d("logKey", "Output file: ${file.absolutePath}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(requireContext(), "Sorry some error occurred.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Misc.importingImages = false
            // An OK without the thumbnail saves nothing.
            if (result.resultCode == Activity.RESULT_OK && result.data?.extras?.get("data") is Bitmap) {
                val album = Gson().fromJson(
                    requireActivity().intent.getStringExtra("data"),
                    Album::class.java
                )

                val mediaFolder = File(requireContext().filesDir, album.name)
                if (!mediaFolder.exists()) {
                    if (mediaFolder.mkdir()) {
                        Log.d("logKey", "Dir Created")
                    } else {
                        Log.e("logKey", "Dir Not Created")
                    }
                }

                // ACTION_IMAGE_CAPTURE with no output uri returns only a small thumbnail in the
                // "data" extra; that bitmap is what gets saved.
                val photoData = result.data?.extras?.get("data") as Bitmap
                // The file name is the millis alone, with no extension, unlike picker imports.
                val imageFile = File(mediaFolder, System.currentTimeMillis().toString())
                try {
                    val fos = FileOutputStream(imageFile)
                    // JPEG at quality 100. A write failure is only printed, with no toast.
                    photoData.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumImagesBinding.inflate(layoutInflater, container, false)

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnPhoto.setOnClickListener {
            if (getStorageReadPermission()) {
                Misc.importingImages = true
                getContent.launch("image/*")
            }
        }

        binding.btnAdd.setOnClickListener {
            // blockView's visibility serves as the open or closed state of the add popup.
            if (binding.blockView.visibility == View.VISIBLE) {
                hidePopupBtn()
            } else {
                showPopupBtn()
            }
        }

        binding.blockView.setOnClickListener {
            hidePopupBtn()
        }

        binding.btnCamera.setOnClickListener {
            if (getCameraPermission()) {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // With no activity to handle the capture intent, nothing launches and the flag is
                // not set.
                if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
                    Misc.importingImages = true
                    takePicture.launch(cameraIntent)
                }
            }
        }

        return binding.root
    }

    /**
     * Returns true only when already granted. Otherwise it asks and returns false, so this click
     * does nothing and onRequestPermissionsResult starts the camera if the user grants.
     */
    private fun getCameraPermission(): Boolean {
        return if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequest)
            false
        } else {
            true
        }
    }

    private fun getStorageReadPermission(): Boolean {
        try {
            // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; earlier versions use
            // READ_EXTERNAL_STORAGE. Both share one request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (requireContext().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        storageReadPermissionRequest
                    )
                    return false
                }
            } else {
                if (requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        storageReadPermissionRequest
                    )
                    return false
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
        return true
    }

    private fun showPopupBtn() {
        // The +45 here and the -45 in hidePopupBtn undo each other, so alternating calls return
        // the add button to its angle.
        Misc.rotateView(binding.btnAdd, 45f)
        binding.blockView.visibility = View.VISIBLE
        Misc.zoomInView(binding.btnCamera, requireContext(), isInterpolator = true)
        // The photo button follows the camera button 100 ms later. The isAdded check skips it if
        // the fragment has left its activity by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) Misc.zoomInView(binding.btnPhoto, requireContext(), isInterpolator = true)
        }, 100)
    }

    private fun hidePopupBtn() {
        Misc.rotateView(binding.btnAdd, -45f)
        binding.blockView.visibility = View.GONE
        Misc.zoomOutView(binding.btnCamera, requireContext())
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) Misc.zoomOutView(binding.btnPhoto, requireContext())
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // The popup is closed on every resume, for example on return from the picker or camera.
        hidePopupBtn()

        // Delayed by 100 ms so the listing runs after the resume work; it rereads the folder each
        // time so images added by the picker or camera show up on return. A fragment that has
        // left its activity by then skips it, as do the popup's delayed steps.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            val album = Gson().fromJson(
                requireActivity().intent.getStringExtra("data"),
                Album::class.java
            )
            // The album's name is both the title shown and the folder read below.
            binding.tvTitle.text = album.name

            val mediaFolder = File(requireContext().filesDir, album.name)
            val images = ArrayList<String>()

            if (mediaFolder.isDirectory) {
                val listAllFiles = mediaFolder.listFiles()
                if (listAllFiles != null) {
                    for (file in listAllFiles) {
                        if (file.isFile) {
                            Log.d("logKey", "Files " + file.name)
                            images.add(file.absolutePath)
                            // The empty view is hidden once any regular file is found. An existing
                            // folder holding no files matches neither branch, so the empty view
                            // keeps its current visibility.
                            binding.llEmpty.visibility = View.GONE
                        }
                    }
                } else {
                    // listFiles returns null when the directory cannot be read, which is treated
                    // like an empty album.
                    binding.llEmpty.visibility = View.VISIBLE
                }
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }

            // A new three-column layout manager and a new adapter are set on each resume,
            // replacing the previous list.
            binding.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
            // The listing order is reversed before the paths go to MediaAdapter.
            images.reverse()
            binding.rvImages.adapter = MediaAdapter(requireContext(), images)
        }, 100)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested per prompt, so checking grantResults[0] is enough. An
        // empty array, from a cancelled prompt, does nothing.
        if (requestCode == cameraPermissionRequest && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
                Misc.importingImages = true
                takePicture.launch(cameraIntent)
            }
        }

        // A granted storage prompt opens the picker directly, as a click on btnPhoto would have.
        if (requestCode == storageReadPermissionRequest && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Misc.importingImages = true
            getContent.launch("image/*")
        }
    }
}
