/*
 * Builds a PaymentCardService around a CardApi client whose base URL comes from the remote mobile
 * gateway config. create reads that config, rebuilds the address from its scheme, host, port and
 * path, passes it through BffErrorHandler.appendSlash, and appends the payment card service path.
 * The result goes to ServiceFactory, and the new client is wrapped in the returned instance.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.cardapi.CardApi
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.web.ServiceFactory

class PaymentCardService(private val paymentCardService: CardApi) : CartResponseHelper() {

    companion object Factory {
        fun create() : PaymentCardService {
            val apiService = ServiceFactory.createService(
                CardApi::class.java,
                BffErrorHandler.appendSlash(
                    RemoteConfigManager.instance.getMobileGatewayConfig(false)
                        .let { url ->
                            "${url?.scheme}://${url?.host}:${url?.port}${url?.path}"
                        }) + "payment-card-service/",
                true
            )
            return PaymentCardService(apiService)
        }

    }
}
