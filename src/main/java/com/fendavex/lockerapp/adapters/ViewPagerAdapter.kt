/*
 * Supplies four intro pages to a ViewPager2, creating a new fragment for each position when the
 * pager asks for it.
 */
package com.fendavex.lockerapp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fendavex.lockerapp.fragments.Intro1
import com.fendavex.lockerapp.fragments.Intro2
import com.fendavex.lockerapp.fragments.Intro3
import com.fendavex.lockerapp.fragments.Intro4

class ViewPagerAdapter(activity : FragmentActivity) : FragmentStateAdapter(activity){

    override fun getItemCount(): Int {
        // Fixes the pager to positions 0 through 3.
        return 4
    }
    override fun createFragment(position: Int): Fragment {

        when(position){
            0-> return Intro1()
            1-> return Intro2()
            2-> return Intro3()
            3-> return Intro4()
            else ->{
                // Any position outside 0 to 3 falls back to the first intro page.
                return Intro1()
            }
        }
    }

}
