/*
 * Reports the outcome of the address fetch to the delivery view model. It completes the
 * INIT_ADDRESS init step, identified by its enum ordinal, with SUCCESS or FAIL.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.initsteps.StepResult
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class DeliveryAddressInitCallback(
    private val viewModel: DeliveryViewModel
) : ResultCallback {
    override fun onSuccess(result: Any) {
        // The cast only checks the result type and throws if it is not an ArrayList; the addresses
        // themselves are not read here.
        result as ArrayList<*>
        viewModel.completeStep(
            DeliveryViewModel.CheckoutInitStep.INIT_ADDRESS.ordinal,
            StepResult(ApiStatus.SUCCESS)
        )
    }

    override fun onError(code: Int, message: String) {
        val errorCode = ErrorCode.NETWORK_ERROR.code
        // Network errors are not logged, but the step still completes as FAIL below.
        if (code != errorCode) {

            val addInfo = ErrorReporter.describeDevice()
            val msg = "delivery init get address - error: ($message , ) , $code" + addInfo

            val e = Exception(msg)
            ErrorReporter.logNonFatal("customer_address_service_error", "Error", e)
        }
        viewModel.completeStep(
            DeliveryViewModel.CheckoutInitStep.INIT_ADDRESS.ordinal, StepResult(
                ApiStatus.FAIL
            )
        )
    }
}
