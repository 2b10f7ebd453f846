/*
 * Shows the loyalty opt-out message built from a string resource and the current brand names; the
 * LoyaltyObject is not read.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.raltevo.android.vhbuildertools.binding.LoyaltyMessageBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.resources3.StringResources

class OptOutInfoViewHolder(val binding: LoyaltyMessageBinding) : LoyaltyViewHolder(binding.root) {

    override fun bind(loyaltyObject: LoyaltyObject) {
        // The current brand title is the first format argument and the perks title the second, so
        // positional placeholders in the resource receive them in that order; the result is
        // wrapped as a Spanned for the message view.
        binding.messageView.message = (
            SpannedString.valueOf(
                SpannableStringBuilder(
                    String.format(
                        binding.root.context.getString(StringResources.loyalty_opt_out_message),
                        BrandHelper.getCurrentBrandTitle(),
                        BrandHelper.getPerksTitle()
                    )
                )
            )
        )
    }
}
