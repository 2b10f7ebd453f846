/*
 * Abstract data-binding base for a product list screen that holds final references to its title,
 * primary button, icon, list and loading views, plus a bindable Fragment listener. Subclasses
 * implement setListener, and getListener returns the stored mListener, which is null until
 * something sets it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class ProductsListBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatButton primaryButton;

    public final AppCompatImageView iconImage;

    public final RecyclerView productsList;

    public final View loadingLayout;

    @Bindable
    protected Fragment mListener;

    /**
     * Only five of the view arguments are kept as fields; the rest are passed in but not stored
     * here.
     */
    public ProductsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView titleText, AppCompatButton primaryButton, AppCompatButton secondaryButton,
                                  androidx.appcompat.widget.AppCompatImageView iconImage,
                                  RecyclerView productsList, NestedScrollView scrollView, View loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.productsList = productsList;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setListener(@Nullable Fragment listener);

    @Nullable
    public Fragment getListener() {
        return mListener;
    }
}
