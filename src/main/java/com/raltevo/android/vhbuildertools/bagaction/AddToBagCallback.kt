package com.raltevo.android.vhbuildertools.bagaction

import android.content.Intent
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.deeplink.ActionMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetails
import com.raltevo.android.vhbuildertools.model3.ProductDetails.ProductVariant
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.tracking.B2CAnalyticsHelper

class AddToBagCallback(
	private val host: DeliveryPdpFragment,
	private val product: ProductDetails,
	private val item: ProductVariant,
	private val sku: String
) : ResultCallback<String> {
	override fun onSuccess(response: String) {
		with(host) {
			viewModel.setLoading(false)
			crashlyticsInterface.logEvent("", item.sku.orEmpty())
			showLoadingState()
			mainActivity?.showSnackMessageEnum(ActionMessage.ADDED_TO_BAG) {
				host.requireActivity()
					.startActivity(
						Intent(requireActivity(), BagActivity::class.java)
					)
			}
			context?.let {
				B2CAnalyticsHelper.getInstance()
					.addProductInfoToCart(it, item, product)
			}
		}
	}

	override fun onError(errorCode: Int, message: String) {
		with(host) {
			viewModel.setLoading(false)
			if (sku.length == 7) {
				if (FeatureFlags.getUseNativeCheckout()) {
					if (errorCode == ErrorCode.BAG_LIMIT_REACHED.code) {
						mainActivity?.showSnackbarWithAction(
							getString(StringResources.error_bag_limit_reached_unlimited_delivery),
							getString(StringResources.edit_bag),
							{
								if (isAdded) {
									mainActivity?.navigate("BottomBar", "SiteBanner") {
										popUpTo("BottomBar")
									}
								}
							}
						)
					} else {
						mainActivity?.showSnackbar(message)
					}
				} else {
					mainActivity?.showSnackMessageEnum(
						ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG
					) {
						SwitchedLambda(0, host, sku, item, product).invoke()
					}
				}
			} else {
				mainActivity?.showSnackMessageEnum(ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG)
			}
		}
	}
}
