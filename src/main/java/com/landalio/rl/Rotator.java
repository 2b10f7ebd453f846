/*
 * Builds an array as long as counts, where each count is multiplied by the sine of an element of
 * values chosen by a rotating index derived from size and the position.
 */
package com.landalio.rl;

public class Rotator {
    public static int checkStepB = 1;
    public static int checkModulusE = 2;
    public static int checkLimitC = 90;

    public static int checkValueE() { return 0;}

    public static int checkValueF() { return 34;}

    /**
     * Both counts and values must be non-empty: result[0] reads counts[0], and an empty values
     * array makes the modulo throw ArithmeticException.
     */
    public double[] calc(double[] values, double[] counts, int size) {
        double[] result = new double[counts.length];

        // Initially (90 + 1) * 90 = 8190 and 8190 % 2 = 0, equal to checkValueE(), so the branch
        // is skipped.
        if ((checkLimitC + checkStepB) * checkLimitC % checkModulusE != checkValueE()) {
            checkLimitC = checkValueF();
            checkStepB = 33;
        }

        // Position 0 uses the negated first value, while later zero-remainder positions use it
        // unnegated.
        result[0] = counts[0] * Math.sin(-values[0]);

        // A zero remainder of size * i over values.length uses the first value, any other is counted back from counts.length
        for (int i = 1; i < counts.length; i++) {
            if ((size * i) % values.length == 0) {
                result[i] = counts[i] * Math.sin(values[0]);
            } else {
                // Example: values and counts of length 4 with size 1 give indexes 3, 2 and 1 for
                // positions 1 to 3. The index stays in range only while counts.length minus the
                // remainder is below values.length.
                result[i] = counts[i] * Math.sin(values[counts.length - (size * i % values.length)]);
            }
        }

        return result;
    }

}
