package com.raltevo.android.vhbuildertools.event2

import com.raltevo.android.vhbuildertools.network.NetworkRequest

/** Reload the specified network [request]. */
class ReloadRequest(val request: NetworkRequest) : RequestAction
