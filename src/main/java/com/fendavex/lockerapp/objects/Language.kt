/*
 * Selectable language entry; isSelect is mutable for marking the chosen item.
 */
package com.fendavex.lockerapp.objects

data class Language(
    val countryName: String,
    val countryCode: String,
    val countryImg: Int,
    var isSelect: Boolean = false
)
