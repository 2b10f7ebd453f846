/*
 * Writes SDK messages to a java.util.logging Logger named after this class. Each message starts
 * with a prefix built by StringFormatter from "MPulse.", the category and "[", followed by the
 * current thread name, "] " and the text. Debug methods stay silent unless debugEnabled is set,
 * and when it is they log at INFO. Error, info and warning methods always log, at SEVERE, INFO and
 * WARNING. The variants that take an exception attach it to the log record.
 */
package com.raltevo.android.vhbuildertools.mpulse;

import com.raltevo.android.vhbuildertools.text.StringFormatter;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MPulseLog {
    public static final Logger logger;
    /**
     * False after class load, and read without synchronization on every debug call.
     */
    public static boolean debugEnabled;

    // Creating an instance switches on the debug output.
    private MPulseLog() {
        MPulseLog.debugEnabled = true;
    }

    static {
        logger = Logger.getLogger(MPulseLog.class.getName());
        MPulseLog.debugEnabled = false;
    }

    /**
     * The flag is checked before the message is built, so a disabled debug call costs no string
     * work.
     */
    public static void logDebug(String category, String message) {
        if (MPulseLog.debugEnabled) {
            Logger logger = MPulseLog.logger;

            StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
            logMsg.append(Thread.currentThread().getName());
            logMsg.append("] ");
            logMsg.append(message);

            logger.log(Level.INFO, logMsg.toString());
        }
    }

    /**
     * Same gate as logDebug; the exception is attached at INFO level, not at WARNING.
     */
    public static void logDebugWithException(String category, String message, Exception e) {
        if (MPulseLog.debugEnabled) {
            Logger logger = MPulseLog.logger;

            StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
            logMsg.append(Thread.currentThread().getName());
            logMsg.append("] ");
            logMsg.append(message);

            logger.log(Level.INFO, logMsg.toString(), e);
        }
    }

    /**
     * Unlike the debug methods, this logs regardless of debugEnabled.
     */
    public static void logError(String category, String message) {
        Logger logger = MPulseLog.logger;

        StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
        logMsg.append(Thread.currentThread().getName());
        logMsg.append("] ");
        logMsg.append(message);

        logger.log(Level.SEVERE, logMsg.toString());
    }

    public static void logErrorWithException(String category, String message, Exception e) {
        Logger logger = MPulseLog.logger;

        StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
        logMsg.append(Thread.currentThread().getName());
        logMsg.append("] ");
        logMsg.append(message);

        logger.log(Level.SEVERE, logMsg.toString(), e);
    }

    public static void logInfo(String category, String message) {
        Logger logger = MPulseLog.logger;

        StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
        logMsg.append(Thread.currentThread().getName());
        logMsg.append("] ");
        logMsg.append(message);

        logger.log(Level.INFO, logMsg.toString());
    }

    public static void logWarning(String category, String message) {
        Logger logger = MPulseLog.logger;

        StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
        logMsg.append(Thread.currentThread().getName());
        logMsg.append("] ");
        logMsg.append(message);

        logger.log(Level.WARNING, logMsg.toString());
    }

    public static void logWarningWithException(String category, String message, Exception e) {
        Logger logger = MPulseLog.logger;

        StringBuilder logMsg = StringFormatter.newBuilder("MPulse.", category, "[");
        logMsg.append(Thread.currentThread().getName());
        logMsg.append("] ");
        logMsg.append(message);

        logger.log(Level.WARNING, logMsg.toString(), e);
    }
}
