package com.raltevo.android.vhbuildertools.interceptor2;

import com.raltevo.android.vhbuildertools.flow.Flow2;
import com.raltevo.android.vhbuildertools.request.NetworkRequest;

/**
 * Builds the response flow for a request.
 */
public interface FlowFactory {
    /**
     * Takes the request plus its options and returns the flow of responses for it.
     */
    Flow2 createFlow(NetworkRequest networkRequest, FlowOptions flowOptions);
}
