/*
 * Interface fields are implicitly public static final, so config is one shared reference to the
 * RetrofitFactory INSTANCE, read by HttpClientBuilderProvider.
 */
package com.raltevo.android.vhbuildertools.network;

public interface AppConstants {
    RetrofitFactory config = RetrofitFactory.INSTANCE;
}
