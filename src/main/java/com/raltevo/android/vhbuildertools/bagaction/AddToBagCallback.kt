/*
 * Handles the outcome of an add-to-bag request made from a DeliveryPdpFragment, using the
 * fragment, product, variant and SKU given at construction. Both outcomes first clear the view
 * model's loading flag. Success shows a confirmation snackbar whose action opens the bag, then
 * records an analytics event. Failure picks its message from the SKU length, a feature flag and
 * the error code. Snackbars go through two private helpers that do nothing when the fragment has
 * no host activity.
 */
package com.raltevo.android.vhbuildertools.bagaction

import com.google.android.material.snackbar.Snackbar
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ActionMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject.ProductVariant
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.wishlist.WishListManager

class AddToBagCallback(
	private val host: DeliveryPdpFragment,
	private val product: ProductDetailsObject,
	private val item: ProductVariant,
	private val sku: String
) : ResultCallback {
	override fun onSuccess(result: Any?) {
		with(host) {
			viewModel.setLoading(false)
			showLoadingState()
			// The action opens the bag with true; the bag-limit action below passes false.
			showSnackMessageEnum(ActionMessage.ADDED_TO_BAG) {
				hostActivity?.navigateToBag(true)
			}
			// The event pairs the variant's price, converted to Double, with the brand's currency
			// code and the product's tracking item.
			analyticsService.track(
				AnalyticsEvent.AddToBagEvent(item.price.toDouble(), BrandHelper.getCurrencyCode(), product.toTrackingItem(item))
			)
		}
	}

	override fun onError(errorCode: Int, message: String) {
		with(host) {
			viewModel.setLoading(false)
			// Only a seven-character SKU gets the specific handling below; any other length gets
			// the generic error message with no action, so no action label is shown.
			if (sku.length == 7) {
				if (FeatureFlags.isNativeCheckoutEnabled()) {
					if (errorCode == ErrorCode.BAG_LIMIT_REACHED.code) {
						showSnackbarWithAction(
							getString(StringResources.error_bag_limit_reached_unlimited_delivery),
							getString(StringResources.edit_bag),
							{
								// The click may arrive after the fragment is detached, so
								// navigation runs only while the fragment is still added.
								if (isAdded) {
									hostActivity?.navigateToBag(false)
								}
							}
						)
					} else {
						// Other errors show the server's message and error code through the host
						// activity's own snackbar.
						hostActivity?.showSnackbar(SnackbarMessage(StringResource(message), errorCode))
					}
				} else {
					// For a SKU such as ABCDEFG, the wishlist call receives ABCDE and the full
					// SKU, and a missing sku9 is passed as an empty string.
					showSnackMessageEnum(
						ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG
					) {
						// The action adds the item to the wishlist instead.
						WishListManager.getInstance().addToWishList(sku.substring(0, 5), sku, item.sku9.orEmpty(), product.offerNumber, false, null)
					}
				}
			} else {
				showSnackMessageEnum(ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG)
			}
		}
	}

	/** The message's text, with its action hint as the action's label when an action is given. */
	private fun showSnackMessageEnum(message: ActionMessage, action: (() -> Unit)? = null) {
		val activity = host.hostActivity ?: return
		showSnackbarWithAction(
			activity.getString(message.messageString),
			if (action != null) activity.getString(message.actionHint) else null,
			action
		)
	}

	private fun showSnackbarWithAction(text: String, actionText: String?, action: (() -> Unit)?) {
		val activity = host.hostActivity ?: return
		// The snackbar uses a long duration and is anchored to the activity's snackbar anchor
		// view; show is skipped when the helper yields no snackbar.
		SnackbarHelper(activity.snackbarAnchorView, text, Snackbar.LENGTH_LONG, actionText, action).snackbar?.show()
	}
}
