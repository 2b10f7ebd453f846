/*
 * Holder that shows an email row and passes the tap to a callback.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.EmailAddressBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

class MailViewHolder(
    val binding: EmailAddressBinding,
    val onSendMail: (String, String) -> Unit
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.emailAddressView.text = loyaltyObject.title
        binding.emailAddressView.setOnClickListener {
            // Passes urlLink first and title second, turning each null into an empty string.
            onSendMail(loyaltyObject.urlLink.orEmpty(), loyaltyObject.title.orEmpty())
        }
    }
}
