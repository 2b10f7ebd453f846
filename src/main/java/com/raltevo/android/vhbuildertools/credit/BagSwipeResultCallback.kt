package com.raltevo.android.vhbuildertools.credit

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.bag.BagAdapter
import com.raltevo.android.vhbuildertools.bag.BagFragment

/**
 * Result of a bag item's wishlist swipe: primary is the
 * BagAdapter, secondary the swiped view holder, tertiary the BagFragment.
 */
class BagSwipeResultCallback(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = run {
        // A false result resets the item at this holder's position. The loading event with
        // false is posted in both cases.
        if (!(p1 as Boolean)) {
            val position = (secondary as RecyclerView.ViewHolder).bindingAdapterPosition
            (primary as BagAdapter).notifyItemChanged(position)
        }
        (tertiary as BagFragment).viewModel.shouldShowSpinner.value = Event(false)
        Unit
    }
}
