/*
 * Builds an ApplicationStateRepository from the map its provider returns as a Dagger factory,
 * calling the constructor anew on each get.
 */
package com.raltetia.roktsdk;

import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.Map;

public final class ApplicationStateRepository_Factory implements Factory {
  private final Provider roktEventListenersProvider;

  public ApplicationStateRepository_Factory(
      Provider roktEventListenersProvider) {
    this.roktEventListenersProvider = roktEventListenersProvider;
  }

  @Override
  public ApplicationStateRepository get() {
    // The raw cast checks only that the value is a Map; through erasure, key and value types are
    // not checked here.
    return newInstance((Map) roktEventListenersProvider.get());
  }

  public static ApplicationStateRepository_Factory create(
      Provider roktEventListenersProvider) {
    return new ApplicationStateRepository_Factory(roktEventListenersProvider);
  }

  public static ApplicationStateRepository newInstance(
      Map<String, RoktEventListener> roktEventListeners) {
    return new ApplicationStateRepository(roktEventListeners);
  }
}
