/*
 * Lists albums as single-choice rows with a title, a radio button and a divider. The adapter keeps
 * the chosen position and the button now showing it. A row tap unchecks that button, checks its
 * own, stores its position and passes the album to the callback, and binding re-derives each row's
 * checked state from the stored position.
 */
package com.fendavex.lockerapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.ItemSelectAlbumBinding
import com.fendavex.lockerapp.interfaces.OnItemClickInterface

import java.util.ArrayList

class SelectAlbumAdaptor(val context: Context,private val  arrAlbums: ArrayList<Album>,val callback: OnItemClickInterface) :  RecyclerView.Adapter<SelectAlbumAdaptor.ViewHolder>(){

    private var checkButton: RadioButton? = null
    /**
     * -1 means no album is chosen yet, so no row binds as checked until the first tap.
     */
    private var checkedPosition = -1

    class ViewHolder(val binding: ItemSelectAlbumBinding): RecyclerView.ViewHolder(binding.root) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAlbumAdaptor.ViewHolder {
        // Inflated without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        return ViewHolder( ItemSelectAlbumBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_select_album, parent, false)))

    }

    override fun getItemCount() = arrAlbums.size

    override fun onBindViewHolder(holder: SelectAlbumAdaptor.ViewHolder, position: Int) {

        holder.binding.tvAlbumTitle.text = arrAlbums[position].name
        if ( position == arrAlbums.size-1){
            // Hides the divider under the last album only; a recycled holder shows it again.
            holder.binding.view.visibility = View.GONE
        } else {
            holder.binding.view.visibility = View.VISIBLE
        }
        // A recycled holder shows its own row's choice, and the chosen row's button is the one
        // the next tap clears.
        holder.binding.radioButton.isChecked = position == checkedPosition
        if (position == checkedPosition) checkButton = holder.binding.radioButton

        holder.binding.root.setOnClickListener {
            checkButton?.isChecked = false
            holder.binding.radioButton.isChecked = true
            checkButton = holder.binding.radioButton
            // The position captured at bind time is stored, so rows bound later restore the check.
            checkedPosition = position
            callback.onClick(arrAlbums[position])

        }
    }

}
