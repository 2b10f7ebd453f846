/*
 * Routes clicks on the checkout delivery screen to the fragment, its view model, its checkout
 * repository and its analytics service, choosing the branch by the integer action fixed at
 * construction. Each branch reads shared state from the fragment's view model, such as the
 * delivery and click-and-collect flags and the subscription and summary sub-models. It then writes
 * LiveData values, navigates through the checkout activity, or opens a sheet or permission
 * request. The continue action is throttled and validates selections before asking the view model
 * for a delivery update. A missing subtotal is logged as a non-fatal error and shown as a
 * snackbar.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.View
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.checkoutdelivery.SplitBagItemsContent
import com.raltevo.android.vhbuildertools.deeplink.Throttle
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal

/**
 * Holds only the fragment and the action, so every click acts on the fragment's state at the
 * moment of the click rather than on state captured when the listener was built.
 */
class CheckoutClickListener2(
    @JvmField val checkoutDeliveryFragment: CheckoutDeliveryFragment,
    // Selects which control of the delivery screen this listener handles.
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = checkoutDeliveryFragment
        when (action) {
            // Tracks the change-address event first; the navigation is skipped silently if the
            // fragment has no checkout activity.
            0 -> {
                fragment.analyticsService.track(AnalyticsEvent.AmendEvent(AnalyticsEvent.AmendEvent.Type.CHANGE_ADDRESS))
                val checkoutActivity = fragment.checkoutActivity
                if (checkoutActivity != null) {
                    checkoutActivity.showDeliveryDetails(false, false)
                }
            }
            // Switching to click-and-collect updates the view model and clears the delivery flag
            // before recomputing the total and clearing error boxes, then tracks the change.
            1 -> {
                fragment.viewModel.selectClickAndCollect()
                fragment.viewModel.isDelivery.value = false
                fragment.updateTotalPrice()
                fragment.clearErrorBoxes()
                fragment.analyticsService.track(AnalyticsEvent.AmendEvent(AnalyticsEvent.AmendEvent.Type.DELIVERY_METHOD_CC))
                val deliverySubscriptionVm = fragment.viewModel.deliverySubscriptionVm
                // The subscription is reset unless it is both selected and available, the cart's
                // parcel shop id differs from the subscription's, and the cart postcode differs
                // from the parcel shop postcode. For example, with ids "A" versus "B" and
                // different postcodes, delivery type 2 is selected and the reset is skipped. With
                // a null cart, both cart values are null and are compared as null.
                if (deliverySubscriptionVm.subscriptionSelected.value == true && deliverySubscriptionVm.subscriptionAvailable.value == true) {
                    val checkoutCart = fragment.checkoutRepository.cartLiveData.value
                    val hpsParcelShopId = checkoutCart?.hpsDeliveryDetails?.parcelShopId
                    if (hpsParcelShopId != deliverySubscriptionVm.parcelShopId) {
                        val postcode = checkoutCart?.shippingAddress?.postcode
                        val parcelShopAddress = deliverySubscriptionVm.parcelShopAddress
                        if (postcode != parcelShopAddress?.postcode) {
                            // Returning here keeps the subscription state, because the reset below
                            // never runs.
                            fragment.viewModel.selectDeliveryType(2, null, null)
                            return
                        }
                    }
                }
                deliverySubscriptionVm.reset()
            }
            2 -> {
                val checkoutActivity2 = fragment.checkoutActivity
                if (checkoutActivity2 != null) {
                    // Passes zero when the fragment has no current delivery price.
                    checkoutActivity2.showOrderSummary(false, fragment.currentDeliveryPrice ?: BigDecimal.ZERO, null)
                }
            }
            3 -> {
                // When this returns false, the whole continue action is ignored, with no
                // validation, tracking or error message.
                if (Throttle.isIntervalElapsed()) {
                    val checkoutRepository = fragment.checkoutRepository
                    // Delivery is checked before click-and-collect, so if both flags are true the
                    // delivery branch wins.
                    if (fragment.viewModel.isDelivery.value == true) {
                        if (fragment.validateSelections()) {
                            // A null subtotal is treated as missing order data, and the update is
                            // not requested.
                            if (checkoutRepository.cartSubtotal != null) {
                                val selectedDeliveryOption = fragment.viewModel.deliverySummaryVm.selectedDeliveryOption
                                val deliveryOption = CheckoutDeliveryFragment.toDeliveryOption(selectedDeliveryOption?.deliveryModeCode)
                                // If the mode code maps to no delivery option, only the tracking
                                // is skipped; the loading state and update request still go ahead.
                                if (deliveryOption != null) {
                                    fragment.analyticsService.track(AnalyticsEvent.AmendEvent(AnalyticsEvent.AmendEvent.Type.CONTINUE_TO_PAYMENT, deliveryOption))
                                }
                                // The loading state is posted before the update is requested, so
                                // the payment options show loading while the request is pending.
                                fragment.paymentOptionsFragment.postLoadingState(true)
                                fragment.viewModel.requestDeliveryUpdate(1)
                            } else {
                                val exception = Exception("continuePaymentByDelivery null order value , " + ErrorReporter.describeDevice())
                                ErrorReporter.logNonFatal("native_checkout_delivery_error", "Warning", exception)
                                fragment.viewModel.deliveryErrorEvent.value = Event(SnackbarMessage(StringResource(fragment.getString(StringResources.price_msg_error_order_data))))
                            }
                        }
                    } else if (fragment.viewModel.isClickAndCollect.value == true) {
                        if (fragment.viewModel.isClickAndCollect.value == true) {
                            // A selected subscription with no parcel shop (a null address, or an
                            // id that is null or empty) shows the error notification, scrolls to
                            // the top and stops before validation.
                            if (fragment.viewModel.deliverySubscriptionVm.subscriptionSelected.value == true && (fragment.viewModel.deliverySubscriptionVm.parcelShopAddress == null || fragment.viewModel.deliverySubscriptionVm.parcelShopId.isNullOrEmpty())) {
                                fragment.viewModel.isShowErrorNotification.value = true
                                fragment.scrollToPosition(0)
                                return
                            }
                        }
                        // Clears any earlier notification once the parcel shop check passes, so a
                        // stale error does not stay visible.
                        fragment.viewModel.isShowErrorNotification.value = false
                        if (fragment.validateSelections()) {
                            if (checkoutRepository.cartSubtotal != null) {
                                // The tracked delivery type depends only on the express flag, with
                                // any non-true value counting as standard.
                                val deliveryEvent = if (fragment.viewModel.deliverySubscriptionVm.expressSelected.value == true) AnalyticsEvent.AmendEvent.Type.DELIVERY_TYPE_CC_EXPRESS else AnalyticsEvent.AmendEvent.Type.DELIVERY_TYPE_CC_STANDARD
                                fragment.analyticsService.track(AnalyticsEvent.AmendEvent(AnalyticsEvent.AmendEvent.Type.CONTINUE_TO_PAYMENT, deliveryEvent))
                                fragment.paymentOptionsFragment.postLoadingState(true)
                                fragment.viewModel.requestDeliveryUpdate(1)
                            } else {
                                val exception2 = Exception("continuePaymentByCC null order value , " + ErrorReporter.describeDevice())
                                ErrorReporter.logNonFatal("native_checkout_delivery_error", "Warning", exception2)
                                fragment.viewModel.deliveryErrorEvent.value = Event(SnackbarMessage(StringResource(fragment.getString(StringResources.price_msg_error_order_data))))
                            }
                        }
                    } else {
                        // Neither flag is true, so the user is asked to choose a delivery method
                        // instead of continuing.
                        fragment.viewModel.deliveryErrorEvent.value = Event(SnackbarMessage(StringResource(fragment.getString(StringResources.choose_delivery_method))))
                    }
                }
            }
            4 -> {
                // Does nothing when the fragment is detached or no collection item is selected.
                if (fragment.activity != null) {
                    val findSelectedCollectionItem = fragment.viewModel.findSelectedCollectionItem()
                    if (findSelectedCollectionItem != null) {
                        fragment.viewModel.removeBagItem(findSelectedCollectionItem, null)
                    }
                }
            }
            5 -> {
                fragment.analyticsService.track(AnalyticsEvent.AmendEvent(AnalyticsEvent.AmendEvent.Type.POSTCODE_SEARCH))
                fragment.searchPostcode()
            }
            6 -> {
                val selectedDeliveryOption2 = fragment.viewModel.deliverySummaryVm.selectedDeliveryOption
                if (selectedDeliveryOption2 != null) {
                    val deliverySummaryVm = fragment.viewModel.deliverySummaryVm
                    val list = fragment.checkoutRepository.bagObjectsLiveData.value ?: emptyList()
                    // Only bag objects eligible for the selected mode code are listed; a bag
                    // LiveData with no value yields an empty list.
                    val splitBagItemsContent = SplitBagItemsContent(deliverySummaryVm.filterEligibleBagObjects(list, selectedDeliveryOption2.deliveryModeCode))
                    val checkoutActivity3 = fragment.checkoutActivity
                    if (checkoutActivity3 != null) {
                        val dialogManager = checkoutActivity3.dialogManager
                        if (dialogManager != null) {
                            // The sheet is built with the clicked view's context, while its title
                            // comes from the fragment's context.
                            val context = view.context
                            val string = fragment.requireContext().getString(StringResources.split_bag_items)
                            dialogManager.showRecyclerSheet(context, splitBagItemsContent, string, null)
                        }
                    }
                }
            }
            7 -> {
                // Requests fine and coarse location together, only while the fragment is attached
                // to an activity.
                if (fragment.activity != null) {
                    fragment.locationPermissionRequest.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                }
            }
            else -> {
                // Any action value other than 0 to 7 behaves exactly like action 7.
                if (fragment.activity != null) {
                    fragment.locationPermissionRequest.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                }
            }
        }
    }
}
