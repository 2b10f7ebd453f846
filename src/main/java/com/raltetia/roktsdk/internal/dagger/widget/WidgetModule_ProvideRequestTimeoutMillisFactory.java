/*
 * Supplies the request timeout in milliseconds, computed by WidgetModule from the PreferenceUtil
 * its provider yields. get() boxes the long into a Long.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;

public final class WidgetModule_ProvideRequestTimeoutMillisFactory implements Factory {
  private final WidgetModule module;

  /**
   * A raw Provider: the cast in get() throws ClassCastException if it yields anything other than
   * PreferenceUtil.
   */
  private final Provider preferenceUtilProvider;

  public WidgetModule_ProvideRequestTimeoutMillisFactory(WidgetModule module,
      Provider preferenceUtilProvider) {
    this.module = module;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public Long get() {
    // Boxing a primitive long cannot produce null, so this path makes no null check.
    return provideRequestTimeoutMillis(module, (PreferenceUtil) preferenceUtilProvider.get());
  }

  public static WidgetModule_ProvideRequestTimeoutMillisFactory create(WidgetModule module,
      Provider preferenceUtilProvider) {
    return new WidgetModule_ProvideRequestTimeoutMillisFactory(module, preferenceUtilProvider);
  }

  /**
   * Returns Provider primitive, so the result can never be null and is not passed to e.
   */
  public static long provideRequestTimeoutMillis(WidgetModule instance,
      PreferenceUtil preferenceUtil) {
    return instance.provideRequestTimeoutMillis(preferenceUtil);
  }
}
