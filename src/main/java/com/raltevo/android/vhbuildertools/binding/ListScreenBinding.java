/*
 * Abstract data-binding base for a list screen: it holds the root ConstraintLayout, a RecyclerView
 * and three nested bindings for the header, toolbar and footer, plus a nullable WishlistViewModel
 * variable that subclasses set through setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.productlist2.WishlistViewModel;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ButtonPairBinding header;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SearchTermBinding toolbar;

    @NonNull
    public final ConstraintLayout rootContainer;

    @Nullable
    public WishlistViewModel viewModel;

    @NonNull
    public final FilterSortBinding footer;

    /**
     * The int goes straight to ViewDataBinding, and the nested bindings are stored exactly as
     * given, with no further setup.
     */
    public ListScreenBinding(Object obj, View view, int i, SearchTermBinding toolbar, ConstraintLayout constraintLayout, RecyclerView recyclerView, ButtonPairBinding buttonPairBinding, FilterSortBinding filterSortBinding) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.rootContainer = constraintLayout;
        this.itemList = recyclerView;
        this.header = buttonPairBinding;
        this.footer = filterSortBinding;
    }

    public abstract void setViewModel(WishlistViewModel wishlistViewModel);
}
