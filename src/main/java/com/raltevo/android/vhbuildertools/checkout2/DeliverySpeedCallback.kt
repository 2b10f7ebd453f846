/*
 * Reacts to the delivery-speed response in one of two ways: it finishes by posting the continue
 * event, or it starts an express delivery job on the IO dispatcher. The path depends on the
 * express flag in the cached cart and on whether the delivery address is shown.
 */
package com.raltevo.android.vhbuildertools.checkout2

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliverySpeedCallback(private val viewModel: DeliveryViewModel) : ResultCallback<List<*>> {
    override fun onSuccess(response: List<*>) {
        val expressDelivery: CheckoutCart.ExpressDeliveryDetails? = viewModel.basketRepo.cartLiveData.value?.expressDeliveryDetails
        // A missing cart or missing express details count as not selected.
        val expressDetailsSelected: Boolean = expressDelivery?.expressSelected == true

        // Without express delivery and with the delivery address shown, only the continue event is sent.
        if (!expressDetailsSelected && viewModel.isShowDeliveryAddress.value == true) {
            viewModel.loadingState.postValue(Event(false))
            viewModel.scContinueClicked.postValue(Event(true))
            return
        }
        // This is reached when express is selected or the address is not shown, and the loading
        // state is not cleared on this path.
        val request = DeliverySpeedRequest(
            csShiftValue = "EXPRESS",
            deliveryClickedResponsiveTimeStamp = "",
            deliveryClickedExactTimeStamp = "",
            nominatedDeliveryDate = viewModel.basketRepo.nominatedDeliveryDate,
            standardDeliveryDate = viewModel.checkoutDeliveryResponse.value?.standardDeliveryDate
        )

        // The job is launched in the view model scope, so it is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val expressDeliveryJob = ExpressDeliveryJob(viewModel, request) // Create a new instance each time
            expressDeliveryJob.invoke()
        }
    }

    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingState.postValue(Event(false))
        viewModel.errorEvent.postValue(Event(SnackbarMessage(StringResource(message), errorCode)))
    }
}
