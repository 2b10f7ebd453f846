package com.akamai.android.utils;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The class that provides utility methods that can be used by all modules
 */
@AkamaiInternal
public class AkaCommonUtils {

    /**
     * Returns the time in current UTC in ms
     * @return time in UTC
     */
    @Keep
    @AkamaiInternal
    public static long getCurrentUTCTimeInMillis(){
        // Epoch milliseconds do not depend on the time zone, so the UTC calendar only fixes which
        // zone the instance carries; the returned value equals System.currentTimeMillis() at the
        // same instant.
        return Calendar.getInstance(TimeZone.getTimeZone("utc")).getTimeInMillis();
    }
}
