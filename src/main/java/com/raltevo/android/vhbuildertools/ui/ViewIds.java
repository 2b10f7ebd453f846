/*
 * Holds integer view id constants; the private constructor prevents instantiation.
 */
package com.raltevo.android.vhbuildertools.ui;

public final class ViewIds {
    public static int onAttachStateChangeListener = 2131362912;
    public static int onDateChanged = 2131362913;
    public static int textWatcher = 2131363252;

    private ViewIds() {
    }
}
