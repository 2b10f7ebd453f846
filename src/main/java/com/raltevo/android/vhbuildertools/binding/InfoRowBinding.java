/*
 * Declares an abstract data-binding holder for a row with a divider, a title text and a value
 * text; a subclass passes the views in through the constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

public abstract class InfoRowBinding extends androidx.databinding.ViewDataBinding {

    public final View divider;

    public final TextView titleView;

    public final TextView valueView;

    public InfoRowBinding(Object dataBindingComponent, View root, int errorCode, View divider, TextView titleView, TextView textView, TextView valueView) {
        super(dataBindingComponent, root, errorCode);
        this.divider = divider;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
