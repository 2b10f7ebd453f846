/*
 * Keeps a two-word 64-bit generator state that is seeded in the static block. next() returns the
 * sum of both words and then scrambles them with rotations, xor and a shift. nextInt() runs next()
 * ten times under lock on its first call and keeps only the last value, so every later call
 * returns the same int. The guard counters it touches never reach a generated value.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class LongStateMixer {
    public static int one = 1;
    public static long mixedOutput;
    public static boolean initialized;
    public static int divisor;
    public static int rotationBits;
    public static int checkResidue;
    public static Object lock;
    public static long stateLow;
    public static long stateMix;

    static {
        stateMix = 1L;
        mixedOutput = 2L;
        rotationBits = 32;
        divisor = 2;
        Object newLock = new Object();
        int bits = rotationBits;
        // Guard arithmetic on the counters; it does not change the generated values
        if ((one + bits) * bits % divisor != checkResidue) {
            rotationBits = guardSixtySeven();
            checkResidue = 44;
        }
        lock = newLock;
        stateLow = 4967551634722663825L;
        stateMix = 727718382325739419L;
    }

    public static long next() {
        long l0 = stateLow;
        long l1 = stateMix;
        // The sum is taken before the update, so the first call returns the sum of the two seed
        // words.
        long result = l0 + l1;

        long mix = l1 ^ l0;
        // mix has to be computed from the old words before either field is overwritten, because
        // both new words are derived from it and the new stateLow also uses the old stateLow.
        stateLow = rotateLeft(l0, 55) ^ mix ^ (mix << 14);

        stateMix = rotateLeft(mix, 36);
        int bits = rotationBits;
        if ((one + bits) * bits % divisor != checkResidue) {
            rotationBits = guardSixtySeven();
            checkResidue = guardSixtySeven();
        }
        return result;
    }

    public static int nextInt() {
            if (!initialized)
                synchronized (lock) {
                    if (!initialized) {
                        for (int i = 0; i < 10l; i++)
                            mixedOutput = next();
                        initialized = true;
                    }
                }

            // The cast keeps only the low 32 bits of the cached long. That value stays fixed once
            // the warm-up is done.
            return (int) mixedOutput;
        }

    // Uses a signed right shift for the wrapped-around bits
    public static long rotateLeft(long value, int rotation) {
        long left = value << rotation;
        long right = value >> 64 - rotation;
        int var = rotationBits;

        if ((guardOne() + var) * var % divisor != 0) {
            rotationBits = 97;
            divisor = 48;
        }

        return left | right;
    }

    public static int guardSixtySeven() {
        return 67;
    }

    public static int guardOne() {
        return 1;
    }
}
