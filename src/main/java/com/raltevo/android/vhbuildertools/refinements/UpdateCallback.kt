package com.raltevo.android.vhbuildertools.refinements

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/**
 * Notifies the RefinementFilterAdapter (type 0) or the SeeAllAdapter (any other type)
 * once a new list has been applied
 */
class UpdateCallback<T>(val adapter: RecyclerView.Adapter<*>, val type: Int) : AsyncListDiffer.ListListener<T> {
    /**
     * The cast follows type, not the adapter's actual class, so a mismatched type and adapter
     * throws ClassCastException on the first list change.
     */
    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        when (type) {
            RefinementFilterAdapter.TYPE_LIST -> (adapter as RefinementFilterAdapter).onUpdateComplete()
            else -> (adapter as SeeAllAdapter).onUpdateComplete()
        }
    }
}
