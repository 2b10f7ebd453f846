/*
 * Holds one shared duration: a day in milliseconds, 86,400,000.
 */
package com.raltevo.android.vhbuildertools.scheduling;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
