/*
 * Adapts a RemoteInvoker into a RemoteCall. The features, flag and number go to the RemoteCall
 * constructor, and the invoker's call does the work.
 */
package com.raltevo.android.vhbuildertools.eh;

import com.raltevo.android.vhbuildertools.dh.ApiClient;
import com.raltevo.android.vhbuildertools.dj.TaskCompletionSource;

import com.google.android.gms.common.Feature;

/**
 * A {@link RemoteCall} that hands execution to the call held by its invoker.
 */
public final class ServiceRequest extends RemoteCall {
    public final RemoteCall.RemoteInvoker callback;

    public ServiceRequest(RemoteCall.RemoteInvoker callback, Feature[] features, boolean value, int number) {
        super(features, value, number);
        this.callback = callback;
    }

    @Override
    public final void execute(ApiClient apiClient, TaskCompletionSource taskCompletionSource) {
        // The invoker's call field is read each time execute runs, not captured at construction.
        this.callback.call.accept(apiClient, taskCompletionSource);
    }
}
