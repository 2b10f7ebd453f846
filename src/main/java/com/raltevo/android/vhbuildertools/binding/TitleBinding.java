/*
 * Abstract data-binding holder that only keeps a title text view for subclasses to bind.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    /**
     * A zero constant that nothing in this class reads.
     */
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatTextView titleText;

    public TitleBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
    }
}
