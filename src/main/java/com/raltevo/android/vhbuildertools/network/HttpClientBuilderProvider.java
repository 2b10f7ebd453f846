package com.raltevo.android.vhbuildertools.network;

import com.raltevo.android.vhbuildertools.di.InstanceProvider;
import com.raltevo.android.vhbuildertools.http.HttpClient;

import java.util.concurrent.TimeUnit;

public final class HttpClientBuilderProvider implements InstanceProvider {
    public static HttpClient.Builder createBuilder() {
        // Throws NullPointerException before any builder is made if the shared factory instance is
        // null.
        AppConstants.config.getClass();
        HttpClient.Builder builder = new HttpClient.Builder();
        TimeUnit timeOutUnit = TimeUnit.SECONDS;
        // Connect waits up to 60 s. Read and write each wait up to 90 s.
        builder.connectTimeout(60L, timeOutUnit);
        builder.readTimeout(90L, timeOutUnit);
        builder.writeTimeout(90L, timeOutUnit);
        builder.retryOnConnectionFailure = true;
        return builder;
    }

    @Override // com.raltevo.android.vhbuildertools.di.InstanceProvider
    public final Object get() {
        // Each call returns a new, independent builder.
        return createBuilder();
    }
}
