/*
 * Snaps a RecyclerView so that the start edge of the chosen item lines up with the list's start
 * padding, on whichever axis scrolls. findSnapView picks the item and calculateDistanceToFinalSnap
 * measures how far to scroll. Both create one OrientationHelper per axis on first use and then
 * reuse it from the two nullable fields. For a LinearLayoutManager the item is the first visible
 * one or the one after it, and other layout managers fall back to LinearSnapHelper.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class CenterSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Distance is the item's decorated start minus the start padding, per axis, and 0 on an axis
     * that can't scroll; e.g. a start of -30 with padding 16 gives -46, scrolling back 46 pixels.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = intArrayOf(0, 0)
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            out[0] =
                horizontalHelper!!.getDecoratedStart(targetView) - horizontalHelper!!.startAfterPadding
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            out[1] = verticalHelper!!.getDecoratedStart(targetView) - verticalHelper!!.startAfterPadding
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return when {
            // A list that scrolls horizontally uses the horizontal helper; every other
            // LinearLayoutManager is treated as vertical.
            layoutManager is LinearLayoutManager -> {
                if (layoutManager.canScrollHorizontally()) {
                    if (horizontalHelper == null) {
                        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                    }
                    findSnapViewWithHelper(
                        layoutManager,
                        horizontalHelper!!
                    )
                } else {
                    if (verticalHelper == null) {
                        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                    }
                    findSnapViewWithHelper(
                        layoutManager,
                        verticalHelper!!
                    )
                }
            }
            else -> super.findSnapView(layoutManager)
        }
    }

    private fun findSnapViewWithHelper(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstChild: Int = layoutManager.findFirstVisibleItemPosition()
            val isLastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            // Returning null leaves the list where it is, so nothing snaps when no item is visible
            // or the last item is already fully shown.
            if (firstChild == RecyclerView.NO_POSITION || isLastItemVisible) {
                return null
            }
            val child: View = layoutManager.findViewByPosition(firstChild) ?: return null
            // Keeps the first visible item when at least half of it still shows: with a
            // measurement of 200, an end at 120 keeps it, while an end at 80 picks the next
            // position.
            return if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(
                    child
                ) > 0
            ) {
                child
            } else {
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    null
                } else {
                    layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        }
        return super.findSnapView(layoutManager)
    }
}
