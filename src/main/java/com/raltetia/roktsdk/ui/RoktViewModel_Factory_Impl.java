/*
 * Adapts RoktViewModel_Factory to the RoktViewModel.Factory interface, with create forwarding the
 * SavedStateHandle to the delegate's get. The static create wraps a new adapter in an
 * InstanceFactory so it can be handed out as a Provider.
 */
package com.raltetia.roktsdk.ui;

import androidx.lifecycle.SavedStateHandle;

import com.raltevo.android.vhbuildertools.daggerinternal.InstanceFactory;
import com.raltevo.android.vhbuildertools.inject.Provider;

public final class RoktViewModel_Factory_Impl implements RoktViewModel.Factory {
  private final RoktViewModel_Factory delegateFactory;

  public RoktViewModel_Factory_Impl(RoktViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoktViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }

  public static Provider create(RoktViewModel_Factory delegateFactory) {
    // The Provider returned here yields this one adapter instance on every get.
    return InstanceFactory.create(new RoktViewModel_Factory_Impl(delegateFactory));
  }
}
