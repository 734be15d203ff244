package com.fendavex.lockerapp.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.databinding.ItemDocGridLayoutBinding
import com.fendavex.lockerapp.objects.Misc
import java.io.File

/**
 * Shows documents by path and opens each through a content URI so other apps can read a private
 * file.
 */
class DocumentAdapter(private val context: Context, private val arrPaths: ArrayList<String>) : RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {


    class ViewHolder(val binding: ItemDocGridLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDocGridLayoutBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_doc_grid_layout, parent, false)))
    }

    override fun getItemCount(): Int {
        return arrPaths.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = File(arrPaths[position])
        // The extension picks the icon here and also names the shared copy below.
        val ext = Misc.getfileExtension(context, Uri.fromFile(file))

        if (ext=="pdf")
        holder.binding.iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_pdf))
        else if (ext=="txt")
            holder.binding.iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_google_docs))
        else
            holder.binding.iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_doc))

        holder.binding.root.setOnClickListener {
            // Copies go into "shareable"; the FileProvider paths must expose this folder or
            // getUriForFile throws.
            val dir = File(context.filesDir, "shareable")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Every document reuses one file name per extension, overwriting the previous copy, so
            // only the latest opened file of each type exists there.
            val shareFile = File(dir, "document.${ext}")
            file.copyTo(shareFile,true)
            val contentUri = FileProvider.getUriForFile(
                context,
                "com.fendavex.lockerapp.fileprovider",
                shareFile
            )
            val intent = Intent(Intent.ACTION_VIEW)
            // Update this to declare the appropriate MIME type if you want to show options for only particular apps
            // that support that MIME type. Alternatively, use "*/*" as the MIME type if you want to allow the user
            // to select from all available apps.
            intent.setDataAndType(contentUri, "*/*")
            // The grant lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooserIntent = Intent.createChooser(intent, "Open File with...")
            context.startActivity(chooserIntent)
        }

    }
}
