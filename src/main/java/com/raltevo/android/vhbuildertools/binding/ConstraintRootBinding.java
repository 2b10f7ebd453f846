/*
 * Abstract data-binding base that passes the owner, root view and local field count up to
 * ViewDataBinding and keeps the root ConstraintLayout as a field.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintRootBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout constraintLayout;

    public ConstraintRootBinding(final Object o, final View view, final int n, final ConstraintLayout constraintLayout, final AppCompatImageView appCompatImageView, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2) {
        super(o, view, n);
        // getBars returns this same object, so both routes reach one view.
        this.constraintLayout = constraintLayout;
    }

    /** The rating bars of the product page's review summary (the root layout). */
    public ConstraintLayout getBars() { return constraintLayout; }
}
