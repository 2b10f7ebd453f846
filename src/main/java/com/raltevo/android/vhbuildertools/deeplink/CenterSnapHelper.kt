package com.raltevo.android.vhbuildertools.deeplink

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0
import androidx.recyclerview.widget.g0
import androidx.recyclerview.widget.h0

class CenterSnapHelper : c0() {

    private var verticalHelper: h0? = null
    private var horizontalHelper: g0? = null

    override fun c(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = intArrayOf(0, 0)
        // Each axis gets an offset only if the layout manager scrolls that way; the other stays
        // zero.
        if (layoutManager.d()) {
            if (horizontalHelper == null) {
                horizontalHelper = g0(layoutManager)
            }
            // Horizontal offset is the child's start edge minus the start of the padded area, so
            // the item snaps flush to the start rather than centred.
            out[0] =
                horizontalHelper!!.e(targetView) - horizontalHelper!!.k()
        } else {
            out[0] = 0
        }
        if (layoutManager.e()) {
            if (verticalHelper == null) {
                verticalHelper = h0(layoutManager)
            }
            out[1] = verticalHelper!!.e(targetView) - verticalHelper!!.k()
        } else {
            out[1] = 0
        }
        return out
    }

    override fun e(layoutManager: RecyclerView.LayoutManager): View? {
        return when {
            layoutManager is LinearLayoutManager -> {
                if (layoutManager.d()) {
                    if (horizontalHelper == null) {
                        horizontalHelper = g0(layoutManager)
                    }
                    findSnapViewWithHelper(
                        layoutManager,
                        horizontalHelper!!
                    )
                } else {
                    if (verticalHelper == null) {
                        verticalHelper = h0(layoutManager)
                    }
                    findSnapViewWithHelper(
                        layoutManager,
                        verticalHelper!!
                    )
                }
            }
            else -> super.e(layoutManager)
        }
    }

    private fun findSnapViewWithHelper(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        // Snapping is skipped entirely once the last item is visible, so the end of the list is
        // not pulled back to the start.
        if (layoutManager is LinearLayoutManager) {
            val firstChild: Int = layoutManager.N0()
            val isLastItemVisible = layoutManager.O0() == layoutManager.C() - 1
            if (firstChild == RecyclerView.NO_POSITION || isLastItemVisible) {
                return null
            }
            val child: View = layoutManager.q(firstChild)
            // Keep the first visible child if at least half of it and more than zero pixels remain
            // on screen; otherwise snap to the next one. Example: a 200px child with 120px showing
            // is kept, with 80px showing the next child is chosen.
            return if (helper.b(child) >= helper.c(child) / 2 && helper.b(
                    child
                ) > 0
            ) {
                child
            } else {
                if (layoutManager.O0() == layoutManager.C() - 1) {
                    null
                } else {
                    layoutManager.q(firstChild + 1)
                }
            }
        }
        // Non-linear layout managers fall back to the base snap view.
        return super.e(layoutManager)
    }
}
