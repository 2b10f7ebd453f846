/*
 * Abstract view component type that joins Hilt's ViewComponent with the widget view injector;
 * ViewWithComponent extends it.
 */
package com.raltevo.android.vhbuildertools.resources3;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;
import com.raltevo.android.vhbuildertools.widget.WidgetViewInjector;

public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent, WidgetViewInjector {
}
