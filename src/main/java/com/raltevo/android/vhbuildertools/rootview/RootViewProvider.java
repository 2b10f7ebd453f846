/*
 * Extends ViewBinding and redeclares getRoot, which returns the binding's root View.
 */
package com.raltevo.android.vhbuildertools.rootview;

import android.view.View;

public interface RootViewProvider extends androidx.viewbinding.ViewBinding {
    View getRoot();
}
