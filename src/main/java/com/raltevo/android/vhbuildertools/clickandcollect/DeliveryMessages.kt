/*
 * Holds checkout delivery state backed by a SavedStateHandle and builds the delivery choices shown
 * to the user. refreshDeliveryOptions empties deliveryOptions and records the cart's current
 * delivery mode in selectedDeliveryOption. It then appends standard, next-day and nominated-day
 * rows, either in a fixed order or in the order of the CMS delivery methods list. Each add method
 * appends at most one DeliveryOption and marks it selected when its mode matches the cart summary.
 * updateNotEligibleMessage uses filterEligibleBagObjects to find bag items that cannot take the
 * chosen mode, then publishes showSplitBag and a matching message through LiveData.
 */
package com.raltevo.android.vhbuildertools.clickandcollect

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryOption
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.adapters.DeliveryType as DeliveryType1
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal

/**
 * The fields created with getLiveData write their changes back into the handle. deliveryOptions,
 * selectedDeliveryPosition and selectedDeliveryOption are read from it only once, at construction,
 * so this class does not save later changes to them.
 */
class DeliveryMessages(val savedState: SavedStateHandle) {

    val deliveryFeatureSubText = savedState.getLiveData("delivery_deliveryFeatureSubText", "")
    @JvmField val itemNotEligibleMsg = savedState.getLiveData("delivery_itemNotEligibleMsg", "")
    @JvmField val showSplitBag = savedState.getLiveData("delivery_showSplitBag", false)
    /**
     * A missing key yields a new empty list. refreshDeliveryOptions clears and refills this same
     * instance, so anything holding the reference sees the new rows.
     */
    val deliveryOptions = savedState.get("delivery_deliveryOptions") as ArrayList<DeliveryOption>? ?: arrayListOf()
    /**
     * Defaults to the first row, 0, when nothing was saved.
     */
    var selectedDeliveryPosition = savedState.get("delivery_selectedDeliveryPosition") as Int? ?: 0
    /**
     * Stays null until refreshDeliveryOptions finds a delivery mode code on the cart summary.
     */
    var selectedDeliveryOption = savedState.get("delivery_selectedDeliveryOption") as SelectedDeliveryOption?

    val previousSelectedNomDaySlot = savedState.getLiveData<String>("delivery_previousSelectedNomDaySlot")

    /**
     * Plain MutableLiveData that is not bound to savedState, so its value is not restored after
     * recreation.
     */
    val nominatedDay = androidx.lifecycle.MutableLiveData<CheckoutCart.NominatedDaySlot?>()

    /**
     * Supplies the delivery titles and names used in both the messages and the option rows.
     */
    val labelProvider: RemoteConfigManager = RemoteConfigManager.getInstance()

    /**
     * showSplitBag is true when any item is ineligible for the given mode. The message is set even
     * when no item is ineligible, so showSplitBag decides whether it matters.
     */
    fun updateNotEligibleMessage(context: Context, bagObjects: List<BagObject>, deliveryModeCode: DeliveryType) {
        val eligibleItems = filterEligibleBagObjects(bagObjects, deliveryModeCode)
        showSplitBag.setValue(eligibleItems.isNotEmpty())
        val message = when (deliveryModeCode) {
            DeliveryType.STANDARD -> context.getString(StringResources.standard_delivery_with_dd_items)
            // EXPRESS and NOM fill the same format string with the description of their own mode.
            // SAME_DAY and any other mode give an empty message.
            DeliveryType.EXPRESS -> String.format(context.getString(StringResources.items_not_eligible), labelProvider.getDeliveryDescription(DeliveryType1.NEXT_DAY_DELIVERY))
            DeliveryType.NOM -> String.format(context.getString(StringResources.items_not_eligible), labelProvider.getDeliveryDescription(DeliveryType1.NOM))
            else -> ""
        }
        itemNotEligibleMsg.setValue(message)
    }

    /**
     * Rebuilds the whole list from the cart on each call, so it must run again after the cart
     * changes for the rows to match.
     */
    fun refreshDeliveryOptions(
        context: Context,
        data: CheckoutCart,
        isItemsAddedViaClickAndCollectMode: Boolean
    ) {
        // Clearing first stops repeated calls from appending duplicate rows.
        deliveryOptions.clear()

        val selectedDelivery = CartService.Companion.toOrderSummary(data)

        // Updates the selection only when the summary has a mode; otherwise the previous value is
        // kept.
        selectedDelivery.deliveryModeCode?.let {
            selectedDeliveryOption = SelectedDeliveryOption(it, selectedDelivery.deliveryCharge, selectedDelivery.nominatedDay)
        }

        // cms is null when the repository has no delivery info or no methods list. A non-null
        // empty list produces no rows at all.
        val cms = CmsContentRepository.getInstance(CmsContentRepository.appContext).deliveryInfo?.let { deliveryInfoConfig ->
            deliveryInfoConfig.deliveryInfo?.methods
        }

        // Without CMS config the row order is standard, next-day, then nominated day.
        if (cms == null) {
            addStandardOption(context, data, isItemsAddedViaClickAndCollectMode, selectedDelivery)
            addNextDayOption(context, data, isItemsAddedViaClickAndCollectMode, selectedDelivery)
            addNomOption(context, data, isItemsAddedViaClickAndCollectMode, selectedDelivery)
        } else {
            // The CMS list decides the row order. Unknown types are skipped, and a type listed
            // twice adds its row twice.
            cms.forEach {
                when (it.type) {
                    DeliveryType1.STANDARD_DELIVERY.type -> {
                        addStandardOption(context, data, isItemsAddedViaClickAndCollectMode, selectedDelivery)
                    }
                    DeliveryType1.NEXT_DAY_DELIVERY.type -> {
                        addNextDayOption(context, data, isItemsAddedViaClickAndCollectMode, selectedDelivery)
                    }
                    DeliveryType1.NOM.type -> {
                        addNomOption(context, data, isItemsAddedViaClickAndCollectMode, selectedDelivery)
                    }
                }
            }
        }
    }

    /**
     * Adds the standard row only when the cart has standard delivery details that carry a cost.
     */
    fun addStandardOption(context: Context, data: CheckoutCart, isItemsAddedViaClickAndCollectMode: Boolean, selectedDelivery: SelectedDeliveryMethod) {
        // Add Standard delivery option
        data.standardDeliveryDetails?.let {
            if (it.standardPandPCost != null) {
                // In click-and-collect mode both the shown price and the stored charge are forced
                // to zero. For example, a standard cost of 3.95 becomes BigDecimal.ZERO; otherwise
                // the cart cost is used for both.
                val price = PaymentHelpers.formatDeliveryCost(context, if (isItemsAddedViaClickAndCollectMode) BigDecimal.ZERO else it.standardPandPCost)
                val chargeValue = if (isItemsAddedViaClickAndCollectMode) BigDecimal.ZERO else it.standardPandPCost
                deliveryOptions.add(
                    DeliveryOption(
                        itemType = 0,
                        chargeText = price,
                        chargeValue = chargeValue,
                        selectedTitle = labelProvider.getDeliveryDescription(DeliveryType1.STANDARD_DELIVERY),
                        unselectedTitle = labelProvider.getDeliveryDescription(DeliveryType1.STANDARD_DELIVERY),
                        selectedSubtext = labelProvider.getDeliveryName(DeliveryType1.STANDARD_DELIVERY),
                        unselectedSubtext = labelProvider.getDeliveryName(DeliveryType1.STANDARD_DELIVERY),
                        showImage = false,
                        deliveryModeCode = DeliveryType.STANDARD,
                        selected = selectedDelivery.deliveryModeCode == DeliveryType.STANDARD
                    )
                )
            }

        }
    }

    fun addNextDayOption(context: Context, data: CheckoutCart, isItemsAddedViaClickAndCollectMode: Boolean, selectedDelivery: SelectedDeliveryMethod) {

        data.expressDeliveryDetails?.let {
            // Next-day also needs expressAvailableAtAddress to be exactly true; a null or false
            // value skips the row.
            if (it.expressPandPCost != null && it.expressAvailableAtAddress == true) {
                val price = PaymentHelpers.formatDeliveryCost(context, if (isItemsAddedViaClickAndCollectMode) BigDecimal.ZERO else it.expressPandPCost)
                val chargeValue = if (isItemsAddedViaClickAndCollectMode) BigDecimal.ZERO else it.expressPandPCost
                deliveryOptions.add(
                    DeliveryOption(
                        itemType = 0,
                        chargeText = price,
                        chargeValue = chargeValue,
                        selectedTitle = labelProvider.getDeliveryDescription(DeliveryType1.NEXT_DAY_DELIVERY),
                        unselectedTitle = labelProvider.getDeliveryDescription(DeliveryType1.NEXT_DAY_DELIVERY),
                        selectedSubtext = labelProvider.getDeliveryName(DeliveryType1.NEXT_DAY_DELIVERY),
                        unselectedSubtext = labelProvider.getDeliveryName(DeliveryType1.NEXT_DAY_DELIVERY),
                        selectedSubtextRead = labelProvider.getDeliveryName(DeliveryType1.NEXT_DAY_DELIVERY),
                        unselectedSubtextRead = labelProvider.getDeliveryName(DeliveryType1.NEXT_DAY_DELIVERY),
                        showImage = false,
                        selected = selectedDelivery.deliveryModeCode == DeliveryType.EXPRESS,
                        deliveryModeCode = DeliveryType.EXPRESS
                    )
                )
            }
        }

    }

    /**
     * A nominated-day row needs a cost, availability at the address and at least one day slot. A
     * null or empty slot list adds nothing.
     */
    fun addNomOption(context: Context, data: CheckoutCart, isItemsAddedViaClickAndCollectMode: Boolean, selectedDelivery: SelectedDeliveryMethod) {
        // NOM
        data.nominatedDeliveryDetails?.let { nominatedDetails ->
            if (nominatedDetails.nominatedPandPCost != null && nominatedDetails.nominatedAvailableAtAddress == true) {
                data.nominatedDaySlots?.let {
                    if(it.isNotEmpty()) {
                        val slots = data.nominatedDaySlots
                        val price = PaymentHelpers.formatDeliveryCost(
                            context,
                            if (isItemsAddedViaClickAndCollectMode) BigDecimal.ZERO else nominatedDetails.nominatedPandPCost
                        )
                        val chargeValue = if (isItemsAddedViaClickAndCollectMode) BigDecimal.ZERO else nominatedDetails.nominatedPandPCost
                        // Keeps the cart's nominated date only when CartService confirms it among
                        // the offered slots; otherwise the row starts with no selected date.
                        val nomDate = if (CartService.Companion.isNominatedDateAvailable(
                                nominatedDetails.nominatedDate,
                                slots
                            )
                        ) nominatedDetails.nominatedDate else null
                        deliveryOptions.add(
                            DeliveryOption(
                                itemType = 0,
                                chargeText = price,
                                chargeValue = chargeValue,
                                selectedTitle = labelProvider.getDeliveryDescription(DeliveryType1.NOM),
                                unselectedTitle = labelProvider.getDeliveryDescription(DeliveryType1.NOM),
                                selectedSubtext = labelProvider.getDeliveryName(DeliveryType1.NOM),
                                unselectedSubtext = labelProvider.getDeliveryName(DeliveryType1.NOM),
                                showImage = false,
                                deliveryModeCode = DeliveryType.NOM,
                                selected = selectedDelivery.deliveryModeCode == DeliveryType.NOM,
                                nomDeliveryDates = slots,
                                nomDeliverySelectedDate = nomDate,
                                nomDeliverySelectedTimeOfDay = nominatedDetails.nominatedTimeOfDay
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns the bag items whose availability flag for the mode is explicitly false. Items
         * with a null apiCartObj or a null flag count as eligible, and a null or unlisted mode
         * returns an empty list.
         */
        fun filterEligibleBagObjects(bagObjects: List<BagObject>, deliveryType: DeliveryType?): List<BagObject> {
            return when (deliveryType) {
                DeliveryType.EXPRESS ->
                    bagObjects.filter { it.apiCartObj?.expressAvailableItem == false  }
                DeliveryType.STANDARD->
                    bagObjects.filter { it.apiCartObj?.standardAvailableItem == false }
                // SAME_DAY is checked against the express availability flag.
                DeliveryType.SAME_DAY ->
                    bagObjects.filter { it.apiCartObj?.expressAvailableItem == false }
                DeliveryType.NOM ->
                    bagObjects.filter { it.apiCartObj?.nominatedDayDeliveryAvailable == false }
                else -> emptyList()
            }.filter {
                // Delivery subscription items are then dropped, so they never count toward the
                // split bag. For example, three express-ineligible items, one of them a
                // subscription SKU, give a result of two.
                val sku = it.sku7
                !FeatureFlags.isDeliverySubscriptionItem(sku)
            }
        }

    }
}
