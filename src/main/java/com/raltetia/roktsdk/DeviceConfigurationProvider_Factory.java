package com.raltetia.roktsdk;

import com.raltevo.android.vhbuildertools.dz.a;
import com.raltevo.android.vhbuildertools.vv.b;

/**
 * Builds a DeviceConfigurationProvider from the provider's ApplicationStateRepository on every get
 * call; no instance is cached here.
 */
public final class DeviceConfigurationProvider_Factory implements b {
  private final a applicationStateRepositoryProvider;

  public DeviceConfigurationProvider_Factory(
      a applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return newInstance((ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static DeviceConfigurationProvider_Factory create(
      a applicationStateRepositoryProvider) {
    return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
  }

  public static DeviceConfigurationProvider newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new DeviceConfigurationProvider(applicationStateRepository);
  }
}
