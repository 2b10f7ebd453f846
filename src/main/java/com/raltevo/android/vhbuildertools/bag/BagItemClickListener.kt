/*
 * Handles taps on a bag item. Action 0 builds and shows an edit bottom sheet through the holder's
 * BagPresenter, and any other value opens the item's product details. The sheet's options depend
 * on the item's size and colour options and on whether its sku7 is a delivery subscription item.
 * The options, binding, context and a BagEditState go into a ListSetupAction, which
 * showBottomSheet receives together with an EditSheetBackAction.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.LayoutInflater
import android.view.View
import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.bagoptions.EditSheetBackAction
import com.raltevo.android.vhbuildertools.bagoptions.ListSetupAction
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.bagedit.EditItemOption
import com.raltevo.android.vhbuildertools.bagedit.SuggestionHolder
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class BagItemClickListener(private val holder: BagItemViewHolder2, private val bagItem: LegacyBagPageObject, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        if (0 == action) {

            // holder.bagOptions must be a BagPresenter or the cast throws. Its fragment supplies
            // the context, strings, navigator and logger used below.
            with(holder.bagOptions as BagPresenter) {
                val binding = EditBagDrawerBottomSheetBinding.inflate(LayoutInflater.from(fragment.context))
                val context = fragment.context
                // Without a bagLogger no sheet can be shown, so the click does nothing and the
                // binding inflated above is discarded.
                val bottomSheet = fragment.bagLogger ?: return
                // This local action is the ListSetupAction and hides the constructor's Int action
                // inside this block. The fragment context must be a FragmentContextWrapper, or the
                // cast throws.
                val action = ListSetupAction(fragment.bagNavigator, binding, context as FragmentContextWrapper, bottomSheet, arrayListOf<SuggestionHolder>().apply {
                    if (bagItem.sizeOptions.isNotEmpty()) add(
                        SuggestionHolder(
                            EditItemOption.CHANGE_SIZE,
                            fragment.getString(StringResources.change_size),
                            DrawableIds.ic_size_grey
                        )
                    )

                    // Colour change needs more than one colour and a non-subscription item. For
                    // example, two colours on a normal item add the option, and one colour does
                    // not.
                    if (bagItem.colourOptions.isNotEmpty() && bagItem.colourOptions.size > 1 && !FeatureFlags.isDeliverySubscriptionItem(
                            bagItem.sku7
                        )
                    ) {
                        add(
                            SuggestionHolder(
                                EditItemOption.CHANGE_COLOUR,
                                fragment.getString(StringResources.change_colour),
                                DrawableIds.ic_colour_palette_grey
                            )
                        )
                    }


                    // Subscription items get neither quantity nor save, so they show at most
                    // change size and remove.
                    if (!FeatureFlags.isDeliverySubscriptionItem(bagItem.sku7)) {
                        add(
                            SuggestionHolder(
                                EditItemOption.QUANTITY,
                                fragment.getString(StringResources.quantity), DrawableIds.ic_quantity_grey
                            )
                        )

                        add(
                            SuggestionHolder(
                                EditItemOption.SAVE,
                                fragment.getString(StringResources.swipe_save), DrawableIds.ic_heart_grey
                            )
                        )
                    }
                    // Remove is added in every case, so the option list is never empty.
                    add(
                        SuggestionHolder(
                            EditItemOption.REMOVE,
                            fragment.getString(StringResources.swipe_delete), DrawableIds.ic_bin_grey
                        )
                    )
                }, bagItem, context, BagEditState(fragment, binding))
                bottomSheet.showBottomSheet(
                    binding,
                    context,
                    action
                    , EditSheetBackAction(binding, bottomSheet)
                )

            }
        } else {
            (holder.bagOptions as BagPresenter).fragment.openProductDetails(bagItem)
        }
    }
}
