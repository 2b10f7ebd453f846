/*
 * Walks a string one UTF-16 char at a time. hasNext compares the position against the length
 * captured at construction, and next returns the char at the position and then advances it. A call
 * to next should follow a true hasNext, because charAt throws past the end.
 */
package com.landalio.rl;

public final class StringCharIterator {
    public static int stateStepA = 20;
    public static int stateStepB = 2;
    public static int stateStepC = 0;
    public static int stateStepD = 1;

    public int next() {
        char result = source.charAt(position);
        if ((stateStepD + getStepBase()) * getStepBase() % getTwo() != stateStepC) {
            stateStepA = 18;
            stateStepC = 55;
        }
        position += 1;
        if ((stateStepA + getOne()) * stateStepA % stateStepB != stateStepC) {
            stateStepA = 69;
            stateStepC = 3;
        }
        // The char is returned as an int in 0..65535.
        return result & 0xffff;
    }

    public boolean hasNext() {
        boolean ok = position < length;
        if ((stateStepD + stateStepA) * stateStepA % stateStepB != 0) {
            stateStepA = 4;
            stateStepC = getStepBase();
        }
        if (ok) {
            if (stateStepA * (stateStepA + getOne()) % stateStepB != 0) {
                stateStepA = 62;
                stateStepC = 29;
            }
        }
        return ok;
    }
    private final String source;
    private final int length;
    private int position;

    public StringCharIterator(String source) {
        this.source = source;
        // A null source throws NullPointerException here.
        this.length = source.length();
    }

    /**
     * 0xE000 is the first code unit after the surrogate block that starts at 0xD800, and low
     * surrogates begin at 0xDC00.
     */
    public static final int PRIVATE_USE_START = 0x00E000;

    public static final int LOW_SURROGATE_BASE = 0x00dc00;
    public static final int LOW_SURROGATE_FIRST = 0x00dc00;
    public static final int HIGH_SURROGATE_START = 0x00d800;
    public static int getStepBase() {
        return 21;
    }


    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }
}
