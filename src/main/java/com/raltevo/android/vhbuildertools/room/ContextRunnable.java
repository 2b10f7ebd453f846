/*
 * Packages a coroutine context, a CancellableTask, a DatabaseHost and a suspend block as a
 * Runnable, so the work runs on whatever thread calls run(). That thread stays in run() until
 * CoroutineBuilders.runBlocking returns for the InvalidationBlock built from the host, task and
 * block.
 */
package com.raltevo.android.vhbuildertools.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.coroutines.util.CancellableTask;
import com.raltevo.android.vhbuildertools.coroutines.util.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.coroutines.util.TaskScope;

/* Runs the block blocking, without the caller's interceptor; a failure cancels the job. */
public final class ContextRunnable implements Runnable {
    public final CoroutineContext context;
    public final CancellableTask job;
    public final Function2 $block;
    public final DatabaseHost $this_withTransaction;

    public ContextRunnable(CoroutineContext coroutineContext, CancellableTask cancellableTask, DatabaseHost databaseHost, Function2<? super TaskScope, ? super Continuation<Object>, ? extends Object> function2) {
        this.context = coroutineContext;
        this.job = cancellableTask;
        this.$this_withTransaction = databaseHost;
        this.$block = function2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CancellableTask cancellableTask = this.job;
        try {
            // minusKey keeps every element of the stored context except the
            // ContinuationInterceptor, so that interceptor is not handed on to runBlocking.
            CoroutineBuilders.runBlocking(this.context.minusKey(ContinuationInterceptor.Key),
                    new InvalidationBlock(this.$this_withTransaction, cancellableTask, this.$block, null));
        } catch (Throwable th) {
            // Catching Throwable sends errors as well as exceptions to the task's cancel, so
            // nothing thrown by the blocking call escapes run().
            cancellableTask.cancel(th);
        }
    }
}
