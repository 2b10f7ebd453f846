/*
 * Handles the response of the product request behind a delivery-subscription page hosted by
 * DeliveryPdpFragment. On success it takes the first returned product and subscribes to the token
 * state. Each token change then runs afterTokenRefreshFailed with a callback that adds the first
 * eligible variant to the bag. It also wires the fragment's button to add that same variant. Both
 * callbacks return at once if the fragment is no longer added; otherwise both clear the loading
 * flag.
 */
package com.raltevo.android.vhbuildertools.bagaction

import android.util.Log
import com.raltevo.android.vhbuildertools.deeplink.ErrorType
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.tracking.ObserverAdapter

@Suppress("ImplicitNullableNothingType")
class DeliverySubscriptionCallback(
	private val host: DeliveryPdpFragment,
	private val sku: String
) : ResultCallback {

	override fun onSuccess(result: Any?) {
		// The result is assumed to be a ProductDetailsList; any other type fails the cast.
		val response = result as ProductDetailsList
		if (!host.isAdded) {
			return
		}
		host.viewModel.setLoading(false)
		val product = response.products.firstOrNull()
		if (product != null) {
			// The observer is bound to the view lifecycle, so it stops with the view. It is
			// registered before the variant check below, so it stays active even when no variant
			// is eligible.
			host.viewModelHelper.tokenState.observe(
				host.viewLifecycleOwner,
				ObserverAdapter(
					{
						Log.d("addToBagTokenState", "on changed called in deliveryPdpFragment")
						host.afterTokenRefreshFailed(
							it,
							product,
							object : ResultCallback {
								override fun onSuccess(result: Any?) {
									val item =
										product.variants?.firstOrNull { it.outOfStockNotReturning == false }
									if (item != null) {
										host.addToBag(product, item)
									} else {
										host.showProductLoadError()
									}
								}

								override fun onError(errorCode: Int, error: String) {
									// A failed token step records the blocked reason "invalid" for
									// this product and stops the loading indicator.
									host.trackBlockedReasonIfNeeded("invalid", product)
									host.viewModel.setLoading(false)
								}
							})
					}
				)
			)
			// Only variants that are not permanently out of stock can be added.
			val item = product.variants.firstOrNull { it.outOfStockNotReturning == false }
			if (item == null) {
				host.showProductLoadError()
				return
			}
			with(host.binding) {
				button.setOnClickListener {
					host.addToBag(product, item)
				}
			}
		} else {
			host.showProductLoadError()
			// An empty product list shows the load error and logs the SKU that was requested.
			AppLogger.logger.error("product response for delivery subscription is empty, sku: $sku")
		}
	}

	override fun onError(errorCode: Int, message: String) {
		if (!host.isAdded) {
			return
		}
		host.hostActivity?.showErrorView(
			errorType = ErrorType.ERROR_CONNECTING_TO_SERVER,
			// MainActivity's error view has one (retry) action; retry and back both navigate up.
			refreshPage = {
				host.navigateUp()
			}
		)
		host.viewModel.setLoading(false)
		host.viewModel.setLoading(false)
		AppLogger.logger.error("error loading delivery subscription product.\nsku: $sku\nerror message: $message\nerror code: $errorCode")
	}
}
