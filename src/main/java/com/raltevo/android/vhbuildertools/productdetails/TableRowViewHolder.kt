/*
 * Holds the table-row binding so that the adapter can set the name and value views.
 */
package com.raltevo.android.vhbuildertools.productdetails

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ProductDetailsTableRowBinding

internal class TableRowViewHolder(val binding: ProductDetailsTableRowBinding) : RecyclerView.ViewHolder(binding.root)
