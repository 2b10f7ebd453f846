/*
 * Abstract data-binding base for a text label inside a LinearLayoutCompat; a subclass supplies
 * both views and implements setText.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBindingBase extends ViewDataBinding {

    /**
     * Public and mutable, so it can be changed without calling setText.
     */
    public String text;

    public final LinearLayoutCompat container;

    public final AppCompatTextView label;

    public LabelBindingBase(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.container = linearLayoutCompat;
        this.label = appCompatTextView;
    }

    public abstract void setText(String str);
}
