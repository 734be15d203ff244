/*
 * Lists languages with a flag, a name and a radio button. A row tap calls the click lambda, saves
 * the tapped position to Prefs under LANGUAGE_VALUE, and then rewrites every item's isSelect flag
 * so only the tapped row stays selected before the whole list is redrawn.
 */
package com.fendavex.lockerapp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendavex.lockerapp.databinding.LanguageAdpLyBinding
import com.fendavex.lockerapp.objects.Language
import com.pixplicity.easyprefs.library.Prefs

@SuppressLint("NotifyDataSetChanged")
class LanguageAdapter(var languageList: ArrayList<Language>, val click: () -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder, so it is only initialized once the first row
     * has been created.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = LanguageAdpLyBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        context = parent.context
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val data = languageList[position]
        holder.binding.languageImg.setImageResource(data.countryImg)
        holder.binding.languageTxt.setText(data.countryName)
        holder.binding.radioBtn.isChecked = data.isSelect
        holder.binding.root.setOnClickListener(View.OnClickListener {
            click()
            data.isSelect = true
            // The stored value is the list index, not a language code, so it stays meaningful only
            // while the list order is unchanged.
            Prefs.putInt("LANGUAGE_VALUE", position)
            changeLanguageOption(position)
        })
    }

    /**
     * Sets isSelect true only at the given index and false everywhere else; with four items and
     * position 2 the flags become false, false, true, false.
     */
    fun changeLanguageOption(position: Int) {
        var changeList = languageList
        changeList.forEachIndexed { index, language ->

            if (index == position) {
                changeList[index].isSelect = true
            } else {
                changeList[index].isSelect = false
            }
            Log.d(
                "select_language",
                "changeList: ${changeList[position].isSelect}" + "position is : $position and index is : $index "
            )

        }
        // changeList aliases the old list, so the new ArrayList holds the same Language objects;
        // notifyDataSetChanged then rebinds every row so each radio button shows the new flags.
        languageList = ArrayList()
        languageList.addAll(changeList)
        notifyDataSetChanged()
    }

    inner class LanguageViewHolder(val binding: LanguageAdpLyBinding) :
        RecyclerView.ViewHolder(binding.root)

}
