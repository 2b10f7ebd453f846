/*
 * Holds one sort option row. It binds the row layout once when constructed and carries the click
 * callback that SortOptionsAdapter attaches to the whole row.
 */
package com.raltevo.android.vhbuildertools.refinements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.SortOptionBinding
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject

class SortOptionViewHolder(
    itemView: View, val onClickListener: (CatalogueSearchResponseObject.SortOptionObject) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val binding: SortOptionBinding = SortOptionBinding.bind(itemView)
}
