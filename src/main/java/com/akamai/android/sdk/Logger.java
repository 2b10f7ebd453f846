/*
 * Wraps the Android Log class so that messages are written on one shared background thread instead
 * of the caller's thread. Every method submits its write to a single-thread executor, so messages
 * come out in submission order and callers never wait on Log. The dd methods write only when the
 * level is DEBUG or AkaLogger.enableInternalLogging is set; the other methods always write. The
 * level starts at INFO and changes only through setLevel.
 */
package com.akamai.android.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.akamai.android.AkaLogger;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@PublicApi
public class Logger {

    @Keep
    public static final String COMMON_TAG = "AkaSdkLogger-common";
    @Keep
    public static final String MPULSE_SDK_TAG = "AkaSdkLogger-mpulse";
    @Keep
    public static final String MAP_SDK_TAG = "AkaSdkLogger-map";

    @PublicApi
    public enum LEVEL {
        INFO,
        DEBUG
    }

    /**
     * Volatile, so a level set through setLevel is seen by logging calls on any thread without
     * locking.
     */
    private static transient volatile LEVEL level = LEVEL.INFO;
    /**
     * One worker thread, so tasks run one at a time in the order they were submitted.
     */
    protected static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Keep
    @AkamaiInternal
    public static void d(final String tag, final String message) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Log.d(tag, message);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void dd(final String tag, final String message) {
        // Checked on the calling thread, so whether a message is queued or dropped depends on the
        // level at the moment of the call.
        if (level == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    Log.d(tag, message);
                }
            });
        }
    }

    @Keep
    @AkamaiInternal
    public static void e(final String tag, final String message) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Log.e(tag, message);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void i(final String tag, final String message) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Log.i(tag, message);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void d(final String tag, final String message, final Throwable throwable) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Log.d(tag, message, throwable);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void e(final String tag, final String message, final Throwable throwable) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Log.e(tag, message, throwable);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void i(final String tag, final String message, final Throwable throwable) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Log.i(tag, message, throwable);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static void d(final String tag, final Object... args) {
        logSafely(tag, args);
    }

    @Keep
    @AkamaiInternal
    public static void dd(final String tag, final Object... args) {
        if (level == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            logSafely(tag, args);
        }
    }

    @Keep
    @AkamaiInternal
    public static void dd(final String tag, final String message, final Throwable throwable) {
        if (level == LEVEL.DEBUG || AkaLogger.enableInternalLogging) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    Log.d(tag, message, throwable);
                }
            });
        }
    }

    @Keep
    @AkamaiInternal
    public static void checkIfDebug() throws Exception {
        // Only the level counts here; the internal-logging flag does not let this check pass.
        if (level != LEVEL.DEBUG) {
            throw new Exception("Not allowed in INFO mode. Set log mode to DEBUG.");
        }
    }

    @Keep
    @PublicApi
    public static LEVEL getCurrentLogLevel() {
        return level;
    }

    /**
     * This method is now deprecated. Please use method logCurrentConfiguration(Context)
     * from class MapLogger
     */
    @Deprecated
    @Keep
    public static void logCurrentConfiguration(Context context) throws Exception {
        // Only logs an error; the context is never used.
        e(COMMON_TAG, "Deprecated. Use MapLogger:logCurrentConfiguration");
    }

    /**
     * This method is now deprecated. Please use method logExistingContent(Context)
     * from class MapLogger
     */
    @Deprecated
    @Keep
    public static void logExistingContent(Context context) throws Exception {
        e(COMMON_TAG, "Deprecated. Use MapLogger:logExistingContent");
    }

    @Keep
    @AkamaiInternal
    public static void logSafely(final String tag, final Object[] args) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                // Arguments are joined with ": " as String.valueOf renders them and always written
                // at debug level; for example ("load", 42, null) gives "load: 42: null".
                for (Object arg: args) {
                    if (builder.length() != 0) {
                        builder.append(": ");
                    }
                    builder.append(arg);
                }
                Log.d(tag, builder.toString());
            }
        });
    }

    @Keep
    @PublicApi
    public static void setLevel(LEVEL level) {
        // Writes are serialized on the class monitor, while reads rely only on the volatile field.
        synchronized (Logger.class) {
            Logger.level = level;
        }
    }
}
