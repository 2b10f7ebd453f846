package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.generated.InjectedComponent;

/**
 * Root base for view components; it only marks the type as injectable.
 */
public abstract class ViewComponentRootBase implements InjectedComponent {
}
