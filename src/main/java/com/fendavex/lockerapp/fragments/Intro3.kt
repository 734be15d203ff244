/*
 * Third intro page; firstAd null hides the ad frame entirely.
 */
package com.fendavex.lockerapp.fragments

import com.fendavex.lockerapp.R

class Intro3 : Intro1(
    R.drawable.img_intro_3, "Unlock with your fingerprint",
    "Switch on fingerprint unlock to open your albums with one touch.", null
)
