/*
 * Connects an activity to the Google Pay payment sheet. onCreate builds a PaymentsClient only when
 * the Google Pay feature flag is on, loadPaymentData opens the sheet, and onActivityResult decodes
 * what comes back and passes it to the four abstract callbacks that subclasses implement.
 * paymentsClient is lateinit and is set only in that flag branch, so callers need
 * isGPayClientInitialized before using gPayClient or loadPaymentData. Parse failures and error
 * statuses are also logged as non-fatal reports.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.content.Intent
import android.os.Bundle
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONException
import org.json.JSONObject

abstract class BaseActivityForGooglePay : BaseActivityForFragment() {

    /**
     * Called last for every result with request code 1000, after whichever success, cancel or
     * error callback ran, and also when no callback ran at all.
     */
    abstract fun onResultHandled()

    abstract fun onPaymentCancelled()

    abstract fun onPaymentError(statusCode: Int)

    abstract fun onPaymentDataReceived(paymentMethodData: JSONObject)

    /**
     * Reading this, directly or through gPayClient, before onCreate has assigned it throws
     * UninitializedPropertyAccessException. That includes any time the feature flag was off during
     * onCreate.
     */
    lateinit var paymentsClient: PaymentsClient

    val gPayClient: PaymentsClient
        get() = paymentsClient

    /**
     * Checks the backing field through a property reference, so it is true only after onCreate ran
     * with the flag on.
     */
    fun isGPayClientInitialized(): Boolean = ::paymentsClient.isInitialized

    /**
     * Shows the Google Pay sheet; its result comes back through onActivityResult under request
     * code 1000.
     */
    fun loadPaymentData(request: PaymentDataRequest) =
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, 1000)

    /**
     * Handles the result of the Google Pay flow.
     * @param requestCode The request code passed to startActivityForResult.
     * @param resultCode The status code returned by startActivityForResult.
     * @param intent The data returned by the activity.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results with any other request code are ignored here, and because this override is
        // final, subclasses cannot receive them either.
        if (requestCode == 1000) {
            var paymentData: PaymentData? = null
            var status: Status? = null
            when (resultCode) {
                RESULT_OK -> {
                    intent?.let {
                        val paymentDataBytes =
                            it.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")
                        // A missing intent or extra leaves paymentData null. In that case no
                        // payment callback runs, but onResultHandled still does.
                        paymentData = paymentDataBytes?.let { bytes ->
                            SafeParcelableSerializer.deserializeFromBytes(bytes, PaymentData.CREATOR)
                        }
                    }
                    paymentData?.let { possiblePaymentData ->
                        // Get payment method data from payment data
                        val paymentInformation = possiblePaymentData.toJson()
                        try {
                            // Throws JSONException when the JSON has no "paymentMethodData"
                            // object. The catch then reports GENERAL_ERROR to the subclass and
                            // logs the raw JSON.
                            val paymentMethodData = JSONObject(paymentInformation)
                                .getJSONObject("paymentMethodData")
                            // Even valid payment data reaches the subclass only while Google Pay
                            // is enabled; otherwise it is dropped silently.
                            if (FeatureFlags.isGooglePayEnabled())
                                onPaymentDataReceived(paymentMethodData)
                        } catch (e: JSONException) {
                            // Handle JSON parsing exception
                            onPaymentError(ErrorCode.GENERAL_ERROR.code)
                            ErrorReporter.run {
                                logNonFatal(
                                    "google_pay_error",
                                    "Error",
                                    Exception("GPayHandleGPaySuccess - error: (${e.message}) , ${describeDevice()}, paymentInformation: $paymentInformation",)
                                )
                            }
                        }
                    }
                }

                RESULT_CANCELED -> {
                    onPaymentCancelled()
                }

                AutoResolveHelper.RESULT_ERROR -> {
                    intent?.let {
                        // A RESULT_ERROR that arrives without a status extra calls neither
                        // onPaymentError nor the logger.
                        status = it.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status")
                    }
                    status?.let {
                        onPaymentError(it.statusCode)
                        ErrorReporter.run {
                            logNonFatal(
                                "google_pay_error",
                                "Error",
                                Exception("GpayHandleGpayError - error: (code: ${it.statusCode}) , ${describeDevice()}",)
                            )
                        }
                    }
                }
            }
            onResultHandled()
        }
    }

    companion object {
        /**
         * Logs under the same "google_pay_error" key as the payment failures, so fragment lookup
         * failures appear alongside them.
         */
        fun logFragmentError(logTag: String, fragName: String) {
            ErrorReporter.run {
                logNonFatal(
                    "google_pay_error",
                    "Error",
                    Exception(
                        "$logTag - error: (Failed to get current fragment) ," + " " +
                                "${describeDevice()}, currentFragment = $fragName ")
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up the payments client only when the check passes.
        if (FeatureFlags.isGooglePayEnabled()) {
        // The environment value is passed to the builder exactly as written, with no flag or
        // configuration choosing it.
        val walletOptionsBuilder = Wallet.WalletOptions.Builder()
        walletOptionsBuilder.setEnvironment(1)
        val walletOptions =
            walletOptionsBuilder.build()
        paymentsClient = Wallet.getPaymentsClient(this, walletOptions)
        }
    }

}
