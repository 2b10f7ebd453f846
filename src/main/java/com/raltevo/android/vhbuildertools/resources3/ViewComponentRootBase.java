/*
 * Abstract type for views created inside a fragment, built on Hilt's ViewWithFragmentComponent.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentRootBase implements ViewWithFragmentComponent, GeneratedComponent {
}
