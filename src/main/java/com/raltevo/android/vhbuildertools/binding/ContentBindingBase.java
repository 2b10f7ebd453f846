/*
 * Abstract data-binding base for the choose-amount payment layout. The constructor receives the
 * layout's views as a long positional list and stores most of them under names used by the payment
 * screen; subclasses do the binding work. A subclass receives a PaymentAmountViewModel through the
 * abstract setViewModel, while the public viewModel field is never assigned in this class. inflate
 * is the entry point that builds the concrete subclass.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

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
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    /**
     * These three are bindings of included layouts, not views, so their inner views are reached
     * through each binding's own fields.
     */
    @NonNull
    public final ProductActionsBinding buttonState;
    @NonNull
    public final TitleTextBinding footerSection;
    @NonNull
    public final SimpleContentBinding headerSection;
    /** The screen title (tv_choose_amount). */
    @NonNull
    public final TextView titleText;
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
    public final View spacerView;

    /**
     * Stays null unless a subclass or caller assigns it.
     */
    public PaymentAmountViewModel viewModel;

    /**
     * The argument order is positional and must match what subclasses pass. The views are
     * stored under the names the make-a-payment screen (MakePaymentOptionsBinding) reads.
     * The first TextView (tv_choose_amount) is kept as titleText; ndccProductBagItemImage and the
     * header, track-title and track-message TextViews are dropped.
     */
    public ContentBindingBase(final Object o, final View view, final int n, final AppCompatButton actionButton, final ConstraintLayout contentLayout, final ConstraintLayout headerLayout, final ConstraintLayout layoutButton, final ConstraintLayout footerLayout, final ImageView ndccProductBagReturnsImageIcon, final ImageView ndccProductBagTrackOrderImageIcon, final ImageView ndccProductBagOrderHeaderImageIcon, final ImageView ndccProductBagOrderNumberImageIcon, final ImageView ndccProductBagItemImage, final ProductActionsBinding ndccProductBagItemImageLayoutButton, final TitleTextBinding ndccProductBagOrderDeliveryTitle, final SimpleContentBinding ndccProductBagOrderPlacedOnLayoutMultiStates, final TextView ndccProductBagOrderDeliveryDate, final TextView ndccProductBagOrderDeliveryTime, final TextView ndccProductBagOrderHeaderTextTitle, final TextView ndccProductBagOrderNumberTextTitle, final TextView ndccProductBagTrackOrderTextMessage, final TextView ndccProductBagTrackOrderTextTitle, final View ndccProductBagItemDivider, final View trackOrderDivider, final View view2, final View view3) {
        // n is the count of observable local fields given to ViewDataBinding; o is the binding
        // component, passed through unchanged.
        super(o, view, n);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.layoutButton = layoutButton;
        this.footerLayout = footerLayout;
        // The four icons are not stored in argument order: the returns icon becomes iconThree, the
        // track-order icon iconFour, the order-header icon iconTwo and the order-number icon
        // iconOne. Callers must use the field names, not the parameter positions.
        this.iconThree = ndccProductBagReturnsImageIcon;
        this.iconFour = ndccProductBagTrackOrderImageIcon;
        this.iconTwo = ndccProductBagOrderHeaderImageIcon;
        this.iconOne = ndccProductBagOrderNumberImageIcon;
        // The included-layout bindings are renamed: the item-image button layout becomes
        // buttonState, the delivery title becomes footerSection and the placed-on multi-state
        // layout becomes headerSection.
        this.buttonState = ndccProductBagItemImageLayoutButton;
        this.footerSection = ndccProductBagOrderDeliveryTitle;
        this.headerSection = ndccProductBagOrderPlacedOnLayoutMultiStates;
        this.titleText = ndccProductBagOrderDeliveryDate;
        this.ndccProductBagOrderDeliveryTime = ndccProductBagOrderDeliveryTime;
        this.ndccProductBagOrderNumberTextTitle = ndccProductBagOrderNumberTextTitle;
        this.ndccProductBagItemDivider = ndccProductBagItemDivider;
        this.trackOrderDivider = trackOrderDivider;
        // view2 is stored as view6 and view3 as spacerView.
        this.view6 = view2;
        this.spacerView = view3;
    }

    /** Inflates the choose-amount layout (fragment_make_a_payment_choose_amount) this binding is mapped to. */
    @NonNull
    public static ContentBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component and returns the
        // binding class registered for it. The cast holds only if that class extends
        // ContentBindingBase. With attachToRoot true the view is added to root; with false, root
        // only supplies layout parameters.
        return (ContentBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_make_a_payment_choose_amount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(final PaymentAmountViewModel p0);
}
