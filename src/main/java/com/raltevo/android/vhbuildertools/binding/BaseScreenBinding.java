/*
 * Abstract data-binding base for a screen layout that keeps direct references to its views and
 * nested bindings: a title, a refreshable list, header and footer bindings, an error state with a
 * retry button, and bottom, sort and prompt containers. A concrete subclass supplies these views
 * through the constructor, which hands the binding component, root and local field count straight
 * to ViewDataBinding. The subclass also implements setViewModel to attach a BagViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltevo.android.vhbuildertools.bag.BagViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public final ConstraintLayout contentContainer;
    public final LinearLayout bottomContainer;
    public final RelativeLayout promptContainer;
    public final CarouselFragmentBinding footerBinding;
    public final ContinueToPaymentBinding headerBinding;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout sortContainer;
    public final AppCompatButton retryButton;
    public final ButtonPairBinding errorState;
    public final RecyclerView recyclerView;
    public final AppCompatTextView title;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public BagViewModel viewModel;

    // the first text view argument is not stored
    public BaseScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView labelView,
            AppCompatTextView title, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            ContinueToPaymentBinding headerBinding, AppCompatButton retryButton, ButtonPairBinding errorState,
            LinearLayout bottomContainer, ConstraintLayout contentContainer, LinearLayout sortContainer,
            RelativeLayout promptContainer, CarouselFragmentBinding footerBinding) {
        // Must run first in a Java constructor; localFieldCount tells ViewDataBinding how many
        // observable local fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerBinding = headerBinding;
        this.retryButton = retryButton;
        this.errorState = errorState;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.sortContainer = sortContainer;
        this.promptContainer = promptContainer;
        this.footerBinding = footerBinding;
    }

    public abstract void setViewModel(BagViewModel viewModel);
}
