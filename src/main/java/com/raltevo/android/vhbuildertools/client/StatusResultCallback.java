/*
 * Connects a PendingResult to a Task. onResult turns a successful Status into the task's result by
 * awaiting the pending result and passing it through the ResultConverter. A failed Status becomes
 * an exception built by ApiExceptionFactory.
 */
package com.raltevo.android.vhbuildertools.client;

import com.raltevo.android.vhbuildertools.api.PendingResult;
import com.raltevo.android.vhbuildertools.api.ResultCallback;
import com.raltevo.android.vhbuildertools.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements ResultCallback {
    public final PendingResult pendingResult;
    public final TaskCompletionSource taskCompletionSource;
    public final ResultConverter valuesConverter;

    public StatusResultCallback(PendingResult pendingResult, TaskCompletionSource taskCompletionSource, ResultConverter resultConverter, ClientCallbacks clientCallbacks) {
        this.pendingResult = pendingResult;
        this.taskCompletionSource = taskCompletionSource;
        this.valuesConverter = resultConverter;
    }

    @Override // com.raltevo.android.vhbuildertools.api.ResultCallback
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            // The pending result is fetched only after success is known; with NullResultConverter
            // the task's result is null.
            this.taskCompletionSource.setResult(this.valuesConverter.convert(this.pendingResult.await(TimeUnit.MILLISECONDS)));
        } else {
            // On failure the converter is never called, and the task fails with an exception built
            // from the Status.
            this.taskCompletionSource.setException(ApiExceptionFactory.fromStatus(status));
        }
    }
}
