/*
 * Base class for a data-bound layout that gives callers two of its views, a ConstraintLayout
 * container and a footer view, once a subclass has supplied them through the constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View footer;

    /**
     * The first three arguments pass unchanged to the ViewDataBinding constructor.
     */
    public LayoutBindingBase(Object obj, View view, int i, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, UnlimitedInfoBinding unlimitedInfoBinding, RecyclerView recyclerView, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.footer = view2;
    }
}
