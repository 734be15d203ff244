/*
 * Keeps process-wide flags and price strings, plus helpers that persist settings, favorites and
 * albums in SharedPreferences, and helpers that animate views and inspect files. Each stored value
 * lives in its own preferences file, whose name matches the key used inside it. Writes use apply,
 * so they go to disk asynchronously, but a read made later in the same process sees the new value
 * at once. Favorite and album lists are stored as Gson JSON arrays, and their getters write a
 * starting list on the first read so that a list is always returned. The var fields live only in
 * memory and reset whenever the process starts again.
 */
package com.fendavex.lockerapp.objects

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fendavex.lockerapp.R
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.interfaces.AnimationInterface
import java.net.URLConnection

object Misc {
    var appStartCount = 0
    var position = "position"
    const val data = "data"
    var yearlyKey = ""
    /**
     * The price strings are in-memory defaults only; assigning them stores nothing.
     */
    var yearlyPrice = "$2.99"
    var monthlyKey = ""
    var monthlyPrice = "$2.99"

    /**
     * These flags are shared across screens and hold only until the process ends.
     */
    var importingImages = false
    var isVideoPlaying = false
    var isPasscodeActivity = false

    fun setIsFirstTime(activity: Activity, isFirstTime: Boolean) {
        val prefs: SharedPreferences =
            activity.getSharedPreferences("isFirstTime", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("isFirstTime", isFirstTime)
        editor.apply()
    }

    /**
     * The default of true makes a fresh install report a first run until setIsFirstTime stores
     * false.
     */
    fun isFirstTime(activity: Activity): Boolean {
        val prefs =
            activity.getSharedPreferences("isFirstTime", Context.MODE_PRIVATE)
        return prefs.getBoolean("isFirstTime", true)
    }

    /**
     * Gson gives null when the key is missing, because fromJson of a null string returns null. In
     * that case an empty list is saved, so every later read parses "[]" instead of a missing key.
     */
    fun getFavList(context: Context): ArrayList<String> {
        val prefsName = "fav"
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val gson = Gson()
        val json: String? = sharedPref.getString(prefsName, null)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        var finalList: ArrayList<String>? = gson.fromJson(json, type)
        if (finalList == null) {
            finalList = ArrayList()
            saveFavList(context, finalList)
        } else {
            finalList = gson.fromJson(json, type)
        }
        return finalList!!
    }

    /**
     * Replaces the whole stored list each time, with no merging. For example, ["a","b"] is written
     * as that JSON text under the key "fav" in the file "fav".
     */
    fun saveFavList(context: Context, arr: ArrayList<String>) {
        val prefsName = "fav"
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        val gson = Gson()
        val json: String? = gson.toJson(arr)
        editor.putString(prefsName, json)
        editor.apply()
    }

    /**
     * On the first read this seeds a single album, built from the current time in milliseconds,
     * the name "Main Album" and 1, and persists it. Later reads return whatever saveAlbums last
     * wrote.
     */
    fun getAlbums(context: Context): ArrayList<Album> {
        val prefsName = "album"
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val gson = Gson()
        val json: String? = sharedPref.getString(prefsName, null)
        val type = object : TypeToken<ArrayList<Album?>?>() {}.type
        var finalList: ArrayList<Album>? = gson.fromJson(json, type)

        if (finalList == null) {
            finalList = ArrayList()
            finalList.add(
                Album(
                    System.currentTimeMillis(),
                    "Main Album",
                    1
                )
            )
            saveAlbums(context, finalList!!)
        } else {
            finalList = gson.fromJson(json, type)
        }
        return finalList!!
    }

    /**
     * Reads the stored value as given from its own file; the elvis operator keeps the return type
     * non-null.
     */
    fun getPin(context: Context): String {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("my_pin", Context.MODE_PRIVATE)
        return sharedPref.getString("my_pin", "") ?: ""
    }

    fun savePin(context: Context, pin: String) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("my_pin", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("my_pin", pin)
        editor.apply()
    }

    /**
     * Overwrites the full album array; getAlbums also calls this to store its seeded list.
     */
    fun saveAlbums(context: Context, arrAlbums: ArrayList<Album>) {
        val prefsName = "album"
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        val gson = Gson()
        val json: String? = gson.toJson(arrAlbums)
        editor.putString(prefsName, json)
        editor.apply()
    }

    /**
     * The view is made visible before the animation starts so the zoom is drawn. The duration
     * parameter overrides the one in the animation resource, the overshoot interpolator is applied
     * only on request, and the callback runs when the animation ends.
     */
    fun zoomInView(
        view: View,
        context: Context,
        duration: Int = 250,
        callback: AnimationInterface? = null,
        isInterpolator: Boolean = false
    ) {
        view.visibility = View.VISIBLE
        val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
        anim.duration = duration.toLong()
        if (isInterpolator) {
            anim.interpolator = OvershootInterpolator()
        }
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                callback?.onAnimationComplete()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(anim)
    }

    /**
     * The view is set to GONE only in onAnimationEnd, after the callback runs, so the callback
     * still sees the view visible. The animation is started again below, after its listener is
     * attached.
     */
    fun zoomOutView(
        view: View,
        context: Context,
        duration: Int = 250,
        callback: AnimationInterface? = null
    ) {
        val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
        anim.duration = duration.toLong()
        view.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                callback?.onAnimationComplete()
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(anim)
    }

    /**
     * A negative angle rotates from its absolute value back to 0, and a positive one from 0 to the
     * angle; both pivot on the view's centre. For example, -90 runs from 90 to 0, and 45 runs from
     * 0 to 45.
     */
    fun rotateView(view: View, angle: Float) {
        val r: RotateAnimation = if (angle < 0) {
            val a = angle * -1
            RotateAnimation(
                a,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        } else {
            RotateAnimation(
                0f,
                angle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        }
        // fillAfter keeps the view drawn at the end angle; without it the view would snap back
        // once the 125 ms run ends.
        r.fillAfter = true
        r.duration = 125
        r.interpolator = LinearInterpolator()
        view.startAnimation(r)
    }

    /**
     * Maps a URI to an extension through its MIME type. For example, a content URI the resolver
     * types as image/jpeg yields "jpg".
     */
    fun getfileExtension(context: Context, uri: Uri): String {
        val cR = context.contentResolver
        val mime = MimeTypeMap.getSingleton()
        // An unknown URI type or extension makes this return the literal text "null", not an empty
        // string. Callers comparing extensions get that value. A file URI has no type in the
        // resolver, so its type comes from the extension in its name.
        val type = cR.getType(uri) ?: mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        return mime.getExtensionFromMimeType(type).toString()
    }

    fun setPurchasedStatus(activity: Activity, status: Boolean) {
        val prefs: SharedPreferences =
            activity.getSharedPreferences("purchasedStatus", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("purchasedStatus", status)
        editor.apply()
    }

    /**
     * The parameter is nullable, but the !! means a null context throws NullPointerException. The
     * stored flag defaults to false.
     */
    fun getPurchasedStatus(activity: Context?): Boolean {
        val prefs =
            activity!!.getSharedPreferences("purchasedStatus", Context.MODE_PRIVATE)
        return prefs.getBoolean("purchasedStatus", false)
    }

    fun setFingerPrintStatus(activity: Activity, status: Boolean) {
        val prefs: SharedPreferences =
            activity.getSharedPreferences("fingerPrint", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("fingerPrint", status)
        editor.apply()
    }

    /**
     * Follows the same pattern as the purchase status: a null context throws, and the flag
     * defaults to false.
     */
    fun getFingerPrintStatus(activity: Context?): Boolean {
        val prefs =
            activity!!.getSharedPreferences("fingerPrint", Context.MODE_PRIVATE)
        return prefs.getBoolean("fingerPrint", false)
    }

    /**
     * Any exception in the lookup is printed, and the method then reports false.
     */
    fun checkInternetConnection(activity: Activity): Boolean {
        var isConnected = false
        try {
            val connectivityManager: ConnectivityManager =
                activity.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A device without a mobile radio gives null, which counts as not connected.
            val netInfo: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (netInfo?.state != NetworkInfo.State.CONNECTED) {
                // Wi-Fi is queried only when mobile is not connected. Either network being
                // CONNECTED counts as online.
                val netInfo2: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if (netInfo2?.state != NetworkInfo.State.CONNECTED) {
                    isConnected = false
                } else {
                    isConnected = true
                }
            } else {
                isConnected = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isConnected
    }

    /**
     * guessContentTypeFromName returns null for an unknown extension, and assigning that to the
     * non-null String throws. The catch turns this into false. For example, "clip.mp4" gives
     * video/mp4 and true, while "photo.jpg" gives image/jpeg and false.
     */
    fun isVideoFile(path: String?): Boolean {
        var isVideo = false
        try {
            val mimeType: String = URLConnection.guessContentTypeFromName(path)
            isVideo = mimeType.startsWith("video")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isVideo
    }

    const val logKey = "logKey"
    var weeklyKey = ""
    /**
     * This is an in-memory default, like the yearly and monthly prices, and nothing in this object
     * persists it.
     */
    var weeklyPrice = "$5.99"
}
