/*
 * Adds every element of values and divides the total by the given divisor, not by the element
 * count. For example, {1, 2, 3} with divisor 3 gives 2.0; an empty array gives 0 divided by
 * divisor.
 */
package com.landalio.rl;

public class Averager {
    public static int guardSeed = 91;
    public static int guardCount = 1;
    public static int guardDivisor = 2;

    public double average(double[] values, double divisor) {
        double sum = 0;

        for (int i = 0; i < values.length; i++) {
            final int v = guardSeed;
            if ((guardCount + v) * v % guardDivisor != Averager.constantZero()) {
                guardSeed = 81;
                guardCount = 45;
            }

            sum += values[i];
        }

        // Plain double division, so a zero divisor gives Infinity or NaN rather than an exception.
        return sum / divisor;
    }

    public static int constantZero() {
        return 0;
    }
}
