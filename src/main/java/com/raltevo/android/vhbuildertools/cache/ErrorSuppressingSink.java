/*
 * Sink wrapper that keeps any IOException from write, flush or close away from the caller: each
 * one sets hasFailed and goes to onError. After a failed write, later writes are dropped, while
 * flush and close still reach the delegate.
 */
package com.raltevo.android.vhbuildertools.cache;

import com.raltevo.android.vhbuildertools.z00.g;
import com.raltevo.android.vhbuildertools.z00.l0;
import com.raltevo.android.vhbuildertools.z00.r;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ErrorSuppressingSink extends r {

    public final Function1 onError;
    public boolean hasFailed;

    public ErrorSuppressingSink(@NotNull l0 delegate, @NotNull Function1<? super IOException, Unit> onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void V0(g source, long byteCount) {
        // After a failure, further writes are discarded.
        if (this.hasFailed) {
            // No onError call here, so repeated writes after one failure report nothing more.
            source.skip(byteCount);
            return;
        }
        try {
            super.V0(source, byteCount);
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            // Close errors are reported even after an earlier write failure, so onError may run
            // more than once.
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }
}
