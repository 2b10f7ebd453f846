package com.raltevo.android.vhbuildertools.interceptor2

import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.za.a1
import com.raltevo.android.vhbuildertools.za.l

class SubscriptionRoutingInterceptor(
    val networkTransport: com.raltevo.android.vhbuildertools.pb.b,
    subscriptionNetworkTransport: com.raltevo.android.vhbuildertools.pb.b,
) : a {

    override fun a(
        request: l,
        chain: b
    ): Flow {
        // Only requests whose operation is an a1 get through. Any other type throws
        // IllegalStateException with an empty message.
        check(request.a is a1) {
            ""
        }
        return networkTransport.a(request)
    }
}
