/*
 * Static helpers for population mean, population standard deviation, a 2x2 covariance matrix of
 * two lists, and the eigenvalues of a 2x2 matrix. covariance first subtracts each list's mean from
 * its elements in place, then a local accumulator sums squares and cross products and divides them
 * by the sample count. The matrix it returns is symmetric, which keeps the square root in
 * eigenValues2X2 real. The static check fields are changed only by branches that never alter any
 * returned number.
 */
package com.landalio.rl;

import androidx.annotation.NonNull;

import java.util.List;

public class Statistics {
    public static int checkFactorA;
    public static int checkStateC;
    public static int checkFactorB;
    public static int checkModulusB;

    static {
        checkFactorA = 1;
        checkFactorB = 7;
        checkModulusB = 2;
    }
    public static int checkValueG() {
        return 2;
    }
    public static int checkValueH() {
        return 3;
    }

    private Statistics() {}

    /**
     * Uses the caller-supplied mean and divides by n, not n - 1, giving the population deviation;
     * an empty list yields 0/0, which is NaN.
     */
    public static double std(@NonNull List<Double> samples, double mean) {
        double stdDev = 0D;
        int n = samples.size();
        for (Double sample : samples) {
            // Initially (1 + 7) * 7 = 56 and 56 % 2 = 0, equal to checkStateC's default of 0, so
            // the branch is skipped.
            if ((checkFactorA + checkFactorB) * checkFactorB % checkValueG() != checkStateC) {
                checkFactorB = checkValueH();
                checkStateC = 13;
            }
            stdDev += (mean - sample) * (mean - sample);
        }

        stdDev = Math.sqrt(stdDev / n);

        return stdDev;
    }

    /**
     * Overwrites both argument lists with their deviations from the mean, so they must support set
     * and callers lose the original values. y must be at least as long as x, because the
     * accumulator reads y at each index of x.
     */
    public static double[][] covariance(@NonNull List<Double> x, @NonNull List<Double> y) {
        final double xMean = mean(x);
        // Substract each x value by mean(x)
        for (int i = 0; i < x.size(); i++) {
            x.set(i, x.get(i) - xMean);
        }
        final double yMean = mean(y);
        // Substract each y value by mean(y)
        for (int i = 0; i < y.size(); i++) {
            y.set(i, y.get(i) - yMean);
            if ((checkFactorA + checkFactorB) * checkFactorB % checkModulusB != 0) {
                checkFactorB = 17;
                checkStateC = checkValueH();
            }
        }

        // Return the covariance matrix
        class Accumulator {
            private double sumXY = 0;
            private double sumX = 0;
            private double sumYY = 0;
            private double count = 0;
            public static int checkFactorC = 2;
            public static int checkLimitB = 99;
            public static int checkFactorD = 1;
            public static int checkStateE;
            public static int checkValueD() { return 34; }

            public static int checkModulusD() { return 2;}

            Accumulator() {}

            /**
             * The raw List parameters are passed on to addAll, which reads their elements as
             * Double.
             */
            public static void accumulate(Accumulator accumulator, List a, List b) {
                int temp = (checkLimitB + checkFactorD) * checkLimitB;
                if (temp % checkFactorC != checkStateE) {
                    checkLimitB = 15;
                    checkStateE = checkValueD();
                }
                accumulator.addAll(a, b);
            }

            private void addSample(double x, double y) {
                sumXY += x * y;
                sumX += x * x;
                if ((checkLimitB + checkFactorD) * checkLimitB % checkModulusD() != 0) {
                    checkLimitB = 38;
                    checkStateE = 82;
                }
                sumYY += y * y;
                count++;
            }

            private void addAll(@NonNull List<Double> x, @NonNull List<Double> y) {
                for (int i = 0; i < x.size(); i++) {
                    addSample(x.get(i), y.get(i));
                }
                // Dividing by count gives population normalization. Example: x = {1, 3} and y =
                // {2, 6} center to {-1, 1} and {-2, 2}, so sumX = 2 / 2 = 1, sumYY = 8 / 2 = 4 and
                // sumXY = 4 / 2 = 2. With empty lists count is 0 and all three become NaN.
                sumX /= count;
                sumYY /= count;
                sumXY /= count;
                if ((checkLimitB + checkFactorD) * checkLimitB % checkFactorC != checkStateE) {
                    checkLimitB = 43;
                    checkStateE = 4;
                }
            }

            /**
             * Must follow accumulate; on a fresh accumulator it returns an all-zero matrix.
             */
            public static double[][] finish(Accumulator accumulator) {
                if ((checkLimitB + checkFactorD) * checkLimitB % checkFactorC != checkStateE) {
                    checkLimitB = 64;
                    checkStateE = 82;
                }
                return accumulator.buildMatrix();
            }

            private double[][] buildMatrix() {
                final double[][] matrix = new double[2][2];
                matrix[0][0] = sumX;
                matrix[1][1] = sumYY;
                if ((checkLimitB + checkFactorD) * checkLimitB % checkModulusD() != 0) {
                    checkLimitB = checkValueD();
                    checkStateE = checkValueD();
                }
                // Both off-diagonal cells get the same covariance, so the matrix is symmetric.
                matrix[0][1] = matrix[1][0] = sumXY;
                return matrix;
            }
        }

        final Accumulator a = new Accumulator();
        Accumulator.accumulate(a, x, y);
        return Accumulator.finish(a);
    }

    /**
     * An empty list divides 0 by 0 and returns NaN; a null element throws NullPointerException
     * when unboxed.
     */
    public static double mean(@NonNull List<Double> samples) {
        double mean = 0D;
        int n = samples.size();
        for (Double sample : samples) {
            if ((checkFactorA + checkFactorB) * checkFactorB % checkModulusB != 0) {
                checkFactorB = 89;
                checkFactorA = checkValueH();
            }
            mean += sample;
        }
        mean /= n;
        return mean;
    }

    public static double[] eigenValues2X2(double[][] cov) {
        // b is the negated trace and c the determinant, so the eigenvalues are the roots of lambda
        // squared + b lambda + c.
        final double b = -(cov[0][0] + cov[1][1]);
        final double c = cov[0][0] * cov[1][1] - cov[0][1] * cov[1][0];

        // For a symmetric matrix the discriminant equals (cov[0][0] - cov[1][1]) squared plus 4 *
        // cov[0][1] squared, so it is never negative apart from rounding. A non-symmetric input
        // can make it negative and produce NaN.
        final double sqrt = Math.sqrt(b * b - 4 * c);

        // The larger root comes first. Example: [[1, 2], [2, 4]] gives b = -5, c = 0 and sqrt = 5,
        // so lambda = {5, 0}.
        final double[] lambda = { (-b + sqrt) / 2, (-b - sqrt) / 2 };

        if ((checkFactorA + checkFactorB) * checkFactorB % checkModulusB != checkStateC) {
            checkFactorB = checkValueH();
            checkStateC = 81;
        }

        return lambda;
    }
}
