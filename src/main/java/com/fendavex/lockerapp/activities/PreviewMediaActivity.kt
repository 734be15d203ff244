/*
 * Full-screen pager that previews a list of media paths, with share, delete, favourite and
 * auto-play actions. The paths come in as a JSON string array in the "data" extra, and the page to
 * open comes from the Misc.position extra. A page-change callback keeps mediaPath pointing at the
 * visible item, and every toolbar action reads mediaPath only when it is tapped. The favourites
 * list is loaded once and shared by the callback and the fav button, which writes the whole list
 * back on each toggle. Sharing copies the file into filesDir/shareable and sends a FileProvider
 * URI to the system chooser.
 */
package com.fendavex.lockerapp.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.databinding.ActivityPreviewImageBinding
import com.fendavex.lockerapp.databinding.DeleteItemDialogBinding
import com.fendavex.lockerapp.fragments.ShowImgFragment
import com.fendavex.lockerapp.fragments.ShowVideoFragment
import com.fendavex.lockerapp.objects.Misc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class PreviewMediaActivity : AppCompatActivity() {

    lateinit var binding: ActivityPreviewImageBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewImageBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Gson needs the TypeToken because the element type of ArrayList<String> is erased at
        // runtime.
        val data = intent.getStringExtra("data")
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        val arrPaths: ArrayList<String> = Gson().fromJson(data, listType)

        // The adapter holds the same list object, so pager positions and arrPaths indexes match
        // one to one.
        val adapter = ImgAdapter(this, arrPaths)
        binding.viewPager.adapter = adapter


        // Path of the item currently shown in the pager
        var mediaPath = arrPaths[intent.getIntExtra(Misc.position, 0)]
        // The same list instance is read by the page callback and changed by the fav click
        // handler.
        val favList = Misc.getFavList(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled fires while dragging as well as on settle, so mediaPath and the
                // fav icon follow the page whose position is reported during the scroll.
                mediaPath = arrPaths[position]
                binding.ivFav.setImageResource(if (favList.contains(mediaPath)) R.drawable.ic_fav_fill else R.drawable.ic_fav)
            }
        })


        // Passing false jumps straight to the starting page without animating through the pages
        // before it.
        binding.viewPager.setCurrentItem(intent.getIntExtra(Misc.position, 0), false)
        
        // The pager is made visible 100 ms after the jump to the starting page has been requested.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.viewPager.visibility = View.VISIBLE
                                                   }, 100)


        binding.ivShare.setOnClickListener {

            // The file type picks both the share method and the MIME type it sends.
            if (Misc.isVideoFile(mediaPath)) {
                shareVideo(mediaPath)
            } else {
                shareImage(mediaPath)
            }
        }

        binding.ivDelete.setOnClickListener {
            val dialogBinding = DeleteItemDialogBinding.inflate(layoutInflater)
            val dialog = Dialog(this@PreviewMediaActivity)
            dialog.setContentView(dialogBinding.root)
            dialog.show()
            // The window is set up after show(): a transparent background so the dialog layout's
            // own shape shows, full width, and height wrapping the content.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                    )

            dialogBinding.btnNo.setOnClickListener {
                dialog.dismiss()
            }

            dialogBinding.btnYes.setOnClickListener {
                val file = File(mediaPath)

                // delete() returns false when the file could not be removed. In that case the
                // error toast shows and the preview stays open; on success the activity finishes.
                if (file.delete()) {
                    Toast.makeText(this@PreviewMediaActivity, "File deleted.", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                } else {
                    Toast.makeText(
                        this@PreviewMediaActivity, "Sorry some error occurred.", Toast.LENGTH_SHORT
                                  ).show()
                }
                dialog.dismiss()
            }
        }

        // The fav icon is set from the starting item here and refreshed on each page change; the
        // click handler reads mediaPath at tap time.
        if (favList.contains(mediaPath)) {
            binding.ivFav.setImageResource(R.drawable.ic_fav_fill)
        } else {
            binding.ivFav.setImageResource(R.drawable.ic_fav)
        }

        binding.ivFav.setOnClickListener {
            // Toggles membership: a path already in the list is removed, otherwise it is added,
            // and the icon follows the new state.
            if (favList.contains(mediaPath)) {
                favList.remove(mediaPath)
                binding.ivFav.setImageResource(R.drawable.ic_fav)
            } else {
                binding.ivFav.setImageResource(R.drawable.ic_fav_fill)
                favList.add(mediaPath)
            }
            Misc.saveFavList(this@PreviewMediaActivity, favList)
        }

        // Local flag captured by both the play/pause listener and the repeating task; auto-play
        // starts off.
        var isAutoPlay = false

        binding.ivPlayPause.setOnClickListener {

            // The icon is set from the state before the flip: it shows pause while auto-play is on
            // and play while it is off.
            if (isAutoPlay) {
                binding.ivPlayPause.setImageResource(R.drawable.ic_round_play_arrow_24)
            } else {
                binding.ivPlayPause.setImageResource(R.drawable.ic_round_pause_24)
            }
            isAutoPlay = !isAutoPlay
        }
        // Every 2 s the pager moves to the next page while auto-play is on and no video is
        // playing. The loop keeps running whether or not auto-play is on, until the screen is
        // destroyed.
        repeatTaskWithDelay(2000) {
            if (isAutoPlay && !Misc.isVideoPlaying) {
                try {
                    // On the last page ViewPager2 keeps the requested index within range, so
                    // auto-play stays on that page.
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun shareImage(mediaPath: String) {
        val imageFile = File(mediaPath)
        
        // Shared copies live under filesDir/shareable; the folder is created the first time it is
        // needed.
        val shareDirectory = File(filesDir, "shareable")
        if (!shareDirectory.exists()) {
            shareDirectory.mkdirs()
        }
        
        // The name is fixed, so each image share replaces the previous copy, as overwrite = true
        // allows.
        val destinationFile = File(shareDirectory, "my_image.jpg")
        // The copy runs off the main thread; the chooser opens once it is done, or a message
        // shows if it failed.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { imageFile.copyTo(destinationFile, overwrite = true) }
            } catch (e: IOException) {
                Toast.makeText(this@PreviewMediaActivity, "Sorry some error occurred.", Toast.LENGTH_SHORT).show()
                return@launch
            }
        
            // The URI points at the copy, not at the original path. getUriForFile succeeds only
            // for files under a path configured for this authority.
            val uri = FileProvider.getUriForFile(
                this@PreviewMediaActivity, "com.fendavex.lockerapp.fileprovider", destinationFile
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }
    }

    private fun shareVideo(mediaPath:String){
        val videoFile = File(mediaPath)

        val shareDirectory = File(filesDir, "shareable")
        if (!shareDirectory.exists()) {
            shareDirectory.mkdirs()
        }

        // A fixed name again, so each video share overwrites the last video copy.
        val destinationFile = File(shareDirectory, "my_video.mp4")
        // Same as images: a large video is copied off the main thread.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { videoFile.copyTo(destinationFile, overwrite = true) }
            } catch (e: IOException) {
                Toast.makeText(this@PreviewMediaActivity, "Sorry some error occurred.", Toast.LENGTH_SHORT).show()
                return@launch
            }

            val uri = FileProvider.getUriForFile(
                this@PreviewMediaActivity, "com.fendavex.lockerapp.fileprovider", destinationFile
                                                )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Video"))
        }
    }

    // Runs the task every delayMillis, starting after the first delay
    fun repeatTaskWithDelay(delayMillis: Long, task: () -> Unit) {
        // Handler() binds to the calling thread's looper, which is the main thread here because
        // onCreate makes the call.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // A destroyed screen ends the loop, so the handler no longer holds it.
                if (isDestroyed) return
                task()
                // The runnable reposts itself after each run, so runs are spaced delayMillis apart
                // plus the time the task takes.
                handler.postDelayed(this, delayMillis)
            }
        }, delayMillis)
    }

    /**
     * Back always just finishes this screen; btnBack routes through here as well.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * FragmentStateAdapter creates each page's fragment on demand from its position.
     */
    private inner class ImgAdapter(
        fa: FragmentActivity, val arrPaths: ArrayList<String>
                                  ) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return arrPaths.size
        }

        /**
         * The fragment type is chosen per path: a video fragment when Misc.isVideoFile is true,
         * otherwise an image fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return if (Misc.isVideoFile(arrPaths[position])) {
                ShowVideoFragment.newInstance(arrPaths[position])
            } else {
                ShowImgFragment.newInstance(arrPaths[position])
            }
        }
    }

}
