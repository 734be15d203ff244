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

class Intro2 : Fragment() {
    lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        binding.iv.setImageResource(R.drawable.img_intro_2)
        binding.tvTitle.text = "Locked with a PIN"
        binding.tvDescription.text = "Only your PIN opens the app, and it locks again when you come back to it."
        binding.btnNext.setOnClickListener {
            (requireActivity() as IntroActivity).moveToNextPage()
        }
        AdmobNativeAd.showIntroNative(requireActivity(), false, binding.nativeFrame)
        return binding.root
    }
}
