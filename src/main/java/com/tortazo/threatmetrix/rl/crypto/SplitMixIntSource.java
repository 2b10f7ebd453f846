/*
 * Produces 64-bit values by adding a fixed increment to seed and mixing the sum with xor-shifts
 * and multiplications. Each nextLong() call depends only on the running seed. nextInt() runs
 * nextLong() ten times under lock on its first call and caches the last value, so later calls
 * repeat that int.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class SplitMixIntSource {
    public static boolean initialized;
    public static long output = 1L;
    public static int one = 1;
    public static int divisor;
    public static int guardValue;
    public static int checkResidue;
    public static Object lock;
    public static long seed;

    static {
        guardValue = 39;
        divisor = 2;
        Object newLock = new Object();
        int sum = guardFortySeven() + one;
        // Guard arithmetic on the counters; it does not change the generated values
        if (guardFortySeven() * sum % divisor != guardZero()) {
            guardValue = guardFortySeven();
            checkResidue = guardFortySeven();
        }
        lock = newLock;
        seed = -3997405730352886094L;
    }

    public static int nextInt() {
        if (!initialized)
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; i < 10l; i++)
                        output = nextLong();
                    initialized = true;
                }
            }

        return (int) output;
    }

    public static long nextLong() {
        // seed is advanced in place before mixing, with overflow wrapping. So the tenth warm-up
        // call works on the seed plus ten increments.
        long z = seed += -7046029254386353131L;
        z = (z ^ (z >> 30)) * -4658895280553007687L;
        z = (z ^ (z >> 27)) * -7723592293110705685L;

        int value = guardValue;
        if ((one + value) * value % divisor != checkResidue) {
            guardValue = 79;
            checkResidue = guardFortySeven();
        }

        return z ^ (z >> 31);
    }

    public static int guardFortySeven() {
        return 47;
    }

    public static int guardZero() {
        return 0;
    }
}
