package com.raltevo.android.vhbuildertools.text;

/**
 * String building for the log lines: a builder already holding the given parts, so a caller
 * appends the rest.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** A builder holding the parts in order, e.g. ("MPulse.", "Net", "[") gives "MPulse.Net[". */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
