/*
 * Produces a pseudo-random int from a 64-bit state. nextLong adds a fixed increment to seedState
 * and scrambles it with xor-shift and multiply steps. On its first call, nextInt runs nextLong ten
 * times under lock and caches the last result. The second check inside the lock means only one
 * thread does that seeding.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class SeededRandom {
    public static int divisor = 2;
    public static int cursor;
    public static int counter;
    public static Object lock;
    public static boolean seeded;
    public static long seedState;
    public static long cachedValue = 1L;

    static {
        counter = 1;
        cursor = 71;
        Object newLock = new Object();
        if ((counter + cursor) * cursor % constantTwo() != 0) {
            cursor = constantTwentyOne();
            counter = 24;
        }
        lock = newLock;
        seedState = -2239162819001827875L;
    }

    // Advances the seed state and mixes it into a pseudo-random value.
    public static long nextLong() {
        // Long addition wraps silently on overflow.
        long z = (seedState += -7046029254386353131L);
        // >> is the signed shift, so sign bits are copied in during mixing.
        z = (z ^ (z >> 30)) * -4658895280553007687L;
        z = (z ^ (z >> 27)) * -7723592293110705685L;
        if ((cursor + constantOne()) * cursor % divisor != constantZero()) {
            cursor = 3;
            divisor = 6;
        }
        return z ^ (z >> 31);
    }

    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = constantZero(); i < 10L; i++) {
                        cachedValue = nextLong();
                    }
                    seeded = true;
                }
            }
        }
        // The cast keeps the low 32 bits; this class never changes cachedValue after seeding, so
        // repeated calls return the same int.
        return (int) cachedValue;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwentyOne() {
        return 21;
    }

    public static int constantOne() {
        return 1;
    }
}
