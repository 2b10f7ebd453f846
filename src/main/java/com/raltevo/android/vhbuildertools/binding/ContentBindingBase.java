package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;

/**
 * Data-binding base for the order content layout. Several constructor arguments are accepted but
 * not stored.
 */
public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout layoutButton;
    @NonNull
    public final ImageView ndccProductBagOrderHeaderImageIcon;
    @NonNull
    public final ImageView ndccProductBagOrderNumberImageIcon;
    @NonNull
    public final ImageView ndccProductBagReturnsImageIcon;
    @NonNull
    public final ImageView ndccProductBagTrackOrderImageIcon;
    @NonNull
    public final ProductActionsBinding ndccProductBagItemImageLayoutButton;
    @NonNull
    public final TitleTextBinding ndccProductBagOrderDeliveryTitle;
    @NonNull
    public final SimpleContentBinding ndccProductBagOrderPlacedOnLayoutMultiStates;
    @NonNull
    public final TextView ndccProductBagOrderDeliveryTime;
    @NonNull
    public final TextView ndccProductBagOrderNumberTextTitle;
    @NonNull
    public final View ndccProductBagItemDivider;
    @NonNull
    public final View trackOrderDivider;
    @NonNull
    public final View view6;
    @NonNull
    public final View view9;

    /**
     * Remains null until a subclass's setViewModel assigns it.
     */
    public PaymentAmountViewModel viewModel;

    /**
     * The argument order is positional and must match what subclasses pass. footerLayout,
     * ndccProductBagItemImage, and the date, header, track-title and track-message TextViews are
     * dropped.
     */
    public ContentBindingBase(final Object o, final View view, final int n, final AppCompatButton actionButton, final ConstraintLayout contentLayout, final ConstraintLayout headerLayout, final ConstraintLayout layoutButton, final ConstraintLayout footerLayout, final ImageView ndccProductBagReturnsImageIcon, final ImageView ndccProductBagTrackOrderImageIcon, final ImageView ndccProductBagOrderHeaderImageIcon, final ImageView ndccProductBagOrderNumberImageIcon, final ImageView ndccProductBagItemImage, final ProductActionsBinding ndccProductBagItemImageLayoutButton, final TitleTextBinding ndccProductBagOrderDeliveryTitle, final SimpleContentBinding ndccProductBagOrderPlacedOnLayoutMultiStates, final TextView ndccProductBagOrderDeliveryDate, final TextView ndccProductBagOrderDeliveryTime, final TextView ndccProductBagOrderHeaderTextTitle, final TextView ndccProductBagOrderNumberTextTitle, final TextView ndccProductBagTrackOrderTextMessage, final TextView ndccProductBagTrackOrderTextTitle, final View ndccProductBagItemDivider, final View trackOrderDivider, final View view2, final View view3) {
        super(o, view, n);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.layoutButton = layoutButton;
        this.ndccProductBagReturnsImageIcon = ndccProductBagReturnsImageIcon;
        this.ndccProductBagTrackOrderImageIcon = ndccProductBagTrackOrderImageIcon;
        this.ndccProductBagOrderHeaderImageIcon = ndccProductBagOrderHeaderImageIcon;
        this.ndccProductBagOrderNumberImageIcon = ndccProductBagOrderNumberImageIcon;
        this.ndccProductBagItemImageLayoutButton = ndccProductBagItemImageLayoutButton;
        this.ndccProductBagOrderDeliveryTitle = ndccProductBagOrderDeliveryTitle;
        this.ndccProductBagOrderPlacedOnLayoutMultiStates = ndccProductBagOrderPlacedOnLayoutMultiStates;
        this.ndccProductBagOrderDeliveryTime = ndccProductBagOrderDeliveryTime;
        this.ndccProductBagOrderNumberTextTitle = ndccProductBagOrderNumberTextTitle;
        this.ndccProductBagItemDivider = ndccProductBagItemDivider;
        this.trackOrderDivider = trackOrderDivider;
        // view2 is stored as view6 and view3 as view9.
        this.view6 = view2;
        this.view9 = view3;
    }

    public abstract void setViewModel(final PaymentAmountViewModel p0);
}
