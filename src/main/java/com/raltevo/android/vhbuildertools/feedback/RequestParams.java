/*
 * Exposes a HashMap of request parameters as a ParameterSource and keeps the caller's map object
 * itself, so later changes to that map show through params.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.util.HashMap;

public class RequestParams implements ParameterSource {

    public final HashMap params;

    public RequestParams(com.zalbetia.digital.mobilesdk.j4 eventBus, HashMap params) {
        this.params = params;
    }
}
