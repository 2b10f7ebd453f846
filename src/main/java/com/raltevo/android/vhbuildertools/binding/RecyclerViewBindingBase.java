/*
 * Abstract data-binding base that holds the layout's RecyclerView and an optional view model,
 * passing the owner, root and local field count to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }

    /** The layout's view model variable (the order confirmation page binds its PaymentViewModel). */
    @Nullable
    public ViewModel mViewModel;

    /**
     * Only stores the reference and requests no rebind; null is accepted.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
