/*
 * Abstract data-binding base for a sort screen layout. It holds a button, three included bindings
 * and a scroll container, plus the mLoading and mViewModel variables that concrete subclasses set
 * through setLoading and setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.address2.AddressFormViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewSortBinding extends ViewDataBinding {

    public static final int DEFAULT_VISIBILITY;

    static {
        DEFAULT_VISIBILITY = 0;
    }

    public Boolean mLoading;

    public AddressFormViewModel mViewModel;

    public final AppCompatButton sortButton;

    public final ZaldenexHeaderBinding filterBar;

    public final FilterToggleBinding ratingBar;

    public final SpinnerFormBinding headerBar;

    public final NestedScrollView scrollContainer;

    public abstract void setLoading(Boolean loading);

    public abstract void setViewModel(AddressFormViewModel viewModel);

    /**
     * Parameter and field names differ: filterSpinner goes to headerBar, filterType to ratingBar
     * and header to filterBar, so each included binding's type decides which field it fills.
     */
    public ReviewSortBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnSortPage,
                             ZaldenexHeaderBinding header, FilterToggleBinding filterType,
                             SpinnerFormBinding filterSpinner, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.sortButton = btnSortPage;
        this.headerBar = filterSpinner;
        this.ratingBar = filterType;
        this.scrollContainer = scrollView;
        this.filterBar = header;
    }
}
