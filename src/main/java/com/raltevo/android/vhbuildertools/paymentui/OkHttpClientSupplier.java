package com.raltevo.android.vhbuildertools.paymentui;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new OkHttp client, for the image loader's lazy client.
 */
public final class OkHttpClientSupplier implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a new client; none is shared.
        return new OkHttpClient();
    }
}
