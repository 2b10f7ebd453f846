package com.raltevo.android.vhbuildertools.widget;

/**
 * Marker the view component implements so the WidgetView can be injected from it.
 */
public interface WidgetViewInjector {
}
