/*
 * Plain holder for a line-break row or a blank fallback view, with nothing to bind.
 */
package com.raltevo.android.vhbuildertools.productdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class LineBreakViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
