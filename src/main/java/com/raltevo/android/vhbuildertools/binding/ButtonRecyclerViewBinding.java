/*
 * Abstract data-binding holder that keeps a button, its ConstraintLayout container and a
 * RecyclerView as public fields; subclasses supply ViewDataBinding's abstract binding logic.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRecyclerViewBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;

    public ButtonRecyclerViewBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, RecyclerView recyclerView2, AppCompatTextView appCompatTextView) {
        // ViewDataBinding receives the int as the number of local observable fields it tracks for
        // this layout.
        super(obj, view, i);
        this.button = appCompatButton;
        this.container = constraintLayout;
        this.recyclerView = recyclerView2;
    }
}
