/*
 * Plays one video from a path in its arguments and keeps the shared Misc.isVideoPlaying flag in
 * step with it. The play button toggles between start and pauseVideo. Playback ending and the page
 * pausing also go through pauseVideo, so each stop clears the flag and restores the play icon.
 */
package com.fendavex.lockerapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.databinding.FragmentShowVideoBinding
import com.fendavex.lockerapp.objects.Misc

/** One video page of PreviewMediaActivity; starts paused, the slideshow waits while it plays. */
class ShowVideoFragment : Fragment() {
    lateinit var binding: FragmentShowVideoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowVideoBinding.inflate(layoutInflater, container, false)
        binding.videoView.setVideoPath(requireArguments().getString("path"))
        binding.ivPlayPause.setOnClickListener {
            if (binding.videoView.isPlaying) {
                pauseVideo()
            } else {
                binding.videoView.start()
                // Set together with start so code outside this page can see that a video is
                // running.
                Misc.isVideoPlaying = true
                binding.ivPlayPause.setImageResource(R.drawable.ic_round_pause_24)
            }
        }
        // Reaching the end clears the flag as well; otherwise the slideshow would keep waiting on
        // a finished video.
        binding.videoView.setOnCompletionListener { pauseVideo() }
        return binding.root
    }

    private fun pauseVideo() {
        binding.videoView.pause()
        Misc.isVideoPlaying = false
        binding.ivPlayPause.setImageResource(R.drawable.ic_round_play_arrow_24)
    }

    // Leaving the page stops the video so the slideshow can go on.
    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    companion object {
        fun newInstance(path: String): ShowVideoFragment {
            val fragment = ShowVideoFragment()
            fragment.arguments = Bundle().apply { putString("path", path) }
            return fragment
        }
    }
}
