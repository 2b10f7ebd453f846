/*
 * Abstract data-binding base for the product search screen. It holds typed references to the
 * search view, clear and mic buttons, cancel text, divider, recent searches view, results list and
 * search container. The constructor forwards component, root and observable field count to
 * ViewDataBinding and stores the views it is given. Subclasses implement setViewModel for the
 * SearchViewModel kept in viewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.search3.SearchViewModel;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesView;

public abstract class ProductSearchBinding extends ViewDataBinding {
    /**
     * Not assigned anywhere in this class; it is left for subclasses' setViewModel to manage.
     */
    public SearchViewModel viewModel;
    public final AppCompatImageView clearButton;
    public final View divider;
    public final AppCompatTextView cancelText;
    public final AppCompatImageView micButton;
    public final RecentSearchesView recentSearchesView;
    public final ConstraintLayout searchContainer;
    public final RecyclerView searchResults;
    public final SearchView searchView;

    public ProductSearchBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView clearButton, RecyclerView searchResults, RecentSearchesView recentSearchesView, ConstraintLayout searchContainer, SearchView searchView, ConstraintLayout layoutSearchContainer, View divider, AppCompatImageView micButton, AppCompatTextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.searchResults = searchResults;
        this.recentSearchesView = recentSearchesView;
        this.searchContainer = searchContainer;
        this.searchView = searchView;
        this.divider = divider;
        this.micButton = micButton;
        this.cancelText = cancelText;
    }

    /**
     * Each subclass decides how the new model reaches the bound views.
     */
    public abstract void setViewModel(SearchViewModel searchViewModel);
}
