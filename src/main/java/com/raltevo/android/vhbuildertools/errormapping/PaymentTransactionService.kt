/*
 * Builds a PaymentTransactionService around a PaymentApi client whose base URL comes from the
 * remote mobile gateway config. create reads that config, rebuilds the address from its scheme,
 * host, port and path, passes it through BffErrorHandler.appendSlash, and appends the payment
 * transaction service path. The result goes to ServiceFactory, and the new client is wrapped in
 * the returned instance.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.cardapi.PaymentApi
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.web.ServiceFactory

class PaymentTransactionService(private val transactionService: PaymentApi) : CartResponseHelper() {

    companion object Factory {
        fun create() : PaymentTransactionService {

            val apiService = ServiceFactory.createService(
                PaymentApi::class.java,
                BffErrorHandler.appendSlash(
                    RemoteConfigManager.instance.getMobileGatewayConfig(false)
                        .let { url ->
                            "${url?.scheme}://${url?.host}:${url?.port}${url?.path}"
                        }) + "payment-transaction-service/",
                true
            )

            return PaymentTransactionService(apiService)

        }

    }
}
