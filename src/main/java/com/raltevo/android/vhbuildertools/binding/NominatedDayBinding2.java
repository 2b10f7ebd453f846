/*
 * Binds the children of an already inflated delivery option row to typed fields; nothing is
 * inflated here. bind looks up nine child ids one after another, each step nested inside the
 * previous success. It builds the binding only when every child exists, and otherwise throws with
 * the name of the first id that was not found. The chevron image and the delivery text layout take
 * part in this check, so removing either of them from the layout makes bind fail.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an already inflated delivery option row; the nominated day row (cl_nominated_day) serves
 * as both dayLayout and dayTextLayout.
 */
public final class NominatedDayBinding2 implements ViewBinding {
    /**
     * The row root is the view passed to bind itself; it is not searched for by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout dayLayout;

    @NonNull
    public final ConstraintLayout dayTextLayout;

    @NonNull
    public final AppCompatImageView deliveryIcon;

    /**
     * The view under rb_delivery_option must be an AppCompatButton or a subclass, otherwise the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton deliveryOptionButton;

    @NonNull
    public final AppCompatTextView deliveryMessageView;

    @NonNull
    public final AppCompatTextView deliveryPriceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private NominatedDayBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout dayLayout,
            @NonNull ConstraintLayout dayTextLayout,
            @NonNull AppCompatImageView deliveryIcon,
            @NonNull AppCompatImageView chevronView,
            @NonNull LinearLayout deliveryTextLayout,
            @NonNull AppCompatButton deliveryOptionButton,
            @NonNull AppCompatTextView deliveryMessageView,
            @NonNull AppCompatTextView deliveryPriceView,
            @NonNull TextView subtitleView,
            @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.dayLayout = dayLayout;
        this.dayTextLayout = dayTextLayout;
        this.deliveryIcon = deliveryIcon;
        this.deliveryOptionButton = deliveryOptionButton;
        this.deliveryMessageView = deliveryMessageView;
        this.deliveryPriceView = deliveryPriceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static NominatedDayBinding2 bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing child can be reported.
        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
        // id is advanced before each lookup and left alone after a failure, which is how the throw
        // at the end knows which child was missing.
        int id = ResourceIds.cl_nominated_day;

        // findChildViewById searches the root's descendants and returns null when no view carries
        // the id, which sends control straight to the throw below.
        ConstraintLayout dayTextLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dayTextLayout != null) {
            id = ResourceIds.imgv_delivery_option_image;

            // A view of another class under this id fails with ClassCastException, not with the
            // missing-view message.
            AppCompatImageView deliveryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryIcon != null) {
                id = ResourceIds.iv_chevron;

                AppCompatImageView chevronView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (chevronView != null) {
                    id = ResourceIds.ll_delivery_text;

                    LinearLayout deliveryTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (deliveryTextLayout != null) {
                        id = ResourceIds.rb_delivery_option;

                        AppCompatButton deliveryOptionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (deliveryOptionButton != null) {
                            id = ResourceIds.tv_delivery_message;

                            AppCompatTextView deliveryMessageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (deliveryMessageView != null) {
                                id = ResourceIds.tv_delivery_option_price;

                                AppCompatTextView deliveryPriceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (deliveryPriceView != null) {
                                    id = ResourceIds.tv_nominated_day_subTitle;

                                    // Cast to plain TextView, unlike the AppCompat text views
                                    // above, so any TextView subclass is accepted here and for the
                                    // title.
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleView != null) {
                                        id = ResourceIds.tv_nominated_day_title;

                                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleView != null) {
                                            return new NominatedDayBinding2(
                                                    layoutRoot,
                                                    dayTextLayout,
                                                    dayTextLayout,
                                                    deliveryIcon,
                                                    chevronView,
                                                    deliveryTextLayout,
                                                    deliveryOptionButton,
                                                    deliveryMessageView,
                                                    deliveryPriceView,
                                                    subtitleView,
                                                    titleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the eight lookups up to the subtitle succeed but tv_nominated_day_title is
        // absent, id still holds the title id, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to catch it; a layout
        // mismatch surfaces at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
