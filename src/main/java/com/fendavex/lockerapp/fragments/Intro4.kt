/*
 * Last intro page, without an ad; its button reads Get started.
 */
package com.fendavex.lockerapp.fragments

import com.fendavex.lockerapp.R

class Intro4 : Intro1(
    R.drawable.img_intro_4, "Favourites and private browser",
    "Mark your favourite files and browse the web privately inside the app.", null, "Get started"
)
