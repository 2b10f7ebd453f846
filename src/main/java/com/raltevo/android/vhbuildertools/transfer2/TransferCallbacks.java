/*
 * Callback interface whose default methods ignore their arguments and return zero results, so
 * implementers override only what they need. Both Continuation-taking waits return q.a(0L), and
 * both long getters return 0.
 */
package com.raltevo.android.vhbuildertools.transfer2;

import com.raltevo.android.vhbuildertools.dimension.q;

import kotlin.coroutines.Continuation;

public interface TransferCallbacks {
    default Object awaitRange(long j, long j2, Continuation continuation) {
        q.b.getClass();
        return q.a(0L);
    }

    default Object awaitValue(long j, Continuation continuation) {
        q.b.getClass();
        return q.a(0L);
    }

    default long getCount(int idx, long limit) {
        com.raltevo.android.vhbuildertools.j2.c.b.getClass();
        return 0L;
    }

    default long getRange(int base, long start, long mip) {
        com.raltevo.android.vhbuildertools.j2.c.b.getClass();
        return 0L;
    }
}
