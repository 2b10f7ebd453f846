package com.landalio.rl;

public class CosineModulator {
    public static int stateSeed = 61;
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int stateCheck = 0;

    public double[] modulateByCosine(double[] alpha, double[] input, int coef) {
        int N = input.length;

        double[] output = new double[N];

        output[0] = input[0] * Math.cos(alpha[0]);

        if ((stateSeed + stateOne) * (stateSeed) % stateTwo != stateCheck) {
            stateSeed = 3;
            stateCheck = stateTwentyThree();
        }

        for (int i = 1; i < N; i++) {
            if ((i * coef) % alpha.length == 0) {
                output[i] = input[i] * Math.cos(alpha[0]);
            } else {
                output[i] = input[i] * Math.cos(alpha[N - (i * coef) % alpha.length]);
            }

        }
        return output;
    }

    public static int stateTwentyThree() {
        return 23;
    }
}
