/*
 * Holds the views and nested bindings of a bottom sheet layout that mixes classic views with a
 * Compose host, for use with data binding. A concrete subclass passes every child binding and view
 * into the constructor. The constructor first hands the binding component, root view and field
 * count to ViewDataBinding, then stores each reference in a final field. A DeliveryViewModel is
 * supplied afterwards through setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Neither final nor assigned by this class, so it stays null until a model is supplied;
     * readers must allow for null.
     */
    public DeliveryViewModel viewModel;

    @NonNull
    public final LabelBindingBase headerBar;

    @NonNull
    public final ContinueToPaymentBinding summaryBar;

    @NonNull
    public final BasePaymentBinding ratingSummary;

    @NonNull
    public final TabbedListBinding filterSection;

    @NonNull
    public final ViewModelListBinding sortSection;

    @NonNull
    public final FilterToggleBinding actionBar;

    @NonNull
    public final AddressListBinding2 footerBar;

    @NonNull
    public final NestedScrollView scrollContainer;

    public ComposeBottomSheetBinding(
            Object bindingComponent,
            View view,
            int fieldCount,
            LabelBindingBase headerBar,
            ContinueToPaymentBinding summaryBar,
            BasePaymentBinding ratingSummary,
            TabbedListBinding filterSection,
            ViewModelListBinding sortSection,
            FilterToggleBinding actionBar,
            AddressListBinding2 footerBar,
            LinearLayout contentContainer,
            NestedScrollView scrollContainer,
            ComposeView composeView
    ) {
        // ViewDataBinding has to be initialised before the fields are set; fieldCount is the
        // number of observable fields the subclass tracks.
        super(bindingComponent, view, fieldCount);

        this.headerBar = headerBar;
        this.summaryBar = summaryBar;
        this.ratingSummary = ratingSummary;
        this.filterSection = filterSection;
        this.sortSection = sortSection;
        this.actionBar = actionBar;
        this.footerBar = footerBar;
        this.contentContainer = contentContainer;
        this.scrollContainer = scrollContainer;
        this.composeView = composeView;
    }

    /**
     * Abstract, so each subclass decides how the model reaches the bound views and when they
     * refresh.
     */
    public abstract void setViewModel(DeliveryViewModel viewModel);
}
