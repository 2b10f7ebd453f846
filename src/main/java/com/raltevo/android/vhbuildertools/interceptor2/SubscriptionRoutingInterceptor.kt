package com.raltevo.android.vhbuildertools.interceptor2

import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.za.a1
import com.raltevo.android.vhbuildertools.za.l

class SubscriptionRoutingInterceptor(
    val networkTransport: com.raltevo.android.vhbuildertools.pb.b,
    val subscriptionNetworkTransport: com.raltevo.android.vhbuildertools.pb.b,
) : a {

    override fun a(
        request: l,
        chain: b
    ): Flow {
        // A subscription (an a1 operation) goes over the subscription transport; any other
        // operation, a query or a mutation, goes over the network transport.
        if (request.a is a1) {
            return subscriptionNetworkTransport.a(request)
        }
        return networkTransport.a(request)
    }
}
