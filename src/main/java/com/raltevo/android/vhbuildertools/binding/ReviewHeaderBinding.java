/*
 * Abstract data-binding holder for a header with a close button, a divider and title text, leaving
 * setTitle to subclasses.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewHeaderBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final View divider;

    /**
     * Public mutable label that nothing in this class reads or writes.
     */
    public String mLabel;
    public final AppCompatTextView titleText;

    public abstract void setTitle(String str);

    /**
     * The second text view argument is not kept.
     */
    public ReviewHeaderBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.closeButton = appCompatImageButton;
        this.divider = view2;
        this.titleText = appCompatTextView;
    }
}
