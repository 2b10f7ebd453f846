/*
 * Shows parcel shops in a RecyclerView. Collapsed, it shows the first three shops and a toggle
 * row; expanded, it shows every shop and the toggle. Items come from an AsyncListDiffer. Selection
 * lives both in each item's isSelected flag and in selectedPosition, which binding and selectItem
 * keep in step. Row clicks go through ParcelShopClickListener back to selectItem, while the toggle
 * row flips expanded and rebinds everything.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.binding.CcListItemBinding
import com.raltevo.android.vhbuildertools.binding.ItemCcShowMoreBinding
import com.raltevo.android.vhbuildertools.callbacks.ParcelShopCallback
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectListData
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive

class ParcelShopListAdapter(
    val callback: ParcelShopCallback,
    val showMoreText: String,
    val showLessText: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Index of the selected row in differ.currentList, or null until a selected item is bound or
     * chosen.
     */
    var selectedPosition: Int? = null
    var expanded = false
    val differ = AsyncListDiffer(this, ParcelShopDiffCallback())

    /**
     * Example: 5 shops give 4 rows collapsed (3 shops and the toggle) and 6 rows expanded; 2 shops
     * collapsed give 2 rows and no toggle.
     */
    override fun getItemCount(): Int = when {
        expanded -> differ.currentList.size + 1
        differ.currentList.size >= 3 -> 4
        else -> differ.currentList.size
    }

    /**
     * The toggle sits after the last shop when expanded and at position 3 when collapsed, matching
     * the extra row counted by getItemCount.
     */
    override fun getItemViewType(position: Int): Int = when {
        expanded && position == differ.currentList.size -> ShowMoreViewHolder.TYPE
        !expanded && position == 3 -> ShowMoreViewHolder.TYPE
        else -> ITEM_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ShowMoreViewHolder -> {
                // A full refresh is needed because both the row count and the toggle's position
                // change with expanded.
                val onToggle = { expanded = !expanded; notifyDataSetChanged() }
                with(holder.binding) {
                    if (expanded) showMoreButton.text = holder.showLessText
                    else showMoreButton.text = holder.showMoreText
                    showMoreButton.setOnClickListener { onToggle() }
                }
            }
            holder is ProductViewHolder && holder.binding is CcListItemBinding -> {
                val item = differ.currentList[position]
                with((holder.binding)) {
                    tvCcDistance.text = item.distanceMiles
                    tvCcAddress.text = buildString {
                        append(item.shopName)
                        append("\n")
                        append(
                            AddressApi
                                .fullAddress(item.address)
                        )
                    }
                    imgvCcShopImage.setImageResource(item.shopImageId)
                    // Old listeners are cleared before new ones capture this row's current
                    // position and item.
                    containerRbOption.setOnClickListener(null)
                    btnCcMapAndOpening.setOnClickListener(null)
                    if (item.isSelected) {
                        rbCcOption.isSelected = true
                        // Binding a selected item records its position, so selectItem can clear it
                        // later.
                        selectedPosition = position
                    } else {
                        rbCcOption.isSelected = false
                    }

                    containerRbOption.setOnClickListener(ParcelShopClickListener(this@ParcelShopListAdapter, position, item, 0))
                    btnCcMapAndOpening.setOnClickListener(ParcelShopClickListener(this@ParcelShopListAdapter, position, item, 1))
                    tvCcAddress.markViewSensitive()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view type picks the holder; every type other than the toggle gets a shop row.
        return if (viewType == ShowMoreViewHolder.TYPE) {
            ShowMoreViewHolder(
                binding = ItemCcShowMoreBinding.inflate(inflater, parent),
                showMoreText = showMoreText,
                showLessText = showLessText
            )
        } else {
            ProductViewHolder(CcListItemBinding.inflate(inflater, parent))
        }
    }

    /**
     * Clears the previous selection first and then marks the new one, so reselecting the same
     * position leaves it selected. Both rows are notified so their radio state is rebound.
     */
    fun selectItem(position: Int) {
        selectedPosition?.let {
            differ.currentList[it].isSelected = false
            notifyItemChanged(it)
        }
        differ.currentList[position].isSelected = true
        notifyItemChanged(position)
        selectedPosition = position
    }


    /**
     * Both checks use equals, so an item whose data changes counts as a different item, not as an
     * updated one.
     */
    class ParcelShopDiffCallback : DiffUtil.ItemCallback<ClickAndCollectListData>() {
        override fun areItemsTheSame(
            oldItem: ClickAndCollectListData,
            newItem: ClickAndCollectListData
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ClickAndCollectListData,
            newItem: ClickAndCollectListData
        ): Boolean = oldItem == newItem
    }

    class ShowMoreViewHolder(
        val binding: ItemCcShowMoreBinding,
        val showMoreText: String,
        val showLessText: String,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Differs from ITEM_TYPE, so getItemViewType and onCreateViewHolder can tell the two rows
         * apart.
         */
        companion object {
            const val TYPE = 1
        }
    }
}
