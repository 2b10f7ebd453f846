/*
 * Keeps a two-word 64-bit state and returns the sum of the two words on each next() call before
 * updating them. The old high word becomes the low word, and a new high word is built from both
 * with xor-shifts. nextInt() runs next() ten times under lock on its first call and caches the
 * last value, so later calls repeat that int.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class XorShiftLongSource {
    public static boolean initialized;
    public static long output;
    public static int divisor;
    public static int guardValue;
    public static int one;
    public static Object lock;
    public static long stateLow;
    public static long stateHigh;

    static {
        stateHigh = 1L;
        output = 2L;
        divisor = 2;
        one = 1;
        guardValue = 92;
        Object newLock = new Object();
        int value = guardValue;
        // Guard arithmetic on the counters; it does not change the generated values
        if ((one + value) * value % divisor != 0) {
            guardValue = guardSixtyEight();
            one = guardSixtyEight();
        }
        lock = newLock;
        stateLow = -203603184373870752L;
        stateHigh = 2350402667237925450L;
    }

    public static long next() {
        long x = stateLow;
        long y = stateHigh;
        long result = x + y;

        stateLow = y;
        // x is shifted after stateLow has already taken y. The new stateHigh then mixes the
        // shifted old low word with the old high word.
        x ^= x << 23;
        int value = guardSixtyEight();
        if ((one + value) * value % divisor != 0) {
            one = guardSixtyEight();
        }
        stateHigh = x ^ y ^ (x >> 18) ^ (y >> 5);

        return result;
    }

    public static int nextInt() {
        if (!initialized)
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; i < 10l; i++)
                        output = next();
                    initialized = true;
                }
            }

        return (int) output;
    }

    public static int guardSixtyEight() {
        return 68;
    }
}
