/*
 * RecyclerView holder around the given view. It keeps no state and adds no behaviour of its own.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bagoptions.BagOptions

class BagOptionsViewHolder(view: View, bagOptions: BagOptions) : RecyclerView.ViewHolder(view) {

}
