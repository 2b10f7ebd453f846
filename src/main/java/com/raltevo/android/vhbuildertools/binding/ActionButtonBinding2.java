/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding and keeps a final reference to the primary button for subclasses and callers.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton primaryButton;

    public ActionButtonBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
    }
}
