/*
 * Produces a new DeviceConfigurationProvider per get call as a Dagger factory, from the
 * ApplicationStateRepository its provider yields. create and newInstance are static shortcuts, and
 * newInstance bypasses the provider when the repository is already at hand.
 */
package com.raltetia.roktsdk;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeviceConfigurationProvider_Factory implements Factory {
  private final Provider applicationStateRepositoryProvider;

  public DeviceConfigurationProvider_Factory(
      Provider applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return newInstance((ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static DeviceConfigurationProvider_Factory create(
      Provider applicationStateRepositoryProvider) {
    return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
  }

  public static DeviceConfigurationProvider newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new DeviceConfigurationProvider(applicationStateRepository);
  }
}
