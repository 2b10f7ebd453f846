/*
 * Abstract data-binding holder that only keeps the relative layout handed to its constructor, for
 * subclasses to use.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;

    public ContainerBinding(Object obj, View view, int i, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.containerLayout = relativeLayout;
    }
}
