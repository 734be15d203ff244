/*
 * Immutable album record whose password fields default to an unprotected album.
 */
package com.fendavex.lockerapp.classes

data class Album(
        val id: Long,
        val name: String,
        val type: Int,
        val password:String = "",
        val isPasswordProtected:Boolean = false
)
