/*
 * Fills the Unlimited Delivery bottom sheet for a membership that is about to expire. It sets a
 * subtitle with today's formatted date, a title whose second part is bold, and a renew button.
 * Like DeliveryInfoBinder, it is a function object that runs once when invoked, reuses
 * UnlimitedDeliveryHelper's benefit and agreement binders, and dismisses through
 * helper.sheetViewHolder.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import com.raltevo.android.vhbuildertools.binding.BottomSheetDeliveryInfoBinding
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * Fills the Unlimited Delivery bottom sheet for a membership that is expiring soon.
 */
class ExpiringSoonBinder(
    private val context: Context,
    private val binding: BottomSheetDeliveryInfoBinding,
    private val firstName: String,
    private val lastName: String,
    private val helper: UnlimitedDeliveryHelper,
    private val onRenewClick: () -> Unit,
    private val showRenew: Boolean,
    private val onLinkClick: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val name = context.getString(StringResources.expiring_soon, DateUtils.formattedDate())
        binding.tvUnlimitedSubtitle.text = name

        val benefitsNote = binding.root.context
            .getString(StringResources.delivery_info_subtitle_expiring_soon)
        val rest = binding.root.context
            .getString(StringResources.delivery_title_expiring_soon, firstName, lastName)

        // The bold span covers only the appended name text. For a 20-char note and 12-char rest,
        // the length is 32 and the span runs from 20 to 32.
        val spannable = android.text.SpannableStringBuilder()
        spannable.append(benefitsNote).append(rest)
        spannable.setSpan(
            android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
            spannable.length - rest.length,
            spannable.length,
            0
        )
        binding.tvUnlimitedTitle.setText(spannable, TextView.BufferType.SPANNABLE)

        val buttonName = context.getString(
            StringResources.status_expired_renew,
            DateUtils.formattedDate(), firstName, lastName
        )
        // The button text is set even when showRenew later hides the row.
        binding.btnAddToBag.text = buttonName

        binding.layoutBottomSheetTitle.titleText.text = DateUtils.formattedDate()

        binding.layoutBottomSheetTitle.backButton.setOnClickListener { helper.sheetViewHolder.dismiss() }

        UnlimitedDeliveryHelper.bindBenefits(context, binding)
        UnlimitedDeliveryHelper.bindAgreementText(context, binding, onRenewClick)

        // Unlike DeliveryInfoBinder, a tap here always reports true for renewal. When showRenew is
        // false, no listener is attached.
        if (showRenew) {
            binding.layoutAddToBag.visibility =
                android.view.View.VISIBLE
            binding.btnAddToBag.setOnClickListener {
                onLinkClick(true)
                helper.sheetViewHolder.dismiss()
            }
        } else {
            binding.layoutAddToBag.visibility =
                android.view.View.GONE
        }
    }
}
