/*
 * Onboarding screen where the user picks which kinds of content to keep: Photos, Videos or
 * Documents. Each tile flips its own flag and redraws itself. The continue button reads the three
 * flags, turns them into albums, saves them with Misc.saveAlbums and then opens PasscodeActivity.
 * If no tile is selected, a toast is shown and nothing is saved.
 */
package com.fendavex.lockerapp.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.ActivityOnBordingBinding
import com.fendavex.lockerapp.objects.Misc

class OnBordingActivity : AppCompatActivity() {
    /**
     * Selection flags for the three tiles. All three start false, are flipped only by the tile
     * click listeners and are read only when continue is tapped.
     */
    var  rect1_photos= false
    var  rect2_videos= false
    var  rect3_docs=false

    private lateinit var binding : ActivityOnBordingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBordingBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)

        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so back leaves the app instead of returning to an earlier screen.
        binding.back.setOnClickListener {
            finishAffinity()
        }

        binding.btnSelectContinue.setOnClickListener {
            Log.d("Onboargin Selction", "Photos: $rect1_photos")
            Log.d("Onboargin Selction", "videos: $rect2_videos")
            Log.d("Onboargin Selction", "doc: $rect3_docs")

            // With no flag set the album list would be empty, so the else branch shows a toast and
            // neither saves nor navigates.
            if (rect1_photos || rect2_videos || rect3_docs) {

                // Albums are added in fixed order Photos, Videos, Documents with types 1, 2 and 3,
                // whatever order the tiles were tapped in.
                val list = arrayListOf<Album>()
                if (rect1_photos) {
                    // The first argument is the clock time in milliseconds when the album is
                    // built; 1, 2 and 3 are the type numbers paired with each name.
                    list.add(Album(System.currentTimeMillis(), "Photos", 1))
                }
                if (rect2_videos) {
                    list.add(Album(System.currentTimeMillis(), "Videos", 2))
                }
                if (rect3_docs) {
                    list.add(Album(System.currentTimeMillis(), "Documents", 3))
                }
                // The albums are saved before the passcode screen starts. This activity is not
                // finished, so it stays on the back stack.
                Misc.saveAlbums(this@OnBordingActivity, list)

                startActivity(Intent(this,PasscodeActivity :: class.java))

            } else {
                Toast.makeText(this, "Please select at least one type.", Toast.LENGTH_LONG).show()
            }

        }

        // Each tap inverts the flag and then styles the tile from the new value: selected uses the
        // gradient background and the selected radio image, unselected restores rect_unselected
        // and the empty radio. Two taps return the tile to unselected.
        binding.rect1.setOnClickListener { 
            rect1_photos = !rect1_photos
            if (rect1_photos) {
                binding.rect1.background = resources.getDrawable(R.drawable.bg_gradient_rounded_11)
                binding.rect1Radio.setImageDrawable(resources.getDrawable(R.drawable.img_selected))
            } else {
                binding.rect1.background = resources.getDrawable(R.drawable.rect_unselected)
                binding.rect1Radio.setImageDrawable(resources.getDrawable(R.drawable.img_unselected))
            }

        }
        // Same toggle as the photos tile, driving the videos flag.
        binding.rect2.setOnClickListener {
            rect2_videos = !rect2_videos
            if (rect2_videos) {
                binding.rect2.background = resources.getDrawable(R.drawable.bg_gradient_rounded_11)
                binding.rect2Radio.setImageDrawable(resources.getDrawable(R.drawable.img_selected))
            } else {
                binding.rect2.background = resources.getDrawable(R.drawable.rect_unselected)
                binding.rect2Radio.setImageDrawable(resources.getDrawable(R.drawable.img_unselected))
            }
        }


        // Same toggle again, driving the documents flag.
        binding.rect3.setOnClickListener {
            rect3_docs = !rect3_docs
            if (rect3_docs) {
                binding.rect3.background = resources.getDrawable(R.drawable.bg_gradient_rounded_11)
                binding.rect3Radio.setImageDrawable(resources.getDrawable(R.drawable.img_selected))
            } else {
                binding.rect3.background = resources.getDrawable(R.drawable.rect_unselected)
                binding.rect3Radio.setImageDrawable(resources.getDrawable(R.drawable.img_unselected))
            }
        }

    }
}
