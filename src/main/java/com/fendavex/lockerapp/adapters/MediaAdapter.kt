/*
 * Fills a grid from a list of media file paths, marking each tile with a favourite heart and a
 * video badge. Favourite state is not kept in the adapter. Each bind and each heart tap reads the
 * list from Misc.getFavList, and any change is written back with Misc.saveFavList. A heart tap
 * also runs a short shrink-and-grow animation. A tile tap opens PreviewMediaActivity with the full
 * path list and the tapped index.
 */
package com.fendavex.lockerapp.adapters

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.activities.PreviewMediaActivity
import com.fendavex.lockerapp.databinding.ItemImageGridLayoutBinding
import com.fendavex.lockerapp.objects.Misc

class MediaAdapter(private val context: Context, private val arrPaths: ArrayList<String>) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemImageGridLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemImageGridLayoutBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_image_grid_layout, parent, false)))
    }

    override fun getItemCount(): Int {
        return arrPaths.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (Misc.getFavList(context).contains(arrPaths[position])) {
            holder.binding.ivFav.setImageResource(R.drawable.ic_fav_fill)
        } else {
            holder.binding.ivFav.setImageResource(R.drawable.ic_fav)
        }

        // Videos go through Glide, which can render a frame as the thumbnail; other files are
        // decoded at full size with BitmapFactory on the main thread.
        if (Misc.isVideoFile(arrPaths[position])) {
            Glide.with(context).load(arrPaths[position]).into(holder.binding.iv)
            holder.binding.ivIsVideo.visibility = View.VISIBLE
        } else {
            val bitmap = BitmapFactory.decodeFile(arrPaths[position])
            holder.binding.iv.setImageBitmap(bitmap)
            holder.binding.ivIsVideo.visibility = View.GONE
        }

        holder.binding.ivFav.setOnClickListener {
            // Toggles membership: a path already in the list is removed, otherwise it is added,
            // and the list is saved before the icon changes.
            if (Misc.getFavList(context).contains(arrPaths[position])) {
                var favList = Misc.getFavList(context)
                favList.remove(arrPaths[position])
                Misc.saveFavList(context, favList)
                // The icon swap waits 200 ms, the same span passed to zoomOutView, and zoomInView
                // is posted below with that same delay.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    holder.binding.ivFav.setImageResource(R.drawable.ic_fav)
                }, 200)
            } else {
                var favList = Misc.getFavList(context)
                favList.add(arrPaths[position])
                Misc.saveFavList(context, favList)
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    holder.binding.ivFav.setImageResource(R.drawable.ic_fav_fill)
                }, 200)
            }
            Misc.zoomOutView(holder.binding.ivFav, context, 200)
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                Misc.zoomInView(holder.binding.ivFav, context, 200, null, true)
            }, 200)
        }

        holder.binding.root.setOnClickListener {
            var intent = Intent(context, PreviewMediaActivity::class.java)
            // The whole path list is sent as JSON together with the tapped index under
            // Misc.position, so the preview receives every path plus the one to start from.
            intent.putExtra("data", Gson().toJson(arrPaths))
            intent.putExtra(Misc.position, position)
            context.startActivity(intent)
        }
    }
}
