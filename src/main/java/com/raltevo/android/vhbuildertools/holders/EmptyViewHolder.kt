package com.raltevo.android.vhbuildertools.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for a view type an adapter does not know (inspiration/BeInspiredAdapter): a blank view,
 * nothing is bound to it.
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
