/*
 * Parses text from a start position into a writable period; PeriodFormatter reads the result as an
 * end position, or as the complement of a failure position when negative.
 */
package com.raltevo.android.vhbuildertools.format;

import java.util.Locale;

import org.joda.time.ReadWritablePeriod;

public interface PeriodParser {
    int parseInto(ReadWritablePeriod period,
                  String str, int position, Locale locale);
}
