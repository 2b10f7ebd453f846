package com.raltetia.roktsdk.internal.dagger.widget;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;

/**
 * Reads the request timeout, in milliseconds, from the module using PreferenceUtil.
 */
public final class WidgetModule_ProvideRequestTimeoutMillisFactory implements b {
  private final WidgetModule module;

  private final a preferenceUtilProvider;

  public WidgetModule_ProvideRequestTimeoutMillisFactory(WidgetModule module,
      a preferenceUtilProvider) {
    this.module = module;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public Long get() {
    // The primitive long is boxed to Long, because get() returns an object.
    return provideRequestTimeoutMillis(module, (PreferenceUtil) preferenceUtilProvider.get());
  }

  public static WidgetModule_ProvideRequestTimeoutMillisFactory create(WidgetModule module,
      a preferenceUtilProvider) {
    return new WidgetModule_ProvideRequestTimeoutMillisFactory(module, preferenceUtilProvider);
  }

  /**
   * Returns a primitive, so the result can never be null and is not passed to e.
   */
  public static long provideRequestTimeoutMillis(WidgetModule instance,
      PreferenceUtil preferenceUtil) {
    return instance.provideRequestTimeoutMillis(preferenceUtil);
  }
}
