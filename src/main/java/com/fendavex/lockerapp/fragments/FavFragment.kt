/*
 * Shows the favourites grid with an optional small native ad above it. onCreateView inflates the
 * binding and onViewCreated decides on the ad once per view. onResume reads the favourite list
 * from Misc and rebuilds the grid and its empty state each time.
 */
package com.fendavex.lockerapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fendavex.lockerapp.adapters.MediaAdapter
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.databinding.FragmentFavBinding
import com.fendavex.lockerapp.objects.Misc

class FavFragment : Fragment() {
    lateinit var binding: FragmentFavBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no remote config the chain yields null, which toString turns into the text "null",
        // so no ad is requested; the full value string is passed on to showPreNative.
        if (RemoteConfigManager.remoteConfig?.fav_native?.value.toString().contains("am_small")) {
            AdUtils.showPreNative(
                binding.nativeFrame,
                null, requireActivity(),
                RemoteConfigManager.remoteConfig?.fav_native?.value.toString()
            )
        }
    }

    // Reloaded on every resume so favourites changed in the preview show up.
    override fun onResume() {
        super.onResume()
        val favList = Misc.getFavList(requireContext())
        binding.llEmpty.visibility = if (favList.isEmpty()) View.VISIBLE else View.GONE
        // Three columns. A fresh layout manager and adapter replace the previous ones on each
        // resume.
        binding.rvFav.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvFav.adapter = MediaAdapter(requireContext(), favList)
    }
}
