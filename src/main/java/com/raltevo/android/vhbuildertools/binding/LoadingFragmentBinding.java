/*
 * Abstract data-binding base for a screen holding a fragment container and a loading view. Only
 * loadingView is kept, and a subclass implements setViewModel with a PaymentViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.makeAPayment.PaymentViewModel;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class LoadingFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LoadingView loadingView;
    /**
     * Read by the layout's bindings; nothing in this class assigns it.
     */
    public PaymentViewModel mViewModel;

    public LoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragment_container_view, LoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);
}
