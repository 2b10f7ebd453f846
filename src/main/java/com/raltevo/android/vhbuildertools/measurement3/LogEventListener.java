/*
 * Adapts log calls onto the owning measurement manager's Logger2 channels: the LogLevel ordinal
 * and two flags choose a channel, then up to three list items are passed with the message.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.LogLevel;
import com.raltevo.android.vhbuildertools.measurement2.LogSink;

import java.util.List;

public final class LogEventListener implements LogSink {
    public final AppMeasurementManager owner;

    public LogEventListener(AppMeasurementManager appMeasurementManager) {
        this.owner = appMeasurementManager;
    }

    public final void logEvent(LogLevel level, String message, List list, boolean primary, boolean secondary) {
        Logger2 logger;
        int ordinal = level.ordinal();
        BaseComponent measurementManager = this.owner;
        // Ordinal 0 maps to trace, 1 to warning, notice or error, 3 to critical, 4 to debug,
        // verbose or info, and any other ordinal, including 2, to fatal.
        if (ordinal == 0) {
            logger = measurementManager.logger().trace;
        } else if (ordinal == 1) {
            // primary wins over secondary: with primary set, warning is chosen whatever secondary
            // is; otherwise secondary true picks error and false picks notice.
            if (primary) {
                logger = measurementManager.logger().warning;
            } else if (!secondary) {
                logger = measurementManager.logger().notice;
            } else {
                logger = measurementManager.logger().error;
            }
        } else if (ordinal == 3) {
            logger = measurementManager.logger().critical;
        } else if (ordinal != 4) {
            logger = measurementManager.logger().fatal;
        } else if (primary) {
            logger = measurementManager.logger().debug;
        } else if (!secondary) {
            logger = measurementManager.logger().verbose;
        } else {
            logger = measurementManager.logger().info;
        }
        // One or two items are passed before the message, exactly three after it; an empty list or
        // one of four or more logs the message alone and drops every item.
        int size = list.size();
        if (size == 1) {
            logger.log(list.get(0), message);
        } else if (size == 2) {
            logger.log(list.get(0), list.get(1), message);
        } else if (size != 3) {
            logger.log(message);
        } else {
            logger.log(message, list.get(0), list.get(1), list.get(2));
        }
    }
}
