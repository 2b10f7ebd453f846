/*
 * Dependency-free factory for ApplicationStateRepository. create returns one shared factory held
 * by a nested holder class, and get and newInstance build a new repository on every call.
 */
package com.raltetia.roktsdk.internal.widget;

import com.raltevo.android.vhbuildertools.daggerinternal.Factory;

public final class ApplicationStateRepository_Factory implements Factory {
  @Override
  public ApplicationStateRepository get() {
    return newInstance();
  }

  public static ApplicationStateRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationStateRepository newInstance() {
    return new ApplicationStateRepository();
  }

  public static final class InstanceHolder {
    private static final ApplicationStateRepository_Factory INSTANCE = new ApplicationStateRepository_Factory();

    private InstanceHolder() {
    }
  }
}
