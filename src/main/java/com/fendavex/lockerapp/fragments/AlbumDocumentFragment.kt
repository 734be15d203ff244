/*
 * Lists and imports documents for one album kept in the app's internal storage. The album comes
 * from the hosting activity's "data" extra, parsed from JSON into Album, and its name selects a
 * directory under filesDir. Tapping add checks storage permission, then opens the system document
 * picker. The picker callback copies the chosen content into that directory. Misc.importingImages
 * is set true when the picker opens and cleared when its result arrives. Each onResume rebuilds
 * the grid from the files found in the directory.
 */
package com.fendavex.lockerapp.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.fendavex.lockerapp.adapters.DocumentAdapter
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.FragmentAlbumDocumentBinding
import com.fendavex.lockerapp.objects.Misc
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AlbumDocumentFragment : Fragment() {
    lateinit var binding: FragmentAlbumDocumentBinding

    /**
     * Requested at runtime only below Android R, through ActivityCompat.requestPermissions with
     * request code 30.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is created.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Misc.importingImages = false
        // A cancelled pick copies nothing, but importingImages has already been cleared above for
        // either outcome.
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without a content URI ends the callback with nothing copied.
            val uri = result.data?.data ?: return@registerForActivityResult
            val album = Gson().fromJson(
                requireActivity().intent.getStringExtra("data"),
                Album::class.java
            )
            // mkdir creates only this one level, which is enough because filesDir itself already
            // exists.
            val myDir = File(requireContext().filesDir, album.name)
            if (!myDir.exists()) {
                val success = myDir.mkdir()
                if (success) {
                    Log.d("logKey", "Dir Created")
                } else Log.e("logKey", "Dir Not Created")
            }

            val ext = Misc.getfileExtension(requireContext(), uri)
            Log.d("logKey", "Ext: $ext")
            val inputStream = requireContext().contentResolver.openInputStream(uri)

            // Create a file in the internal storage directory
            val filesDir = requireContext().filesDir
            // The name joins the URI path's last segment, the current millis and the extension.
            // For example, segment "report.pdf", millis 123 and ext "pdf" give
            // "report.pdf123.pdf". The timestamp stops a repeated import of the same document from
            // overwriting the earlier copy.
            val outputFile = File(
                filesDir,
                album.name + "/" + File(uri.path!!).name + "${System.currentTimeMillis()}" + "." + ext
            )
            val outputStream = FileOutputStream(outputFile)

            // Copy the contents of the file to the internal storage
            val buffer = ByteArray(1024)
            var length: Int
            try {
                // The read result goes into length inside the condition, so the loop writes each
                // chunk of up to 1024 bytes and stops when read returns -1 at end of stream.
                while (inputStream?.read(buffer).also { length = it!! } != -1) {
                    outputStream.write(buffer, 0, length)
                }
            } catch (e: IOException) {
                // A failed copy leaves no partial file behind.
                outputFile.delete()
                e.printStackTrace()
            } finally {
                // Both streams are closed, after a full copy or a failed one.
                inputStream?.close()
                outputStream.close()
            }
            Log.d("logKey", "Output file: ${outputFile.absolutePath}")

        }

    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAlbumDocumentBinding.inflate(layoutInflater, container, false)
        // Back goes to the hosting activity, which handles leaving this screen.
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btnAdd.setOnClickListener {
            getDocument()
        }

        return binding.root
    }

    /**
     * The picker opens only when permission checks pass; otherwise permission is requested and the
     * user has to tap add again.
     */
    private fun getDocument() {
        if (checkPermissionForReadExternalStorage()) {
            launchFilePicker()
        } else {
            requestPermission()
        }
    }


    /**
     * From Android R up this returns true without any check. Below R, both read and write storage
     * permissions have to be granted.
     */
    private fun checkPermissionForReadExternalStorage(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true
        } else {
            val readStorageAllow = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                requireContext().applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writeStorageAllow = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                requireContext().applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return readStorageAllow && writeStorageAllow
        }
    }

    /**
     * From Android R up, a dialog that cannot be cancelled leads to the all-files-access settings
     * screen. Below R, the read and write permissions are requested at runtime.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AlertDialog.Builder(requireContext())
                .setTitle("Permission")
                .setMessage("Please give the Storage permission")
                .setPositiveButton(android.R.string.yes) { _, _ ->

                    try {
                        val intent = Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        intent.addCategory("android.intent.category.DEFAULT")

                        // The "package:<name>" URI opens the settings entry for this app itself.
                        intent.data = Uri.parse(
                            String.format(
                                "package:%s", requireContext().applicationContext.packageName
                            )
                        )
                        activityResultLauncher.launch(intent)
                    } catch (e: Exception) {
                        // If launching the package-specific screen throws, the same settings
                        // action is launched without a package URI.
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        activityResultLauncher.launch(intent)

                    }
                }
                .setCancelable(false)
                .show()


        } else {

            ActivityCompat.requestPermissions(
                requireActivity(), permissions, 30
            )
        }
    }

    private fun launchFilePicker() {
        val mimeTypes = arrayOf("application/pdf", "text/plain", "application/msword")

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        filePickerLauncher.launch(intent)
        Misc.importingImages = true
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt 100 ms after each resume, which also picks up files just imported by
        // the picker; a fragment that has left its activity by then skips it.
        Handler(Looper.getMainLooper()).postDelayed({
            // The album is parsed again on each resume, so the title and directory follow the
            // activity's current "data" extra.
            if (!isAdded) return@postDelayed
            val album = Gson().fromJson(
                requireActivity().intent.getStringExtra("data"),
                Album::class.java
            )
            binding.tvTitle.text = album.name


            val myDir = File(requireContext().filesDir, album.name)

            val listFile = ArrayList<String>()
            // The empty view is hidden once at least one regular file is found. An existing
            // directory holding no files leaves its visibility as it was.
            if (myDir.isDirectory) {
                val files = myDir.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.isFile) {
                            Log.d("logKey", "Files ${file.name}")
                            listFile.add(file.absolutePath)
                            binding.llEmpty.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llEmpty.visibility = View.VISIBLE
                }
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }

            // The grid has three columns.
            binding.rvDocuments.layoutManager = GridLayoutManager(requireContext(), 3)
            // Paths are shown in the reverse of the order listFiles returned them.
            listFile.reverse()
            binding.rvDocuments.adapter = DocumentAdapter(requireContext(), listFile)

        }, 100)

    }

}
