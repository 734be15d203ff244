/*
 * Full-screen white dialog that inflates ComeBackDialogBinding in onCreate and exposes the
 * binding, so callers can reach its views once the dialog has been created.
 */
package com.fendavex.lockerapp.classes

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import com.fendavex.lockerapp.databinding.ComeBackDialogBinding

class WelcomeBackDialog(private val activityContext: Context) : Dialog(activityContext) {
    /**
     * This is set only inside onCreate, so reading it before the dialog has been shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ComeBackDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComeBackDialogBinding.inflate(LayoutInflater.from(activityContext))
        setContentView(binding.root)

        val window: Window? = window
        if (window != null) {
            // Stretches the window to match the screen, then removes the decor padding and sets a
            // white background so the layout fills the window edge to edge.
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawableResource(android.R.color.white)
        }

    }
}
