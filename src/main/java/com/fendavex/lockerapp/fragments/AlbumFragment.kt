/*
 * Shows the saved albums in a list and handles deleting them. A native ad is shown when remote
 * config asks for it. Each onResume builds a new AlbumsAdapter from Misc.getAlbums, and tapping an
 * item opens a confirm dialog. When the user confirms, the album is removed, the list is saved
 * through Misc.saveAlbums and the adapter is reloaded.
 */
package com.fendavex.lockerapp.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavex.lockerapp.adapters.AlbumsAdapter
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.DeleteItemDialogBinding
import com.fendavex.lockerapp.databinding.FragmentAlbumBinding
import com.fendavex.lockerapp.interfaces.OnItemClickInterface
import com.fendavex.lockerapp.objects.Misc

class AlbumFragment : Fragment() {
    lateinit var binding: FragmentAlbumBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the config or its value is null, toString() gives "null", so the ad is shown only
        // when the value contains "am_small".
        if (RemoteConfigManager.remoteConfig?.album_native?.value.toString().contains("am_small")) {
            AdUtils.showPreNative(
                binding.nativeFrame,
                null, requireActivity(),
                RemoteConfigManager.remoteConfig?.album_native?.value.toString()
            )
        }
    }

    /**
     * The confirm dialog shows this fragment's own layout. Its window is sized and restyled only
     * after show(), once the window exists.
     */
    private fun onLongClickListener(album: Album) {
        val dialogBinding = DeleteItemDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // A transparent window background lets the layout's own shape show, and the width is
        // stretched to the screen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBinding.btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnYes.setOnClickListener {
            val albums = Misc.getAlbums(requireContext())
            // At least one album always remains. With 1 album the toast is shown, and with 2 one
            // is removed, leaving 1.
            if (albums.size<2){
                Toast.makeText(requireContext(), "You can not delete last album.", Toast.LENGTH_SHORT).show()
            }
            else {
                // The album is removed from a freshly loaded list, and after saving, the adapter
                // gets a reloaded list rather than the edited one.
                albums.remove(album)
                Misc.saveAlbums(requireContext(), albums)
                adapter.updateData(Misc.getAlbums(requireContext()))
                adapter.notifyDataSetChanged()
            }
            dialog.dismiss()
        }
    }

    /**
     * The adapter is rebuilt on every resume, so album changes saved elsewhere appear on return.
     */
    override fun onResume() {
        super.onResume()
        binding.rvAlbums.layoutManager = LinearLayoutManager(requireContext())
        adapter = AlbumsAdapter(requireActivity(), Misc.getAlbums(requireContext()), object : OnItemClickInterface {
            override fun onClick(album: Album) {
                onLongClickListener(album)
            }
        })
        binding.rvAlbums.adapter = adapter
    }

    /**
     * Assigned in onResume. The delete handler uses it, and it can only run from an item click
     * after that assignment.
     */
    lateinit var adapter: AlbumsAdapter

}
