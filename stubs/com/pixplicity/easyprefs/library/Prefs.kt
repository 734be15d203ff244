// Stand-in for the EasyPrefs library (com.pixplicity.easyprefs.library.Prefs), which no registry
// serves: a small replacement over Android SharedPreferences, written from this app's callers.
package com.pixplicity.easyprefs.library

import android.content.Context
import android.content.SharedPreferences

object Prefs {
    private lateinit var prefs: SharedPreferences

    class Builder {
        private var context: Context? = null
        private var mode = Context.MODE_PRIVATE
        private var prefsName: String? = null
        private var useDefault = false

        fun setContext(context: Context) = apply { this.context = context }
        fun setMode(mode: Int) = apply { this.mode = mode }
        fun setPrefsName(name: String) = apply { prefsName = name }
        fun setUseDefaultSharedPreference(useDefault: Boolean) = apply { this.useDefault = useDefault }

        /** Opens the default file `<packageName>_preferences`, or the named one, for Prefs' calls. */
        fun build() {
            val ctx = context!!
            val name = prefsName.takeUnless { useDefault } ?: "${ctx.packageName}_preferences"
            prefs = ctx.getSharedPreferences(name, mode)
        }
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}
