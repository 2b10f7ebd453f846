/*
 * Receives the express cut-off response and mirrors DeliveryDetailsCallback2, except that the
 * result lands in errorEvent. That is the adapted ExpressCutOffResponse on success, or null on
 * error. Afterwards the INIT_EXPRESS_CUT_OFF step gets SUCCESS or FAIL when updateApiResult is
 * true; otherwise isLoading is set to Event(false).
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
import uk.co.ralvavio.nbrownapp.network.objects.checkout.ExpressCutOffResponse

internal class ExpressCutOffCallback(
    private val viewModel: DeliveryViewModel,
    private val updateApiResult: Boolean
) : ResultCallback<ResponseBody> {
    override fun onError(errorCode: Int, message: String, ) {
        // Clears any earlier cut-off response from errorEvent before the failure is reported.
        viewModel.errorEvent.setValue(null)
        // Network errors skip reporting. Other codes are logged under the same tag the
        // delivery-details callback uses, and the initExpressCutoff prefix in the message tells
        // the two apart.
        if (errorCode != ErrorCode.NETWORK_ERROR.getCode()) {
            ErrorReporter.logNonFatal(
                "delivery_details_service_error",
                "Error",
                Exception(
                    ExpressionHelpers.buildWithIntSegments(
                        "delivery initExpressCutoff - error: (",
                        message,
                        " , ",
                        ") , ",
                        errorCode
                    ).append(ErrorReporter.describeDevice()).toString()
                )
            )
        }
        // With updateApiResult true, the loading flag is left untouched here and only the
        // published FAIL step carries the outcome.
        if (updateApiResult) {
            viewModel.publishStepResult(
                DeliveryViewModel.CheckoutInitStep.INIT_EXPRESS_CUT_OFF.ordinal,
                StepEvent(
                    ApiStatus.FAIL
                )
            )
        } else {
            viewModel.isLoading.setValue(Event(false))
        }
    }

    override fun onSuccess(response: ResponseBody, ) {
        val jsonString = response.g()
        val adapter = Moshi.Builder().build().adapter(ExpressCutOffResponse::class.java)
        // A null adapter result is stored in errorEvent and still published as SUCCESS.
        val expressCutoffResponse = adapter.b(jsonString) as ExpressCutOffResponse?
        viewModel.errorEvent.setValue(expressCutoffResponse)
        if (updateApiResult) {
            viewModel.publishStepResult(
                DeliveryViewModel.CheckoutInitStep.INIT_EXPRESS_CUT_OFF.ordinal,
                StepEvent(
                    ApiStatus.SUCCESS
                )
            )
        } else {
            viewModel.isLoading.setValue(Event(false))
        }
    }
}
