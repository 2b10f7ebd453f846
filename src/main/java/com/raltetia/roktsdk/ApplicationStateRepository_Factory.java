package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;

import java.util.Map;

/**
 * Each get call builds a new repository from the provider's map of event listeners, cast without
 * checking key or value types.
 */
public final class ApplicationStateRepository_Factory implements b {
  private final a roktEventListenersProvider;

  public ApplicationStateRepository_Factory(
      a roktEventListenersProvider) {
    this.roktEventListenersProvider = roktEventListenersProvider;
  }

  @Override
  public ApplicationStateRepository get() {
    return newInstance((Map) roktEventListenersProvider.get());
  }

  public static ApplicationStateRepository_Factory create(
      a roktEventListenersProvider) {
    return new ApplicationStateRepository_Factory(roktEventListenersProvider);
  }

  public static ApplicationStateRepository newInstance(
      Map<String, RoktEventListener> roktEventListeners) {
    return new ApplicationStateRepository(roktEventListeners);
  }
}
