package com.raltevo.android.vhbuildertools.event2

import com.raltevo.android.vhbuildertools.network.NetworkRequest

/** Load the specified network [request]. */
class LoadRequest(val request: NetworkRequest) : RequestAction
