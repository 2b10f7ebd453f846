/*
 * Fills the Unlimited Delivery bottom sheet for three cases: the item is already in the bag, the
 * membership was never taken, or it has some other status. Each instance is a function object: the
 * caller builds it with the binding, names, flags and callbacks, then invokes it to run the
 * binding. Benefit and agreement rendering comes from UnlimitedDeliveryHelper's companion, and the
 * back and add buttons dismiss through helper.sheetViewHolder. The renewed holder is written here
 * and read again when the button is tapped, so the caller sharing that holder sees the same flag.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import android.content.Context
import android.view.View
import com.raltevo.android.vhbuildertools.binding.BottomSheetDeliveryInfoBinding
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.raltevo.android.vhbuildertools.drawables.DrawableLoader
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.unlimitedstatus.TakenStatus
import kotlin.jvm.internal.Ref

/**
 * Fills the Unlimited Delivery bottom sheet with the sign-up or renewal state.
 */
class DeliveryInfoBinder(
    private val context: Context,
    private val firstName: String,
    private val lastName: String,
    private val binding: BottomSheetDeliveryInfoBinding,
    private val helper: UnlimitedDeliveryHelper,
    private val onRenewClick: () -> Unit,
    private val alreadyInBag: Boolean,
    private val status: String,
    private val renewed: Ref.BooleanRef,
    private val showRenew: Boolean,
    private val onClick: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val name = context.getString(StringResources.delivery_info_title, firstName, lastName)
        binding.tvUnlimitedSubtitle.text = name

        binding.layoutBottomSheetTitle.titleText.text = DateUtils.formattedDate()
        binding.layoutBottomSheetTitle.backButton.setOnClickListener { helper.sheetViewHolder.dismiss() }

        UnlimitedDeliveryHelper.bindBenefits(context, binding)
        UnlimitedDeliveryHelper.bindAgreementText(context, binding, onRenewClick)

        // Being already in the bag outranks any status. The add row is hidden, a blue info message
        // is shown, and renewed is left unchanged.
        if (alreadyInBag) {
            binding.layoutAddToBag.visibility = View.GONE
            binding.layoutProvisionalCardBox.infoBoxContainer.background = DrawableLoader.getDrawable(
                context, DrawableIds.info_box_background_blue
            )
            binding.layoutProvisionalCardBox.setMessage(context.getString(StringResources.unlimited_delivery_already_in_bag))
        } else {
            // Every status other than NOT_TAKEN counts as a renewal. Renewed is set even when
            // showRenew is false and the button row is hidden.
            if (status != TakenStatus.NOT_TAKEN.value) {
                renewed.element = true
                if (showRenew) {
                    binding.btnAddToBag.text = context.getString(StringResources.status_expired_renew,
                        DateUtils.formattedDate(), firstName, lastName)
                    binding.layoutAddToBag.visibility = View.VISIBLE
                } else {
                    binding.layoutAddToBag.visibility = View.GONE
                }
            } else {
                // Here only the button text is set, so the row keeps whatever visibility the
                // layout already had.
                binding.btnAddToBag.text = context.getString(StringResources.add_be_unlimited_delivery,
                    DateUtils.formattedDate(), firstName, lastName)
            }
        }

        // The click listener is attached only if the row ended up visible. In the NOT_TAKEN case
        // that depends on the layout's existing visibility.
        if (binding.layoutAddToBag.visibility == View.VISIBLE) {
            binding.btnAddToBag.setOnClickListener {
                onClick(renewed.element)
                helper.sheetViewHolder.dismiss()
            }
        }
    }
}
