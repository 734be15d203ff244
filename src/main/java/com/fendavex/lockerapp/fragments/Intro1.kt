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

class Intro1 : Fragment() {
    lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        binding.iv.setImageResource(R.drawable.img_intro_1)
        binding.tvTitle.text = "Hide your files"
        binding.tvDescription.text = "Keep your photos, videos and documents hidden in private albums."
        binding.btnNext.setOnClickListener {
            (requireActivity() as IntroActivity).moveToNextPage()
        }
        AdmobNativeAd.showIntroNative(requireActivity(), true, binding.nativeFrame)
        return binding.root
    }
}
