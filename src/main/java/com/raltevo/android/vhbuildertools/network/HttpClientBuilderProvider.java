/*
 * Supplies an OkHttpClient.Builder with fixed timeouts through a Dagger Factory; get calls
 * createBuilder, so every request returns a new, unshared builder.
 */
package com.raltevo.android.vhbuildertools.network;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class HttpClientBuilderProvider implements Factory<OkHttpClient.Builder> {
    public static OkHttpClient.Builder createBuilder() {
        // The result is discarded; getClass throws NullPointerException if config is null, so this
        // line acts as a null check.
        AppConstants.config.getClass();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeOutUnit = TimeUnit.SECONDS;
        // Connecting may take 60 seconds, while reads and writes each get 90.
        builder.connectTimeout(60L, timeOutUnit);
        builder.readTimeout(90L, timeOutUnit);
        builder.writeTimeout(90L, timeOutUnit);
        // Lets OkHttp retry a request after a connectivity failure instead of failing on the first
        // attempt.
        builder.retryOnConnectionFailure(true);
        return builder;
    }

    @Override // dagger.internal.Factory
    public final OkHttpClient.Builder get() {
        return createBuilder();
    }
}
