/*
 * Holds styleable attribute arrays and index fields for the dialog, fragment and nav-host
 * navigators; the index fields are never assigned here, so each stays 0.
 */
package com.raltevo.android.vhbuildertools.navhost2;

public final class StyleableAttrs {
    public static int DialogFragmentNavigator_android_name;
    public static int[] DialogFragmentNavigator = {16842755};
    public static int FragmentNavigator_android_name;
    public static int[] FragmentNavigator = {16842755};
    public static int NavHostFragment_defaultNavHost;
    public static int[] NavHostFragment = {2130772356};

    private StyleableAttrs() {
    }
}
