/*
 * Wraps a promotion details service in a client whose Factory.create builds that service through
 * ServiceFactory against the mobile gateway named in remote config. create fetches the gateway
 * config, joins scheme, host, port and path into one address, runs it through appendSlash and then
 * adds the promotion-details-service/ segment.
 */
package com.raltevo.android.vhbuildertools.m70

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.promotionapi.PromotionDetailsService

class PromotionDetailsClient(
    val service: PromotionDetailsService
) : CartResponseHelper() {

    companion object Factory {
        fun create(): PromotionDetailsClient {
            val gatewayConfig = RemoteConfigManager.getInstance().getMobileGatewayConfig(false)
            return PromotionDetailsClient(
                ServiceFactory.createService(
                    PromotionDetailsService::class.java,
                    BffErrorHandler.appendSlash(
                       gatewayConfig?.scheme + "://" +
                               gatewayConfig?.host + ":" +
                               gatewayConfig?.port +
                               gatewayConfig?.path
                    ) + "promotion-details-service/",true
                )
            )
        }

    }
}
