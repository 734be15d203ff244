/*
 * Callback a caller implements to hear that an animation finished.
 */
package com.fendavex.lockerapp.interfaces

interface AnimationInterface {
    fun onAnimationComplete()
}
