package com.raltevo.android.vhbuildertools.interceptor2;

import com.apollographql.apollo.exception.ApolloNetworkException;

/**
 * Shared error sentinels for offline scenarios.
 *
 * Exposes a single, reusable [ApolloNetworkException] instance
 * representing the device-offline condition.
 */
public abstract class OfflineErrors {
    /**
     * One instance is shared by every offline failure, so a check by reference identifies the
     * offline case.
     */
    public static final ApolloNetworkException OFFLINE_ERROR = new ApolloNetworkException("The device is offline", null, 2, null);
}
