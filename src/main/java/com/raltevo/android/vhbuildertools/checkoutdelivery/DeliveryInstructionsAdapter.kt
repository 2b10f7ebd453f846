/*
 * Turns a list of DeliveryInstruction items into RecyclerView rows of two kinds, chosen by each
 * item's itemType. getItemViewType maps each item to one of the two view types, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the item to whichever holder class it
 * received. Only title holders are given the selection callback; paragraph holders get just their
 * view.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType
import com.raltevo.android.vhbuildertools.delivery3.InstructionParagraphViewHolder
import com.raltevo.android.vhbuildertools.delivery3.InstructionTitleViewHolder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

/**
 * Adapter showing delivery instructions as selectable titles and plain paragraphs.
 *
 * @param deliveryInstruction instructions to show.
 * @param onDeliveryInstructionSelected called with the type of a clicked title item.
 */
class DeliveryInstructionsAdapter(
    private val deliveryInstruction: List<DeliveryInstruction>,
    private val onDeliveryInstructionSelected: (DeliveryInstructionType?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return deliveryInstruction.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any itemType other than 0 or 1 falls back to the title view type; for example, an item
        // with itemType 5 gets the title layout.
        return when (deliveryInstruction[position].itemType) {
            TITLE_VIEW_ITEM_TYPE -> TITLE_VIEW_ITEM_TYPE

            PARAGRAPH_VIEW_ITEM_TYPE -> PARAGRAPH_VIEW_ITEM_TYPE

            else -> TITLE_VIEW_ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until getItemCount, so the index matches an entry
        // in the list.
        val requestItem = deliveryInstruction[position]

        // The holder's class, not the item's itemType, decides which bind call runs; a holder of
        // any other class is only logged and left unbound.
        when (holder) {
            is InstructionTitleViewHolder -> holder.bind(requestItem)
            is InstructionParagraphViewHolder -> holder.bind(requestItem)
            else -> AppLogger.log("Unable to bind product details item as it doesn't match the expected view holder")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TITLE_VIEW_ITEM_TYPE -> InstructionTitleViewHolder(
                inflater.inflate(
                    LayoutIds.item_delivery_instructions_title,
                    parent,
                    false
                ), onDeliveryInstructionSelected
            )

            PARAGRAPH_VIEW_ITEM_TYPE -> InstructionParagraphViewHolder(
                inflater.inflate(
                    LayoutIds.item_delivery_instructions_paragraph,
                    parent,
                    false
                )
            )

            else -> {
                // getItemViewType returns only the two constants, so this branch runs only for a
                // view type it never produced. It still returns a title holder, wrapped around an
                // empty View, so RecyclerView always receives a holder.
                AppLogger.log("unexpected item type in DeliveryInstructionsAdapter")
                return InstructionTitleViewHolder(View(parent.context),
                    onDeliveryInstructionSelected
                )
            }
        }
    }

    companion object {
        /**
         * These values are compared directly with DeliveryInstruction.itemType: 0 marks a title
         * and 1 marks a paragraph, as DeliveryInstructionsAction builds them.
         */
        private const val TITLE_VIEW_ITEM_TYPE = 0
        private const val PARAGRAPH_VIEW_ITEM_TYPE = 1
    }

}
