/*
 * Abstract data binding that holds a left and a right text view from its layout. It leaves
 * executeBindings and the other ViewDataBinding work to subclasses, passing their observed-field
 * count to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoTextViewsBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView leftTextView;
    public final AppCompatTextView rightTextView;

    public static final int DEFAULT_VALUE = 0;

    public TwoTextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView leftTextView, AppCompatTextView rightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }
}
