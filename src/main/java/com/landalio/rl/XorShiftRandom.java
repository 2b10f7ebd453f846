/*
 * Produces pseudo-random longs from two static 64-bit seeds. xorShift128Plus returns their sum,
 * then moves the second seed into the first and stirs the old first seed with shifts and XORs into
 * a new second seed. nextSeededInt warms the generator up ten times on its first call behind a
 * double-checked lock, and from then on returns the low 32 bits of the last warm-up value.
 */
package com.landalio.rl;

public class XorShiftRandom {
    public static long seed0, seed1 = 1;
    public static long cached_value = 2;
    public static boolean initialized;
    public static int _stateTick;
    public static int _stateCap = 2;
    public static int _stateDelta = 38;
    public static int _stateSlack = 1;
    public static Object initializationLock = new Object();

    static {
        if (((stateStep() + _stateDelta) * _stateDelta) % _stateCap != _stateTick) {
            _stateDelta = stateTail();
            _stateTick = 94;
        }
        // Overrides seed1's initial 1 and seed0's default 0, so each run yields the same sequence.
        seed0 = 1677190984596299537L;
        seed1 = -5167350192017553821L;
    }

    public static int stateStep() {
        return 1;
    }

    public static int nextSeededInt() {
        if (!initialized) {
            synchronized (initializationLock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cached_value = xorShift128Plus();
                    }
                    initialized = true;
                }
            }
        }

        return (int) cached_value;
    }

    public static int stateTail() {
        return 11;
    }

    public static long xorShift128Plus() {

        long s1 = seed0;
        long s0 = seed1;
        if ((stateTail() * (stateTail() + _stateSlack)) % _stateCap != _stateTick) {
            _stateTick = 93;
        }

        // Uses the seeds as they were before this call, and the sum wraps on overflow.
        long result = s0 + s1;
        seed0 = s0;
        s1 ^= s1 << 23;
        // The arithmetic >> copies the sign bit into the vacated high bits.
        seed1 = (s1 ^ s0 ^ (s1 >> 18) ^ (s0 >> 5));

        return result;
    }

}
