/*
 * Settings screen whose rows open the PIN change, fingerprint and language screens, plus an
 * optional native ad. Click handlers are set in onCreateView before the view is returned, each
 * starting its activity from the fragment. onViewCreated then checks the remote setting for a
 * small ad. No state is kept beyond the binding.
 */
package com.fendavex.lockerapp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.activities.EnableFingerPrintActivity
import com.fendavex.lockerapp.activities.LanguageActivity
import com.fendavex.lockerapp.activities.PasscodeActivity
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment() {
    lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater, container, false)
        binding.llChangePin.setOnClickListener {
            // PasscodeActivity first asks for the old PIN, then steps through the new one.
            startActivity(
                Intent(requireContext(), PasscodeActivity::class.java)
                    .putExtra("data", "changing_pin_old_pin")
            )
        }
        binding.llFingerprint.setOnClickListener {
            // Started with no extras, unlike the other two rows.
            startActivity(Intent(requireContext(), EnableFingerPrintActivity::class.java))
        }
        binding.llLanguage.setOnClickListener {
            startActivity(
                Intent(requireContext(), LanguageActivity::class.java)
                    .putExtra("from_setting", true)
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad appears only when the setting_native value contains am_small. A missing config
        // reads as the text "null", which does not contain it.
        if (RemoteConfigManager.remoteConfig?.setting_native?.value.toString().contains("am_small")) {
            AdUtils.showPreNative(
                binding.nativeFrame,
                null, requireActivity(),
                RemoteConfigManager.remoteConfig?.setting_native?.value.toString()
            )
        }
    }
}
