/*
 * The constructor stores two of the views it receives, the toolbar and the loading view, as final
 * fields. bindData is a plain forward to the abstract setViewModel, so what happens to the model,
 * including whether the viewModel field is set, is left to the subclass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.address2.AddressViewModel;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

/**
 * Base binding that exposes the toolbar and loading view. Subclasses bind an AddressViewModel
 * through bindData.
 */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    public AddressViewModel viewModel;

    public BindingBase(Object obj, View view, int i, FragmentContainerView fragmentContainerView, Toolbar toolbar, LoadingView loadingView) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.loadingView = loadingView;
    }

    public void bindData(AddressViewModel viewModelHolder) {
        setViewModel(viewModelHolder);
    }

    public abstract void setViewModel(AddressViewModel viewModel);

    public final LoadingView loadingView;
    public final Toolbar toolbar;
}
