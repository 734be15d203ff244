/*
 * Finds a MediaStore image row by its file path and deletes it through the ContentResolver.
 * deleteImage resolves the path to a row ID with a query on the DATA column, builds the content
 * URI from that ID and deletes that row. It reports the outcome as a boolean instead of throwing.
 */
package com.fendavex.lockerapp.objects

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

object ImageDeletionHelper {
    /**
     * Matches the DATA column exactly against the path and returns the first row's _ID, or null
     * when nothing matches or the query returns no cursor.
     */
    private fun getImageIdFromPath(context: Context, imagePath: String): Long? {
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = "${MediaStore.Images.Media.DATA}=?"
        val selectionArgs = arrayOf(imagePath)
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )
        return cursor?.use {
            if (it.moveToFirst()) {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                it.getLong(idIndex)
            } else {
                null
            }
        }
    }
    fun getImageIdFromUri(context: Context, imageUri: Uri): Long? {
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = "${MediaStore.Images.Media.DATA}=?"
        val selectionArgs = arrayOf(imageUri.path)

        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )
        return cursor?.use {
            if (it.moveToFirst()) {
                val idIndex = it.getColumnIndex(MediaStore.Images.Media._ID)
                it.getLong(idIndex)
            } else {
                null
            }
        }
    }
    /**
     * Returns true only when the resolver reports at least one deleted row; an unknown path, zero
     * deleted rows or any exception all yield false.
     */
    fun deleteImage(context: Context, imagePath: String): Boolean {
        var isDeleted = false
        try {
            val imageId = getImageIdFromPath(context, imagePath)
            if (imageId != null) {
                val contentResolver: ContentResolver = context.contentResolver
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)
                val rowsDeleted = contentResolver.delete(uri, null, null)
                if (rowsDeleted > 0) {
                    // Image deleted successfully
                    isDeleted = true
                }
            } else {
                Log.e("logKey","Error in deleting photo.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isDeleted
    }

}
