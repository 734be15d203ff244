/*
 * Click listener that passes the tapped Album to the implementer.
 */
package com.fendavex.lockerapp.interfaces

import com.fendavex.lockerapp.classes.Album

interface OnItemClickInterface {
    fun onClick(album: Album)
}
