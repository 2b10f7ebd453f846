package com.raltevo.android.vhbuildertools.productlist3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base [RecyclerView.ViewHolder]
 */
abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
