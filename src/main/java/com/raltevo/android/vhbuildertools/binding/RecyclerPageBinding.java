package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base for a page with a header, a footer and a recycler view in between.
 */
public abstract class RecyclerPageBinding extends androidx.databinding.ViewDataBinding {
    public final CallToActionBinding headerBinding;
    public final CtaBarBinding footerBinding;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;

    /**
     * Header and footer are included bindings, stored as given.
     */
    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CallToActionBinding header, CtaBarBinding footer, ConstraintLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        headerBinding = header;
        footerBinding = footer;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
