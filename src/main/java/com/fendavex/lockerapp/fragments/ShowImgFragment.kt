/*
 * Decodes the image at the path passed in its arguments and shows it in the page's ImageView,
 * decoding once each time the view is created.
 */
package com.fendavex.lockerapp.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.databinding.FragmentShowImgBinding

/** One image page of PreviewMediaActivity. */
class ShowImgFragment : Fragment() {
    lateinit var binding: FragmentShowImgBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowImgBinding.inflate(layoutInflater, container, false)
        // An unreadable file decodes to null and leaves the page empty.
        binding.iv.setImageBitmap(BitmapFactory.decodeFile(requireArguments().getString("path")))
        return binding.root
    }

    companion object {
        /**
         * Keeping the path in arguments lets the fragment manager recreate the page with the same
         * path; a fragment built without newInstance throws at requireArguments.
         */
        fun newInstance(path: String): ShowImgFragment {
            val fragment = ShowImgFragment()
            fragment.arguments = Bundle().apply { putString("path", path) }
            return fragment
        }
    }
}
