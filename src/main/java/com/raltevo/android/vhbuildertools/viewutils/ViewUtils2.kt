/*
 * Small standalone extensions for layout math, text measuring, cached screen size, and shutting
 * down dialogs and shimmer placeholders; they share no state, and Java callers reach them through
 * ViewUtils2.
 */
@file:JvmName("ViewUtils2")

package com.raltevo.android.vhbuildertools.viewutils

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper

internal fun BottomSheetPresenter.dismissDialog() {
    // Clears any earlier dismiss listener before dismissing; does nothing when there is no
    // dialog.
    dialog?.setOnDismissListener(null)
    dialog?.dismiss()
}

/**
 * Space left below this view: container 800, measured 300 and bottom margin 20 give 480. The
 * result can go negative, and it needs the view to have been measured first.
 */
internal fun View.remainingHeight(containerHeight: Int): Int {
    val viewHeight = this.measuredHeight
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    val marginBottom = layoutParams?.bottomMargin ?: 0
    return containerHeight - viewHeight - marginBottom
}

/**
 * Margins count only when the params carry them: margins 8+8 with padding 4+4 give 24.
 */
internal val View.horizontalSpace: Int
    get() {
        val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        val marginLeft = layoutParams?.marginStart ?: 0
        val marginRight = layoutParams?.marginEnd ?: 0
        return marginLeft + marginRight + this.paddingStart + this.paddingEnd
    }

/**
 * A fresh Paint copies this view's typeface and size, so the view's own paint is left alone; null
 * or empty text gives 0f.
 */
internal fun TextView.measureTextWidth(text: String?): Float {
    if (text.isNullOrEmpty()) return 0f
    val paint = Paint().apply {
        typeface = this@measureTextWidth.typeface
        textSize = this@measureTextWidth.textSize
    }
    return paint.measureText(text, 0, text.length)
}

/**
 * Reads a long saved in the screensize_filename preferences, passing 0 as the default.
 */
internal val Context.screenWidth: Int
    get() = SharedPreferencesHelper.getLong(
        this,
        "screensize_filename",
        "screenWidth",
        0L
    ).toInt()

/**
 * Height comes from the same store.
 */
internal val Context.screenHeight: Int
    get() = SharedPreferencesHelper.getLong(
        this,
        "screensize_filename",
        "screenHeight",
        0L
    ).toInt()

internal fun stopShimmers(vararg shimmers: ShimmerFrameLayout) {
    for (shimmer in shimmers) {
        // Stop the animation, then hide the shimmer if it is still shown.
        shimmer.stopShimmer()
        if (shimmer.isShimmerVisible) {
            shimmer.hideShimmer()
        }
    }
}
