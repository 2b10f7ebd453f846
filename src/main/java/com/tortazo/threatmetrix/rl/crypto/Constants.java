/*
 * Holds shared mutable static ints and small constant getters, and ignore discards the given
 * Throwable without doing anything.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class Constants {
    public static int count;

    public static int limit = 50 - 3;

    public static int TWO = 2;
    public static int ONE = 1;

    public static void ignore(Throwable ex) {

    }

    public static int getEighty7() {
        return 100 - 13;
    }

    public static int getTwo() {
        return 2;
    }
}
