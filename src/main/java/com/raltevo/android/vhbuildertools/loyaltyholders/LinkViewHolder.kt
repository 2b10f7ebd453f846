/*
 * Expandable item: it shows a title and renders the subtitle from HTML into a hidden answer, which
 * each tap shows or hides.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import com.raltevo.android.vhbuildertools.binding.LoyaltyFaqBinding
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

class LinkViewHolder(
    val binding: LoyaltyFaqBinding
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleText.text = loyaltyObject.title

        // A null subtitle leaves contentText with whatever text it already had.
        loyaltyObject.subtitle?.let { subtitle ->
            binding.contentText.text = HtmlHelper.fromHtml2(subtitle)

            // Links are added only to plain URLs with no anchor tags, so anchors already built
            // from the HTML are left as they are.
            if (subtitle.contains("http") && subtitle.contains("</a>").not()) {
                Linkify.addLinks(binding.contentText, Linkify.WEB_URLS)
            }
        }

        // Every bind starts collapsed, even when a recycled view had been expanded.
        binding.contentText.visibility = View.GONE
        // Makes the link spans in the answer respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        // Tapping the item expands or collapses the answer
        binding.root.setOnClickListener {
            binding.contentText.visibility =
                if (binding.contentText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
