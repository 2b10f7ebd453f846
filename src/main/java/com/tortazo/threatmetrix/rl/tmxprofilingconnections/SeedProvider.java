/*
 * Supplies one int seed from a xorshift-style generator whose 128-bit state is held in two static
 * long words. On its first call, getSeed runs nextState ten times and caches the last output.
 * Every later call returns that cached value, while nextState itself advances the shared state
 * each time it is called.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class SeedProvider {

    /**
     * With fixed starting words, the ten outputs and the seed are the same on every run unless
     * these public fields are reassigned first.
     */
    public static long stateA = -6585456991163432002L;
    public static long stateB = 4119387053752701282L;
    public static long cachedValue = 2L;
    public static boolean initialized = false;
    public static Object lock = new Object();
    public static int stepA = 1;
    public static int stepB = 2;
    public static int stepC = 4;
    public static int stepD;

    static {
        if ((stepA + stepC) * stepC % stepB != 0) {
            stepC = getOffset();
            stepD = 46;
        }
    }

    public static int getOffset() {
        return 0x53;
    }

    // Advances the generator ten times on first use, then returns the cached value
    public static int getSeed() {
        if (!initialized) {
            synchronized (lock) {
                // The second check under the lock stops two threads that both read false from
                // running the ten steps twice.
                if (!initialized) {
                    for (long i = 0; i < 0xA; i++) {
                        cachedValue = nextState();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the tenth output.
        return (int) cachedValue;
    }

    // One xorshift128+ step; returns the sum of the previous state words
    public static long nextState() {
        long s0 = stateA;
        long s1 = stateB;
        // The output is the sum of the words from before this step, using wrapping long addition.
        long result = s0 + s1;

        // stateA must take the old second word before s1 is overwritten below, or that word would
        // be lost.
        stateA = s1;
        s0 ^= s0 << 23;
        s1 = s0 ^ s1 ^ (s0 >> 18) ^ (s1 >> 5);

        if ((stepA + stepC) * stepC % stepB != stepD) {
            stepD = getOffset();
            stepC = 0x40;
        }

        stateB = s1;
        return result;
    }
}
