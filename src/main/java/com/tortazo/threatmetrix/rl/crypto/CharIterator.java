/*
 * Walks a string one UTF-16 code unit at a time, so callers loop on hasNext and then nextChar. The
 * position belongs to each instance, but the counters both methods update are static and shared by
 * every instance.
 */
package com.tortazo.threatmetrix.rl.crypto;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

public final class CharIterator {

    private final String text;
    private int position;
    private final int length;

    public static final int HIGH_SURROGATE_MIN = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_MIN = LOW_SURROGATE_START;
    public static final int NON_SURROGATE_MIN = 0xE000;

    public static int getThirty() {
        return 30 + (20-20);
    }


    public static int getOne() {
        return 0 + (0 ^ 1);
    }

    public static int pending;
    public static int STATE_A = 1;

    public static int counter = 56;
    public static int MODULUS = 0 + (0 ^ 2);


    public CharIterator(String t) {
        this.text = t;
        // A null string throws NullPointerException here, and position starts at 0.
        this.length = text.length();
    }


    public boolean hasNext() {
        if (position < length) {
            // State check; only updates the static counters.
            if ((counter + STATE_A) * counter % MODULUS != 0) {
                if (ExpressionHelpers.addMultiplyMod(counter, STATE_A, counter, MODULUS) != 0) {
                    counter = 9;
                    pending = 87;
                }
                counter = 2;
                pending = 95;
            }
            return true;
        }
        return false;
    }


    public int nextChar() {
        String t = text;
        // State checks; they only update the static counters.
        if ((STATE_A + counter) * counter % MODULUS != pending) {
            counter = 48;
            pending = getThirty();
        }
        // There is no bounds check of its own: calling past the end throws
        // StringIndexOutOfBoundsException before position moves, so call hasNext first.
        char c = t.charAt(position);
        int next = position + 1;

        if ((getOne() + counter) * counter % MODULUS != pending) {
            counter = 4;
            pending = getThirty();
        }
        position = next;

        // A surrogate pair comes back as two separate values, each in 0..65535.
        return c & 0xFFFF;
    }
}
