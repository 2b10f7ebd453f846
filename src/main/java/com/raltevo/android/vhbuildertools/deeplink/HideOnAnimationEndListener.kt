/*
 * Animator listener that hides its view when an animation ends and ignores start, cancel and
 * repeat.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.animation.Animator
import android.view.View

class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        // Resets alpha to 1 so the view is fully opaque the next time it is made visible.
        view.alpha = 1f
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
