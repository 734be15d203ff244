package com.fendavex.lockerapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.activities.IntroActivity
import com.fendavex.lockerapp.ads.AdmobNativeAd
import com.fendavex.lockerapp.databinding.FragmentIntroBinding

/**
 * The first intro page; Intro2 to Intro4 are the same page with their own picture and texts.
 * firstAd picks the kept intro ad that the page shows (null: the page has none).
 */
open class Intro1(
    private val image: Int = R.drawable.img_intro_1,
    private val title: String = "Hide your files",
    private val description: String = "Keep your photos, videos and documents hidden in private albums.",
    private val firstAd: Boolean? = true,
    private val button: String = "Next"
) : Fragment() {
    lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        binding.iv.setImageResource(image)
        binding.tvTitle.text = title
        binding.tvDescription.text = description
        binding.btnNext.text = button
        // The cast requires IntroActivity as host. Anywhere else, a click throws
        // ClassCastException.
        binding.btnNext.setOnClickListener {
            (requireActivity() as IntroActivity).moveToNextPage()
        }
        // null hides the ad slot. true and false are both passed on and only choose which kept ad
        // is shown.
        if (firstAd == null) {
            binding.nativeFrame.visibility = View.GONE
        } else {
            AdmobNativeAd.showIntroNative(requireActivity(), firstAd, binding.nativeFrame)
        }
        return binding.root
    }
}
