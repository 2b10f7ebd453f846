package com.raltevo.android.vhbuildertools.measurement3;

import java.util.Map;

/**
 * Adapts ResponseListener callbacks to AppMeasurementImpl by passing every onResponse argument,
 * unchanged and in the same order, to its handleResponse method.
 */
public final class ResponseForwarder implements ResponseListener {
    public final AppMeasurementImpl appMeasurement;

    public ResponseForwarder(AppMeasurementImpl appMeasurementImpl) {
        this.appMeasurement = appMeasurementImpl;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] body, Map headers) {
        this.appMeasurement.handleResponse(url, statusCode, error, body, headers);
    }
}
