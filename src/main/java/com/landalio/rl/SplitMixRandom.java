/*
 * Produces a 32-bit seed from a 64-bit mixing generator; the seed is computed once, on the first
 * request, and reused for every later call.
 */
package com.landalio.rl;

public class SplitMixRandom {

    public static int seedMixB = 1;
    public static int seedMixA = 2;

    static {
        if ((seedMixB + getInitCode()) * getInitCode() % seedMixA != 0) {
            seedMixB = 80;
        }
    }

    public static long cachedSeed = 1;
    public static boolean seedReady = false;
    public static int getInitCode() {
        return 74;
    }

    public static long nextSplitMix() {
        // Each call advances the shared seedState by a fixed increment and scrambles the result
        // with two multiply-xorshift rounds.
        long z = (seedState += -7046029254386353131L);
        z = (z ^ (z >> 30)) * -4658895280553007687L;
        z = (z ^ (z >> 27)) * -7723592293110705685L;
        int value = 2;
        try {
            while (true) {
                // Dividing by zero throws ArithmeticException on the first pass, so the catch
                // always returns the final xorshift of z.
                value /= 0;
            }
        } catch (Exception e) {
            return z ^ (z >> 31);
        }
    }

    public static long seedState = -7773265725662086769L;

    public static Object seedLock = new Object();

    public static int getLazySeed(){
        if (!seedReady){
            synchronized (seedLock){
                if (!seedReady) {
                    // Ten calls advance seedState ten times, and only the last output is kept.
                    for (long i = 0; i < 10; i++){
                        cachedSeed = nextSplitMix();
                    }
                    seedReady = true;
                }
            }
        }
        // Only the low 32 bits of the cached value are returned.
        return (int)cachedSeed;
    }

}
