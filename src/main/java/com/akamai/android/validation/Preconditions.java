package com.akamai.android.validation;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public final class Preconditions {

  /**
   * Ensures the truth of an expression.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message use if the check fails
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(
          boolean expression, Object errorMessage) {
    if (!expression) {
      // String.valueOf turns a null message into the text "null" rather than failing, so callers
      // may pass any object, including null.
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    // Returning the reference lets callers validate and assign in one expression.
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkState(
          boolean expression,
          Object errorMessage) {
    if (!expression) {
      // Unlike checkArgument, a failure here signals that the caller's own state is wrong, not an
      // argument, so callers can tell the two cases apart.
      throw new IllegalStateException(String.valueOf(errorMessage));
    }

  }

}
