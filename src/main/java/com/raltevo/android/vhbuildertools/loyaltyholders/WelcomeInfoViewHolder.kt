/*
 * Shows the fixed welcome message from resources and forwards the message view's close action to
 * the callback given at construction; the bound LoyaltyObject is not read.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.raltevo.android.vhbuildertools.binding.LoyaltyMessageBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.resources3.StringResources

class WelcomeInfoViewHolder(
    val binding: LoyaltyMessageBinding,
    val onCloseClicked: (() -> Unit)
) : LoyaltyViewHolder(binding.root) {

    override fun bind(loyaltyObject: LoyaltyObject) {
        with(binding.messageView) {
            message = (
                SpannedString.valueOf(
                    SpannableStringBuilder(
                        binding.root.context.getString(
                            StringResources.loyalty_welcome_message
                        )
                    )
                )
            )
            // Each bind assigns a fresh lambda, replacing any earlier one, and it calls whatever
            // onCloseClicked this holder was created with.
            onCloseClickListener = {
                onCloseClicked.invoke()
            }
        }
    }
}
