/*
 * Fetches the customer's credit details for checkout and reports the result to the two constructor
 * lambdas through a CreditWrapperCallback. In a mock environment, the response is parsed from a
 * bundled JSON file chosen by the configured credit scenario and the cash credit indicator, then
 * posted to the main thread. Otherwise ServiceDispatcher runs the checkout services' credit
 * details call with the same callback.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ServiceDispatcher
import com.raltevo.android.vhbuildertools.errormapping.CheckoutServices
import com.raltevo.android.vhbuildertools.payment2.PaymentMethod
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CreditDetailsLoader(
    private val mockCreditAmount: BigDecimal?,
    private val cashCreditIndicator: PaymentMethod?,
    private val onCreditWrapperSuccess: (CreditDetailsResponse) -> Unit,
    private val onFailure: (String, Int) -> Unit
) {
    suspend fun load() {
        val checkoutServices = CheckoutServices.getInstance()
        val creditAvailableAmount = mockCreditAmount
        val callBack = CreditWrapperCallback(
            onSuccessHandler = onCreditWrapperSuccess,
            onErrorHandler = onFailure
        )
        // The indicator only affects which mock file is read; the real service call below is
        // dispatched without it.
        val cashCreditNeedToFetch = cashCreditIndicator != null

        if (CartResponseHelper.isMockEnvironment()) {
            val creditScenario = AppConfig.creditScenario
            val scenarioJson = when (creditScenario) {
                AppConfig.CreditScenario.ExistingLowCredit ->
                    CartResponseHelper.readMockJson("mock/checkout_credit_details_low_credit.json")
                AppConfig.CreditScenario.ExistingHighCredit ->
                    CartResponseHelper.readMockJson("mock/checkout_credit_details_high_credit.json")
                else ->
                    CartResponseHelper.readMockJson("mock/checkout_credit_details_new.json")
            }
            // A cash credit request always uses the low credit mock
            val json = if (cashCreditNeedToFetch) {
                CartResponseHelper.readMockJson("mock/checkout_credit_details_low_credit.json")
            } else {
                scenarioJson
            }
            val response = Gson().fromJson(json, CreditDetailsResponse::class.java)
            // The available amount is replaced only in the low credit scenario: mockCreditAmount
            // if given, else 10, so null gives 10 and 250 gives 250. The safe call leaves a
            // response without creditDetails as parsed. With a high credit scenario and a cash
            // indicator, the low credit file is read and its amount kept.
            if (creditScenario == AppConfig.CreditScenario.ExistingLowCredit) {
                response.creditDetails?.creditAvailableAmount = creditAvailableAmount ?: BigDecimal(10)
            }
            // The mock success is queued on the main dispatcher rather than called inline, so load
            // returns before the callback runs.
            CoroutineScope(Dispatchers.Main).launch {
                callBack.onSuccess(response)
            }
        } else {
            ServiceDispatcher.dispatch(
                service = checkoutServices,
                serviceCall = checkoutServices::creditDetailsCall,
                callback = callBack
            )
        }
    }
}
