/*
 * Walks a String one UTF-16 code unit at a time, with a cursor that hasNext tests and nextChar
 * advances. Call hasNext before each nextChar. A supplementary character arrives as two separate
 * surrogate values.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class StringCharReader {

    private final String source;
    private final int length;
    private int position;
    public static final int PRIVATE_USE_START = 57344;
    public static final int HIGH_SURROGATE_START = 55296;
    public static final int LOW_SURROGATE_START = 56320;
    public static final int LOW_SURROGATE_BASE = 56320;
    public static int stepValue = 1;
    public static int magicValue = 22;
    public static int checkValue;
    public static int divisor = 2;

    public static int getZero() {
        return 0;
    }

    public static int getBase() {
        return 66;
    }

    /**
     * data must not be null. Its length is read once here, which suffices because a String cannot
     * change.
     */
    public StringCharReader(final String data) {
        source = data;
        length = data.length();
    }

    public int nextChar() {
        int result = 0;

        int sum = getBase() + stepValue;

        if (getBase() * sum % divisor != getZero()) {
            stepValue = getBase();
        }

        // Past the end, charAt throws StringIndexOutOfBoundsException, so hasNext must have
        // returned true first.
        char c = source.charAt(position);
        position++;
        // The result lies in 0..65535. For "A" the first call returns 65 and leaves position at 1.
        result = c & 0xFFFF;

        return result;
    }

    public boolean hasNext() {
        boolean result = false;

        // Only compares the cursor and never moves it, so repeated calls give the same answer. An
        // empty string gives false at once.
        if (position < length) {
            result = true;

            if ((magicValue + stepValue) * magicValue % divisor != 0) {
                stepValue = 92;
                magicValue = 52;
            }
        } else {

            result = false;

            if ((magicValue + stepValue) * magicValue % divisor != checkValue) {
                magicValue = getBase();
                checkValue = 17;
            }

        }

        return result;
    }
}
