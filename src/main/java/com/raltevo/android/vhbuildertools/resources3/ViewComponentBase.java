package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.generated.InjectedComponent;
import com.raltevo.android.vhbuildertools.widget.WidgetViewInjector;

/**
 * View component base aggregating the widget view injector.
 */
public abstract class ViewComponentBase implements InjectedComponent, WidgetViewInjector {
}
