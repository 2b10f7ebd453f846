/*
 * Abstract view-model-scoped component type that joins Hilt's ViewModelComponent with the entry
 * point that supplies view model factories.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
