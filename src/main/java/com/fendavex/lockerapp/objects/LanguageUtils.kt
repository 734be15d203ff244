/*
 * Builds the app's selectable language lists and applies a chosen language code to the resources'
 * locale. setLanguage reads a saved list position from Prefs, maps it through getLanguagesList to
 * a language code and hands that code to changeAppLanguage, which rewrites the Configuration
 * locale in place. The position stored under LANGUAGE_VALUE has meaning only against the fixed
 * order of getLanguagesList, so the two must change together. getEnglishList offers regional
 * English entries that all carry the same code.
 */
package com.fendavex.lockerapp.objects

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import com.fendavex.lockerapp.R
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale

object LanguageUtils {
    /**
     * Preference key names; LANGUAGE_VALUE holds the index into getLanguagesList that setLanguage
     * reads.
     */
    const val LANGUAGE_SELECTED = "LANGUAGE_SELECTED"
    const val LANGUAGE_VALUE = "LANGUAGE_VALUE"
    /**
     * Builds a Locale from the bare language code with no country, so regional variants collapse
     * to the same locale. The Configuration taken from this context's resources is mutated and
     * written back with updateConfiguration. Text that has already been drawn is not fetched again
     * by this call.
     */
    fun changeAppLanguage(language: String, context: Context) {
        Log.d("changeAppLanguage", "changeAppLanguage: $language")
        val resources: Resources = context.resources
        val dm: DisplayMetrics = resources.displayMetrics
        val conf: Configuration = resources.configuration
        conf.setLocale(Locale(language))
        resources.updateConfiguration(conf, dm)
    }

    fun setLanguage(context: Context) {
        val languageList: java.util.ArrayList<Language> = getLanguagesList()
        // Defaults to position 0, English, when nothing is saved. The stored value must lie in
        // 0..10, or the lookup below throws IndexOutOfBoundsException. Example: a saved 3 gives
        // "tr", Turkish.
        val currentPosition: Int = Prefs.getInt(LANGUAGE_VALUE, 0)
        val language: String = languageList[currentPosition].countryCode
        changeAppLanguage(language,context)
    }

    /**
     * Returns a fresh list on each call with every isSelect false, so callers may mark a selection
     * without touching other copies. List positions are the saved indexes, English 0 through
     * Japanese 10, so add new entries only at the end to keep stored choices pointing at the same
     * language.
     */
    fun getLanguagesList(): ArrayList<Language> {
        var languageList: java.util.ArrayList<Language> = java.util.ArrayList<Language>()
        languageList.add(
            Language(
                countryName = "English",
                countryCode = "en",
                countryImg = R.drawable.us_fl,
                isSelect = false
            )
        )
        languageList.add(
            Language(
                countryName = "Hindi",
                countryCode = "hi",
                countryImg = R.drawable.hi_fl,
                isSelect = false
            )
        )
        // The three-letter code "fil" is passed to Locale as is.
        languageList.add(
            Language(
                countryName = "Filipino",
                countryCode = "fil",
                countryImg = R.drawable.phil_fl,
                isSelect = false
            )
        )
        languageList.add(
            Language(
                countryName = "Turkish",
                countryCode = "tr",
                countryImg = R.drawable.tur_f,
                isSelect = false
            )
        )
        languageList.add(
            Language(
                countryName = "Russian ",
                countryCode = "ru",
                countryImg = R.drawable.rus_fl,
                isSelect = false
            )
        )
        languageList.add(
            Language(
                countryName = "Portuguese ",
                countryCode = "pt",
                countryImg = R.drawable.brazfl,
                isSelect = false
            )
        )

        languageList.add(
            Language(
                countryName = "Spanish ",
                countryCode = "es",
                countryImg = R.drawable.ic_spain,
                isSelect = false
            )
        )

        languageList.add(
            Language(
                countryName = "German",
                countryCode = "de",
                countryImg = R.drawable.ic_germany,
                isSelect = false
            )
        )

        languageList.add(
            Language(
                countryName = "Korean",
                countryCode = "ko",
                countryImg = R.drawable.ic_south_korea,
                isSelect = false
            )
        )

        languageList.add(
            Language(
                countryName = "French",
                countryCode = "fr",
                countryImg = R.drawable.ic_france,
                isSelect = false
            )
        )

        languageList.add(
            Language(
                countryName = "Japanese",
                countryCode = "ja",
                countryImg = R.drawable.ic_japan,
                isSelect = false
            )
        )

        return languageList
    }

    /**
     * Six regional English entries that share the code "en", so picking any of them applies the
     * same locale through changeAppLanguage; only the name and flag differ. Like getLanguagesList,
     * it builds a new list with nothing selected.
     */
    fun getEnglishList(): ArrayList<Language> {
        var englishList: java.util.ArrayList<Language> = java.util.ArrayList<Language>()
        englishList.add(
            Language(
                countryName = "United States",
                countryCode = "en",
                countryImg = R.drawable.us_fl,
                isSelect = false
            )
        )
        englishList.add(
            Language(
                countryName = "United Kingdom",
                countryCode = "en",
                countryImg = R.drawable.united_ic,
                isSelect = false
            )
        )
        englishList.add(
            Language(
                countryName = "Australia",
                countryCode = "en",
                countryImg = R.drawable.australia_ic,
                isSelect = false
            )
        )
        englishList.add(
            Language(
                countryName = "New Zealand",
                countryCode = "en",
                countryImg = R.drawable.new_zealand_ic,
                isSelect = false
            )
        )
        englishList.add(
            Language(
                countryName = "Singapore",
                countryCode = "en",
                countryImg = R.drawable.singapore_ic,
                isSelect = false
            )
        )

        englishList.add(
            Language(
                countryName = "South Africa",
                countryCode = "en",
                countryImg = R.drawable.south_ic,
                isSelect = false
            )
        )

        return englishList
    }
}
