package com.fendavex.lockerapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.activities.IntroActivity
import com.fendavex.lockerapp.databinding.FragmentIntroBinding

class Intro3 : Fragment() {
    lateinit var binding: FragmentIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroBinding.inflate(layoutInflater, container, false)
        binding.iv.setImageResource(R.drawable.img_intro_3)
        binding.tvTitle.text = "Unlock with your fingerprint"
        binding.tvDescription.text = "Switch on fingerprint unlock to open your albums with one touch."
        binding.btnNext.setOnClickListener {
            (requireActivity() as IntroActivity).moveToNextPage()
        }
        binding.nativeFrame.visibility = View.GONE
        return binding.root
    }
}
