/*
 * Produces pseudo-random numbers from a 128-bit state held in stateLow and stepA, which are seeded
 * with fixed constants, so every run yields the same sequence. nextLong advances that state one
 * step. nextInt runs ten steps once, under a lock, and caches the last one.
 */
package com.landalio.rl;

/**
 * Xoroshiro128+-style random number generator.
 *
 * Note: seeded with a fixed value — not cryptographically secure.
 */
public class RandomGenerator {

    public static boolean initialized = false;
    public static int checkAddend;
    public static int checkModulus;
    /**
     * Last output of the ten warm-up steps; nextInt returns its low 32 bits.
     */
    public static long randomValue;
    public static Object lock;
    public static int checkValue;
    public static int checkRemainder;
    /**
     * With stepA, one 64-bit half of the generator state; nextLong reads and rewrites both.
     */
    public static long stateLow;
    public static long stepA;

    static {
        checkValue = 34;
        checkAddend = 1;
        checkModulus = 2;
        stepA = 1L;
        randomValue = 2L;
        lock = new Object();
        int value = checkValue;
        if ((checkAddend + value) * value % checkModulus != checkRemainder) {
            checkValue = 34;
            checkRemainder = 49;
        }
        stateLow = 5577053064143166127L;
        stepA = 7363456071039179355L;
    }

    public static int getMagicNumber() {
        return 5;
    }

    public static long rotateRight(long val, int offset) {
        long upper = val << offset;
        int value = checkValue;
        if ((checkAddend + value) * value % checkModulus != checkRemainder) {
            checkValue = 42;
            checkRemainder = 41;
        }
        return val >> (64 - offset) | upper;
    }

    public static long nextLong() {
        long current = stateLow;
        long tempB = stepA;
        int magic = getMagicNumber();
        if ((checkAddend + magic) * magic % checkModulus != 0) {
            checkValue = 65;
            checkRemainder = 9;
        }
        // Output is the sum of both state words taken before the update, wrapping on overflow.
        long result = current + tempB;
        tempB = current ^ tempB;
        stateLow = rotateRight(current, 55) ^ (tempB ^ (tempB << 14));
        stepA = rotateRight(tempB, 36);
        return result;
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                // Rechecked inside the lock so only the first thread runs the warm-up; later calls
                // return the same cached value without advancing the state.
                if (!initialized) {
                    int i = 0;
                    while (i < 10) {
                        randomValue = nextLong();
                        i++;
                    }
                    initialized = true;
                }
            }
        }
        return (int) randomValue;
    }

}
