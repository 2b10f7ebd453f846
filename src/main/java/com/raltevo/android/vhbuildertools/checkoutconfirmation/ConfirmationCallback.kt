package com.raltevo.android.vhbuildertools.checkoutconfirmation

import com.raltevo.android.vhbuildertools.checkout.OrderConfirmationParcelShopConfig
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

/**
 * Action 0 opens the selected parcel shop, action 1 shows the items that don't qualify
 * for next day click & collect, any other action closes checkout and navigates on.
 */
class ConfirmationCallback(
    val adapter: CheckoutConfirmationAdapter,
    val action: Int
) : Function0<Unit> {

    /**
     * The casts to OrderConfirmationParcelShopConfig throw if the adapter was built with any other
     * ParcelShopMapConfig, so every action assumes that listener type.
     */
    override fun invoke() {
        val adapter = adapter
        when (action) {
            0 -> {
                val fragment = (adapter.callback as OrderConfirmationParcelShopConfig).fragment
                val activity = fragment.getCheckoutActivity()
                if (activity != null) {
                    // Nothing opens when the activity is gone or no parcel shop has been selected;
                    // the tap is silently ignored.
                    // checkout/ParcelShopSelectionHandler posts the chosen shop to the shared
                    // checkout view model's gpayLoading.
                    val shop = fragment.getSharedViewModel().gpayLoading.value as ParcelShop?
                    if (shop != null) {
                        activity.openParcelShop(false, "", shop, null, null)
                    }
                }
            }
            1 -> {
                val listener = adapter.callback as OrderConfirmationParcelShopConfig
                val unqualifiedItems = adapter.nextDayCCUnqualifyItems
                val fragment = listener.fragment
                val activity = fragment.getCheckoutActivity()
                // The unqualified items list comes from the adapter as built, so it does not
                // follow later changes to the bag.
                activity?.showUnqualifiedItems(
                    unqualifiedItems,
                    fragment.getSharedViewModel().deliveryResponse,
                    true
                )
            }
            else -> {
                val listener = adapter.callback as OrderConfirmationParcelShopConfig
                val fragment = listener.fragment
                // The activity is finished before navigating; the controller is fetched after
                // finish, so navigation only runs while getCheckoutActivity() still returns the
                // activity. Continue shopping goes home with a cleared back stack.
                fragment.getCheckoutActivity()?.finish()
                val controller = fragment.getCheckoutActivity()?.nbNavigator
                if (controller != null) {
                    controller.navigateToHome(true)
                }
            }
        }
    }
}
