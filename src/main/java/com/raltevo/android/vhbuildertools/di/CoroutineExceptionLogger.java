/*
 * Supplies one shared coroutine exception handler, created when this class is initialised and
 * registered under CoroutineExceptionHandler.Key so a coroutine context can find it by that key.
 * When a coroutine fails, handleException prints the stack trace to standard error and then writes
 * a debug log line.
 */
package com.raltevo.android.vhbuildertools.di;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionLogger {
    public static final CoroutineExceptionLogger instance = new CoroutineExceptionLogger();
    public static final LoggingHandler exceptionHandler;

    static {
        exceptionHandler = new LoggingHandler(CoroutineExceptionHandler.Key);
    }

    private CoroutineExceptionLogger() {
    }

    /** Prints uncaught coroutine exceptions. */
    public static final class LoggingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public LoggingHandler(CoroutineExceptionHandler.Key key) {
            super(key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            exception.printStackTrace();
            // The log message is the string form of Unit.INSTANCE with an empty tag, so the
            // exception details appear only in the printed stack trace.
            Log.d("", String.valueOf(Unit.INSTANCE));
        }
    }
}
