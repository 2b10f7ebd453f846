/*
 * Abstract data-binding base for a button layout that exposes one action button to subclasses. It
 * passes the binding component, root and observable field count through to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public ButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, LinearLayout container, AppCompatTextView title, AppCompatTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = button;
    }
}
