/*
 * Abstract data-binding holder that keeps a constraint container and a recycler list for
 * subclasses to bind.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class AddressListBinding2 extends ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView list;

    /**
     * The text view argument is accepted but never stored.
     */
    public AddressListBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.list = recyclerView;
    }
}
