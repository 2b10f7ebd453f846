package com.raltevo.android.vhbuildertools.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder with no behaviour beyond the view it wraps.
 */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
