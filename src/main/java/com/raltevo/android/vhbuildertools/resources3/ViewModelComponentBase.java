package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.generated.InjectedComponent;
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactory;

/**
 * View-model component base that exposes the view-model factories entry point.
 */
public abstract class ViewModelComponentBase implements ViewModelFactory.FactoriesEntryPoint, InjectedComponent {
}
