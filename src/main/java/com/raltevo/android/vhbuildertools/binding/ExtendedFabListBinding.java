/*
 * Declares the views of a reviews list screen: an extended floating action button, an empty-state
 * view, nested bindings for the toolbar, header and footer, a recycler view inside a nested scroll
 * view, and a loading view. A concrete subclass passes these in already resolved and implements
 * setViewModel for the ReviewsState variable.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.allreviews.ReviewsState;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class ExtendedFabListBinding extends ViewDataBinding {

    public final static int defaultFlags = 0;

    public final ExtendedFloatingActionButton fab;
    public final View emptyView;
    /**
     * These are held as binding objects rather than raw views, so their own views and variables
     * can be reached through them.
     */
    public final StarRatingsSelectedBinding toolbar;
    public final ListBindingBase header;
    public final OverallReviewBinding footer;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final LoadingView loadingView;
    /**
     * Stays null until a subclass assigns it; setViewModel accepts null.
     */
    public ReviewsState viewModel;

    public ExtendedFabListBinding(Object bindingComponent,
                                  View view,
                                  int localFieldCount,
                                  ExtendedFloatingActionButton fab,
                                  View emptyView,
                                  StarRatingsSelectedBinding toolbar,
                                  ListBindingBase header,
                                  OverallReviewBinding footer,
                                  RecyclerView recyclerView,
                                  NestedScrollView scrollView,
                                  TextView tvDescription,
                                  TextView tvTitle,
                                  LoadingView loadingView

    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
        // The views are stored as given, with no null checks.
        super(bindingComponent, view, localFieldCount);

        this.fab = fab;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.header = header;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
    }

    /**
     * View Model
     *
     * @param model the view model
     */
    public abstract void setViewModel(@Nullable ReviewsState model);
}
