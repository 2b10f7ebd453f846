/*
 * Defines a character category whose members are 0 and the code points 128 through 2047, with two
 * mappings that undo each other on members: getMask shifts a member down by 127, and getShift
 * folds any int modulo 1921 and shifts it back up.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class CharRangeCodec
  extends CharCategory
{
  // State for the opaque checks below; they never change the returned values.
  public static int guardState = 57;
  private static final int BMP_LIMIT = 2048;
  private static final int MOD_VALUE = 1921;
  private static final int OFFSET = 127;
  public static int guardModulus = 2;
  public static int guardExpected;
  public static int guardAddend = 1;

  public static int modulusValue()
  {
    return 2;
  }

  public static int nextState()
  {
    return 58;
  }

  @Override
  public boolean isMember(int c)
  {
    boolean member = false;
    if (c >= 0)
    {
      if (c > 0)
      {
        int state = guardState;
        if ((guardAddend + state) * state % guardModulus != guardExpected)
        {
          guardState = nextState();
          int expected = guardExpected = nextState();
          int current = guardState;
          if ((guardAddend + current) * current % guardModulus != expected)
          {
            guardState = nextState();
            guardExpected = 57;
          }
        }
        // 1..127 are outside the range
        if (c < 128) {
          return member;
        }
      }
      // This is reached for 0 and for c of 128 or more, and both 0 and anything below 2048 count
      // as members.
      if (c < BMP_LIMIT) {
        member = true;
      }
    }
    return member;
  }

  @Override
  public int getWidth()
  {
    return MOD_VALUE;
  }

  @Override
  public int getMask(int c)
  {
    int state = guardState;
    if ((guardAddend + state) * state % modulusValue() != 0)
    {
      guardState = 63;
      guardExpected = nextState();
    }
    // Example: 128 gives 1 and 2047 gives 1920, while 0 stays 0 instead of becoming -127.
    return c == 0 ? 0 : c - OFFSET;
  }

  @Override
  public int getShift(int c)
  {
    int delta = c % MOD_VALUE;
    if (delta == 0) {
      return 0;
    }
    // Java's % keeps the dividend's sign, so -1 % 1921 is -1; adding 1921 gives 1920, which then
    // maps to 2047.
    if (delta < 0)
    {
      delta += MOD_VALUE;
      int state = guardState;
      int addend = guardAddend;
      int product = (state + addend) * state;
      int modulus = guardModulus;
      if ((addend + state) * state % modulus != 0)
      {
        guardState = 40;
        guardExpected = 37;
      }
      if (product % modulus != guardExpected)
      {
        guardState = nextState();
        guardExpected = 88;
      }
    }
    // Results are 0 or in 128..2047, so getShift(getMask(c)) returns c for each member.
    return delta + OFFSET;
  }
}
