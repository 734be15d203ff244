/*
 * Shows the intro pages in a ViewPager filled by ViewPagerAdapter. The public moveToNextPage is
 * not called in this class, and it steps forward one page per call. From index 3 onward, it passes
 * the intro_inter remote-config value and a SplashScreenActivity intent to
 * AdUtils.showInterWithIntent instead.
 */
package com.fendavex.lockerapp.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fendavex.lockerapp.adapters.ViewPagerAdapter
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.databinding.ActivityIntroBinding

class IntroActivity : AppCompatActivity() {

    lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setViews()

    }

    private fun setViews() {
        val pagerAdapter = ViewPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
    }

    fun moveToNextPage() {
        // Indexes 0 to 2 step forward, so index 2 becomes 3. The next call at index 3 leaves the
        // pager.
        if (binding.viewPager.currentItem < 3) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            AdUtils.showInterWithIntent(
                this,
                RemoteConfigManager.remoteConfig?.intro_inter?.value.toString(),
                Intent(this, SplashScreenActivity::class.java)
            )
        }
    }
}
