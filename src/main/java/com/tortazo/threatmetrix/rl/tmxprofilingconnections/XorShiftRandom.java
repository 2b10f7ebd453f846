/*
 * Keeps a 128-bit generator state in x and y, which nextLong advances by add, xor, shift and
 * rotateLeft steps. nextInt seeds lazily: under the lock it runs nextLong ten times and stores the
 * last result in i. After that, nextInt returns the low 32 bits of i without advancing it, so
 * repeated calls give the same value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class XorShiftRandom {
  public static boolean seeded;
  // constant seed
  public static long x = -2323295943262896644L;
  public static long y = 4482434069900687805L;
  public static long i = 2L;
  // State for the opaque checks below; they never change the returned values.
  public static int guardState = 94;
  public static int guardModulus = 2;
  public static int guardExpected;
  public static int guardAddend = 1;
  public static Object lock = new Object();

  public static int nextInt() {
    if (!seeded) {
      synchronized (lock) {
        // The second check inside the lock stops two threads that both saw seeded false from
        // running the ten steps twice.
        if (!seeded) {
          for (long n = 0L; n < 10L; n++) i = nextLong();
          seeded = true;
        }
      }
    }

    return (int) i;
  }

  // Combines with an arithmetic right shift, so high bits are sign-filled.
  public static long rotateLeft(final long v, final int bits) {
    long shifted = v << bits;
    int state = guardState;
    if ((guardAddend + state) * state % guardModulus != 0) {
      guardState = nextState();
      guardAddend = nextState();
    }
    return (v >> (64 - bits))
            | shifted;
  }

  public static long nextLong() {
    final long x_temp = x, y_temp = y;
    // The output is the sum of the old x and y, taken before either is overwritten.
    final long result = x_temp + y_temp;
    final long temp = y_temp ^ x_temp;
    int state = guardState;
    if ((guardAddend + state) * state % guardModulus != expectedRemainder()) {
      guardState = nextState();
      guardAddend = 32;
    }
    x = rotateLeft(x_temp, 55) ^ temp ^ (temp << 14);
    y = rotateLeft(temp, 36);
    return result;
  }

  public static int expectedRemainder() {
    return 0;
  }

  public static int nextState() {
    return 70;
  }
}
