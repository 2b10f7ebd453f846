/*
 * Receives the raw delivery-details response and records it on DeliveryViewModel. Both outcomes
 * write deliveryResponseLive, which is set to null on error. When updateApiResult is true, the
 * outcome is then published as an INIT_DELIVERY_DETAILS StepEvent with SUCCESS or FAIL. Otherwise
 * isLoading is set to Event(false), so the flag decides whether the call counts toward the
 * checkout init steps or only ends a standalone load.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apiresult.StepEvent
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

internal class DeliveryDetailsCallback2(
    private val viewModel: DeliveryViewModel,
    private val updateApiResult: Boolean
) : ResultCallback<ResponseBody> {

    /**
     * Clears the earlier delivery response first, so observers do not keep showing data from a
     * previous success.
     */
    override fun onError(errorCode: Int, message: String) {
        viewModel.deliveryResponseLive.setValue(null)
        // Network errors are not reported. Any other code is logged as a non-fatal with the
        // message, the code and the device description.
        if (errorCode != ErrorCode.NETWORK_ERROR.getCode()) {
            ErrorReporter.logNonFatal(
                "delivery_details_service_error",
                "Error",
                Exception(
                    ExpressionHelpers.buildWithIntSegments(
                        "delivery initDeliveryDetails - error: (",
                        message,
                        " , ",
                        ") , ",
                        errorCode
                    ).append(ErrorReporter.describeDevice()).toString()
                )
            )
        }
        // The step is identified by the enum's ordinal, so reordering CheckoutInitStep changes
        // which slot receives this result.
        if (updateApiResult) {
            viewModel.publishStepResult(
                DeliveryViewModel.CheckoutInitStep.INIT_DELIVERY_DETAILS.ordinal,
                StepEvent(
                    ApiStatus.FAIL
                )
            )
        } else {
            viewModel.isLoading.setValue(Event(false))
        }
    }

    override fun onSuccess(response: ResponseBody) {
        val jsonString = response.g()
        val adapter = Moshi.Builder().build().adapter(CheckoutDeliveryResponse::class.java)
        // The cast is to a nullable type, so a null adapter result is stored as is and is still
        // published as SUCCESS below.
        val deliveryResponse = adapter.b(jsonString) as CheckoutDeliveryResponse?
        viewModel.deliveryResponseLive.setValue(deliveryResponse)
        if (updateApiResult) {
            viewModel.publishStepResult(
                DeliveryViewModel.CheckoutInitStep.INIT_DELIVERY_DETAILS.ordinal,
                StepEvent(ApiStatus.SUCCESS)
            )
        } else {
            viewModel.isLoading.setValue(Event(false))
        }
    }
}
