/*
 * Second intro page; firstAd false picks the other kept intro ad.
 */
package com.fendavex.lockerapp.fragments

import com.fendavex.lockerapp.R

class Intro2 : Intro1(
    R.drawable.img_intro_2, "Locked with a PIN",
    "Only your PIN opens the app, and it locks again when you come back to it.", false
)
