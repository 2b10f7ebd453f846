/*
 * Update listener that writes each animated integer into a RecyclerView's layout height and
 * requests layout, so an int ValueAnimator resizes the list frame by frame. With mode 0 it also
 * reveals a GONE list once the height passes zero.
 */
package com.raltevo.android.vhbuildertools.viewutils

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerHeightAnimator(
    private val recyclerView: RecyclerView,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (mode) {

            // Mode 0 also shows the list again once its height grows above zero.
            0 -> {
                // animatedValue must be an Int; a float animator would fail this cast.
                recyclerView.layoutParams.height =
                    animation.animatedValue as Int

                recyclerView.requestLayout()

                if (animation.animatedValue as Int > 0 &&
                    recyclerView.visibility == View.GONE
                ) {
                    recyclerView.visibility = View.VISIBLE
                }
            }

            else -> {
                recyclerView.layoutParams.height =
                    animation.animatedValue as Int

                recyclerView.requestLayout()
            }
        }
    }
}
