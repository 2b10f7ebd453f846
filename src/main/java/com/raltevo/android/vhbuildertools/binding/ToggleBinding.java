/*
 * Declares an abstract data-binding holder for a relative-layout container with a Boolean value
 * that a subclass assigns through setValue.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class ToggleBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout container;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean value;

    public ToggleBinding(Object dataBindingComponent, View root, int errorCode, RelativeLayout container) {
        super(dataBindingComponent, root, errorCode);
        this.container = container;
    }

    public abstract void setValue(Boolean value);
}
