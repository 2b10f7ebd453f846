/*
 * Sets per-cell offsets for a product grid so that outer edges get the full spacing and each inner
 * gap gets half from each neighbour, giving equal gutters. The first row also gets the full top
 * spacing. The column is taken as adapter position modulo span count, not from the layout's span
 * lookup.
 */
package com.raltevo.android.vhbuildertools.productlist2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProductGridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) {
            throw Exception("PLPItemDecoration requires parent recycler to use GridLayoutManager")
        }
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        // Example with spacing 16 and 2 spans: column 0 gets left 16 and right 8, and column 1
        // gets left 8 and right 16. The gap between them is 8 + 8 = 16, the same as the outer
        // edges.
        val column = position % spanCount
        when (column) {
            1 -> {
                outRect.right = spacing
                outRect.left = spacing / 2
            }
            0 -> {
                outRect.right = spacing / 2
                outRect.left = spacing
            }
            else -> {
                outRect.right = spacing / 2
                outRect.left = spacing / 2
            }
        }
        // Positions below spanCount form the first row; every other row gets half the spacing
        // above, which adds up with the half below the row before it.
        if (position < spanCount) {
            outRect.top = spacing
            outRect.bottom = spacing / 2
        } else {
            outRect.top = spacing / 2
            outRect.bottom = spacing / 2
        }
    }
}
