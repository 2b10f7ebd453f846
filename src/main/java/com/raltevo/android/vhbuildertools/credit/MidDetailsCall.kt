package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository

/**
 * Merchant id details request of the checkout service: receiver is
 * the CheckoutRepository, argument the account trading title id.
 */
@Suppress("UNCHECKED_CAST")
public class MidDetailsCall(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {
    public override fun invoke(): Any? = run {
        val headers = HashMap<String, String>()
        // This header and the mobile app channel go with every mid details request.
        headers["X-NBA-Mid-Details-Service"] = "DPS"
        val services = (receiver as CheckoutRepository).services
        val channel = PaymentChannel.MOBILE_APP.value
        services.getMidDetails(argument as String, channel, headers)
    }
}
