/*
 * Item holder that adds nothing to VideoViewHolder beyond its view.
 */
package com.raltevo.android.vhbuildertools.productlist3

import android.view.View
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder

class RecyclerItemViewHolder(itemView: View) : VideoViewHolder(itemView) {
}
