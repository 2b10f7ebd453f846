/*
 * Bottom sheet callback that cross-fades a top and a bottom view while the sheet slides, and
 * drives a fade overlay by sheet state. At offset 0 the top view is opaque and the bottom view is
 * clear; at 1 the reverse is true. Expanding fades the overlay out, hiding the sheet runs
 * onHidden, and other moving states show the overlay again.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetFadeCallback(
    private val topView: View?,
    private val bottomView: View?,
    private val notifier: BottomSheetUtils,
    private val fadeView: View,
    private val onHidden: () -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        topView?.alpha = 1f - slideOffset
        bottomView?.alpha = slideOffset
        // Only the exact offset 1, fully expanded, makes the top view invisible.
        topView?.visibility = if (slideOffset == 1f) View.INVISIBLE else View.VISIBLE
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val fade = fadeView

        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fade.animate().alpha(0f).setDuration(150)
                .setListener(HideOnAnimationEndListener(fade)).start()
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onHidden()
        } else if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
            fade.visibility = View.VISIBLE
        }
    }
}
