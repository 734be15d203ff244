/*
 * Holds one RemoteDetailModel per named ad slot or switch, as a single value object. Every
 * property defaults to a new RemoteDetailModel(), so an instance can be built with any subset of
 * arguments, or none. Most properties are read-only, but the last three are var and can be
 * reassigned after construction.
 */
package com.fendavex.lockerapp.ads

/**
 * As a data class, equals, hashCode and copy cover all of these constructor properties, including
 * the mutable ones, so changing a var property changes equality and hash.
 */
data class RemoteConfig(
    val admob_OpenApp_ID: RemoteDetailModel = RemoteDetailModel(),

    val admob_Native_ID: RemoteDetailModel = RemoteDetailModel(),
    val admob_Native_ID2: RemoteDetailModel = RemoteDetailModel(),

    val admob_inter_id_1: RemoteDetailModel = RemoteDetailModel(),
    val admob_inter_id_2: RemoteDetailModel = RemoteDetailModel(),

    val intro_native_1_id: RemoteDetailModel = RemoteDetailModel(),
    val intro_native_2_id: RemoteDetailModel = RemoteDetailModel(),

    val admob_collapsable_id: RemoteDetailModel = RemoteDetailModel(),
    val admob_banner_id: RemoteDetailModel = RemoteDetailModel(),

    val admob_splash_native: RemoteDetailModel = RemoteDetailModel(),
    val admob_dashboard_native: RemoteDetailModel = RemoteDetailModel(),
    val exit_native: RemoteDetailModel = RemoteDetailModel(),
    val langauage_native: RemoteDetailModel = RemoteDetailModel(),
    val intro_native_1: RemoteDetailModel = RemoteDetailModel(),
    val intro_native_2: RemoteDetailModel = RemoteDetailModel(),
    val album_native: RemoteDetailModel = RemoteDetailModel(),

    val setting_native: RemoteDetailModel = RemoteDetailModel(),
    val fav_native: RemoteDetailModel = RemoteDetailModel(),

    val splash_inter: RemoteDetailModel = RemoteDetailModel(),
    val language_inter: RemoteDetailModel = RemoteDetailModel(),
    val exit_inter: RemoteDetailModel = RemoteDetailModel(),
    val intro_inter: RemoteDetailModel = RemoteDetailModel(),

    val album_inter: RemoteDetailModel = RemoteDetailModel(),
    val album_folder_inter: RemoteDetailModel = RemoteDetailModel(),
    val fav_inter: RemoteDetailModel = RemoteDetailModel(),
    val browser_inter: RemoteDetailModel = RemoteDetailModel(),
    val setting_inter: RemoteDetailModel = RemoteDetailModel(),

    var show_app_open: RemoteDetailModel = RemoteDetailModel(),
    var dashbaord_banner: RemoteDetailModel = RemoteDetailModel(),
    var is_splash_open: RemoteDetailModel = RemoteDetailModel(),
) {

    // Replaces the generated toString, so logs show only nine of the properties; the rest never
    // appear in the output.
    override fun toString(): String {
        // Entries are joined with no separator between them. exit_native is printed under the
        // label admob_exit_native.
        return "admob_OpenApp_ID : ${admob_OpenApp_ID}" + "admob_Native_ID : ${admob_Native_ID}" + "admob_Native_ID2 : ${admob_Native_ID2}" + "admob_inter_id_1 : ${admob_inter_id_1}" + "admob_inter_id_2 : ${admob_inter_id_2}" + "admob_splash_native : ${admob_splash_native}" + "admob_dashboard_native : ${admob_dashboard_native}" + "admob_exit_native : ${exit_native}" + "admob_collapsable_id :${admob_collapsable_id}"
    }
}
