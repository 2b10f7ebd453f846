/*
 * Adapts a list of LoyaltyObject entries to RecyclerView rows, choosing the holder and layout from
 * each entry's type. getItemViewType passes the type's viewType number to onCreateViewHolder,
 * which maps it to one of five holder and binding pairs and falls back to the bold text pair.
 * items can be reassigned, and the caller must then notify the adapter, as FaqFragment does.
 */
package com.raltevo.android.vhbuildertools.loyaltyfaq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.LoyaltyFaqBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyImageViewBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyLogoBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltySubtitleBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyTitleViewBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType
import com.raltevo.android.vhbuildertools.loyaltyholders.FooterTextViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.GlideImageViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.LinkViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.LoyaltyViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.RelativeImageViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.TextViewHolder2

class LoyaltyItemAdapter(var items: List<LoyaltyObject>) : RecyclerView.Adapter<LoyaltyViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This number comes back to onCreateViewHolder as viewType, so it must match one of the
        // branches there.
        return items[position].itemType.viewType
    }

    override fun onBindViewHolder(holder: LoyaltyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Branches are checked in order; if two types shared a viewType, the first matching branch
        // would win.
        return when {
            viewType == LoyaltyObjectType.BOLD_TEXT.viewType -> {
                FooterTextViewHolder(LoyaltyTitleViewBinding.inflate(inflater, parent))
            }
            viewType == LoyaltyObjectType.TEXT.viewType -> {
                TextViewHolder2(LoyaltySubtitleBinding.inflate(inflater, parent))
            }
            viewType == LoyaltyObjectType.LOGO.viewType -> {
                RelativeImageViewHolder(LoyaltyLogoBinding.inflate(inflater, parent))
            }
            viewType == LoyaltyObjectType.IMAGE.viewType -> {
                GlideImageViewHolder(LoyaltyImageViewBinding.inflate(inflater, parent))
            }
            viewType == LoyaltyObjectType.FAQ.viewType -> {
                LinkViewHolder(LoyaltyFaqBinding.inflate(inflater, parent))
            }
            else -> {
                // Unknown view types fall back to the bold text layout
                AppLogger.logger.d("Unexpected view type for LoyaltyObject")
                // The recursion goes only one level deep, because BOLD_TEXT matches the first
                // branch, so an unknown type logs once and gets the bold text holder.
                onCreateViewHolder(parent, LoyaltyObjectType.BOLD_TEXT.viewType)
            }
        }
    }

}
