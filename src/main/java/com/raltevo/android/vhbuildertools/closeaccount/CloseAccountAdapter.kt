/*
 * Turns a list of close-account items into RecyclerView rows, picking one of four holder types
 * from each item's view-type id. getItemViewType supplies the id that onCreateViewHolder maps to a
 * holder, and onBindViewHolder passes the item at that position to the holder's bind. The two
 * callbacks are not used here; they are handed to the link, guidance and outstanding-credit
 * holders. Setting items does not notify the view, so the owner must call a notify method after
 * each assignment.
 */
package com.raltevo.android.vhbuildertools.closeaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject
import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountViewType
import com.raltevo.android.vhbuildertools.closeaccountviewholder.BaseCloseAccountViewHolder
import com.raltevo.android.vhbuildertools.closeaccountviewholder.GuidanceViewHolder
import com.raltevo.android.vhbuildertools.closeaccountviewholder.LinkViewHolder
import com.raltevo.android.vhbuildertools.closeaccountviewholder.OutstandingCreditViewHolder
import com.raltevo.android.vhbuildertools.closeaccountviewholder.TextViewHolder
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountGuidanceBinding
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountLinkBinding
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountOutstandingCreditBinding
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountTextBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger

internal class CloseAccountAdapter(
    private val onUrlClicked: (String) -> Unit,
    private val onMakeAPaymentClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plain mutable list with no change notification, so replacing it without notifyDataSetChanged
     * or similar leaves the view with stale rows or out-of-range positions.
     */
    var items: List<CloseAccountNetworkObject> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The id returned here comes back as viewType in onCreateViewHolder, so each item's typeId
     * should equal one of the four typeIds matched there.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType.typeId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BaseCloseAccountViewHolder
        // subclasses; any other holder type would throw ClassCastException here.
        with(holder as BaseCloseAccountViewHolder) {
            bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCloseAccountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        with(layoutInflater) {
            return when (viewType) {
                CloseAccountViewType.OUTSTANDING_CREDIT.typeId -> OutstandingCreditViewHolder(
                    ItemCloseAccountOutstandingCreditBinding.inflate(
                        this,
                        parent,
                        false
                    ), onMakeAPaymentClick
                )
                CloseAccountViewType.ADDITIONAL_INFO_TEXT.typeId -> TextViewHolder(
                    ItemCloseAccountTextBinding.inflate(
                        this,
                        parent,
                        false
                    )
                )
                CloseAccountViewType.ADDITIONAL_INFO_LINK.typeId -> LinkViewHolder(
                    ItemCloseAccountLinkBinding.inflate(
                        this,
                        parent,
                        false
                    ), onUrlClicked
                )
                CloseAccountViewType.CLOSE_ACCOUNT_GUIDANCE.typeId -> GuidanceViewHolder(
                    ItemCloseAccountGuidanceBinding.inflate(
                        this,
                        parent,
                        false
                    ), onUrlClicked
                )
                else -> {
                    // An unmatched id, such as an item type present in the data but not handled
                    // above, is logged and then resolved through a recursive call with the text
                    // id, so the row renders as a text holder bound to that item.
                    AppLogger.d("Unexpected view type for CloseAccount")
                    onCreateViewHolder(parent, CloseAccountViewType.ADDITIONAL_INFO_TEXT.typeId)
                }
            }
        }
    }

}
