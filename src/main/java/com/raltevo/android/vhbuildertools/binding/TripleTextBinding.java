/*
 * Abstract data-binding base whose constructor takes three text views but passes only the object,
 * the root view and the int to ViewDataBinding, and keeps no fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TripleTextBinding extends androidx.databinding.ViewDataBinding {

    public TripleTextBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
    }
}
