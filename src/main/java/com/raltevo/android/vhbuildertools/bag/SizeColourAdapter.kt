/*
 * Shows size or colour choices as a list of rows, marking out-of-stock rows and ticking the row
 * whose display name matches the current selection. A tap on a row passes its option object to the
 * listener given to the adapter, and each view holder carries that listener.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BagSizeOptionBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOptionObject

class SizeColourAdapter(
    private val sizeColourList: List<SizeColourSelectorOptionObject>,
    private val selectedSizeColour: String,
    private val onClickListener: (SizeColourSelectorOptionObject) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return sizeColourList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sizeColourList[position]
        // onCreateViewHolder only creates SizeColourViewHolder, so the logging branch acts as a
        // guard.
        if (holder is SizeColourViewHolder) {
            // Enabled state, visibility and the listener are all set on each bind, because
            // recycled rows keep whatever the previous item left.
            holder.binding.root.isEnabled = !item.isOutOfStock
            item.displayName.let { sizeColourName ->
                holder.binding.titleText.apply {
                    text = sizeColourName
                    // Tracks stock state in both directions, matching the root's enabled state.
                    isEnabled = !item.isOutOfStock
                }
            }
            holder.binding.stockText.apply {
                visibility = if (item.isOutOfStock) View.VISIBLE else View.GONE
            }
            // The tick needs both a name match and stock, so with selection "12", an out-of-stock
            // "12" row shows no tick.
            holder.binding.iconView.visibility =
                if (item.displayName == selectedSizeColour && !item.isOutOfStock) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener { _ ->
                holder.onClickListener(item)
            }
        } else {
            AppLogger.d("Unable to bind item as it doesn't match the expected view holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BagSizeOptionBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SizeColourViewHolder(
            binding = binding,
            onClickListener = onClickListener
        )
    }
}
