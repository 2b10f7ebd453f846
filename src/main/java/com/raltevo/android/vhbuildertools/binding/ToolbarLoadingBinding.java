/*
 * Abstract data binding base for a screen with a toolbar, title, icon and loading view, exposed as
 * final fields, plus a CheckoutViewModel field. Subclasses implement setViewModel to supply that
 * model. The constructor forwards the component, root and observable field count to
 * ViewDataBinding and stores four of the views it receives.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.checkout2.CheckoutViewModel;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class ToolbarLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Public and non-final; null until something assigns it.
     */
    public CheckoutViewModel viewModel;

    public ToolbarLoadingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FragmentContainerView container,
            TextView titleText,
            ImageView icon,
            Toolbar toolbar,
            LoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
    }

    /**
     * Implementations decide how the given model is stored and bound to the views.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
