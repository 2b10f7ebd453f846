/*
 * Abstract data-binding base for a page built from a header call-to-action binding, a footer bar
 * binding, a container and a RecyclerView, plus fragment and view-model layout variables.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends androidx.databinding.ViewDataBinding {
    public final CallToActionBinding headerBinding;
    public final CtaBarBinding footerBinding;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;

    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CallToActionBinding header, CtaBarBinding footer, ConstraintLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        headerBinding = header;
        footerBinding = footer;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /** Layout variable fragment: the page whose public methods the layout's click handlers call. */
    protected androidx.fragment.app.Fragment mFragment;
    /** Layout variable viewModel: the page's view model. */
    protected androidx.lifecycle.ViewModel mViewModel;

    /**
     * Only stores the value. Unlike FloatingChangeAddressBinding.setText, it marks nothing dirty
     * and requests no rebind, so no rebind follows from this call alone.
     */
    public void setFragment(androidx.fragment.app.Fragment fragment) {
        this.mFragment = fragment;
    }

    public androidx.fragment.app.Fragment getFragment() {
        return mFragment;
    }

    /**
     * Like setFragment, this only stores the value.
     */
    public void setViewModel(androidx.lifecycle.ViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public androidx.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }
}
