/*
 * Shows each album as a card with a type icon, its name and the number of entries in the matching
 * folder under the app's private files directory. A long press hands the album to the supplied
 * callback. A tap goes through AdUtils.showInterWithCallback and starts ViewAlbumActivity only
 * from inside that callback, with the album serialized to JSON. The adapter holds the caller's
 * list, so updateData changes that list in place.
 */
package com.fendavex.lockerapp.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.activities.ViewAlbumActivity
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.databinding.ItemAlbumBinding
import com.fendavex.lockerapp.interfaces.OnItemClickInterface
import java.io.File

class AlbumsAdapter(
    val context: Activity,
    private val arrAlbums: ArrayList<Album>,
    private val onLongPressCallBack: OnItemClickInterface
) : RecyclerView.Adapter<AlbumsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAlbumBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)))
    }

    override fun getItemCount(): Int {
        return arrAlbums.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var album = arrAlbums[position]
        // 1 = photos, 2 = videos, anything else = documents
        when (album.type) {
            1 -> holder.binding.iv.setImageResource(R.drawable.img_album_photos)
            2 -> holder.binding.iv.setImageResource(R.drawable.img_album_videos)
            else -> holder.binding.iv.setImageResource(R.drawable.img_album_documents)
        }
        // The album's folder is looked up by its name under filesDir; a missing folder or a plain
        // file falls to the 0 items branch.
        val directory = File(context.filesDir, album.name)
        if (directory.isDirectory) {
            // Counts every entry the folder lists, subfolders included; a folder holding 3 files
            // reads "3 items".
            var count = directory.listFiles().size
            holder.binding.tvItemCount.text = "$count items"
        } else {
            holder.binding.tvItemCount.text = "0 items"
        }
        holder.binding.tvAlbumTitle.text = album.name
        holder.binding.root.setOnLongClickListener {
            onLongPressCallBack.onClick(album)
            // Returning true consumes the long press, so the click listener below does not also
            // fire for the same gesture.
            true
        }
        holder.binding.root.setOnClickListener {
           var id = RemoteConfigManager.remoteConfig?.album_folder_inter?.value
            AdUtils.showInterWithCallback(context,"${id}"){
                var intent = Intent(context, ViewAlbumActivity::class.java)
                // The album travels as Gson JSON under the "data" key, so the receiving side has
                // to parse that same key and type.
                intent.putExtra("data", Gson().toJson(album))
                context.startActivity(intent)
            }
        }
    }

    /**
     * Replaces the contents of the shared list but sends no change notification, so callers must
     * notify the adapter afterwards for rows to refresh.
     */
    fun updateData(newDataList: ArrayList<Album>) {
        arrAlbums.clear()
        arrAlbums.addAll(newDataList)
    }
}
