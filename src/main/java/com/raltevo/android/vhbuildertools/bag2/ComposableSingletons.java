/*
 * Holds shared composable lambdas that are built once, when the class loads.
 */
package com.raltevo.android.vhbuildertools.bag2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();
  
  /**
   * Wraps the stateless bag icon content under a fixed key, so every caller reuses one lambda
   * instance.
   */
  public static final ComposableLambda bagIconLambda = new ComposableLambda(-1381672928, false, BagIconContent.INSTANCE);
  
  static {
    // Constructed but not stored.
    new ComposableLambda(-593153457, false, TestMessageContent.INSTANCE);
  }
}
