// Stand-in for com.google.firebase.analytics.ktx.ParametersBuilder (firebase-analytics-ktx; Firebase
// Analytics is not called for real here): the library's names, building the event's Bundle only.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void param(String key, String value) {
        bundle.putString(key, value);
    }

    public void param(String key, double value) {
        bundle.putDouble(key, value);
    }

    public void param(String key, long value) {
        bundle.putLong(key, value);
    }

    public void param(String key, Bundle value) {
        bundle.putBundle(key, value);
    }

    public void param(String key, Bundle[] value) {
        bundle.putParcelableArray(key, value);
    }
}
