/*
 * Inflates the checkout payment details item and binds its card type image, card details text,
 * subtext and title. inflate inflates the layout detached from the parent, then checks the four
 * children in order; each success moves id to the next child, and the first null lookup drops out
 * to a NullPointerException naming that id. On success the root is cast to ConstraintLayout, and
 * the card image, card details and subtext are kept as fields, while the title only has to exist.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class OrderPaymentBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgvOrderCardType;
    public final AppCompatTextView tvOrderCardDetails;
    public final AppCompatTextView tvOrderPaymentDetailsSubtext;

    /**
     * The parameter order follows inflate's lookup order: image, details, subtext, title.
     */
    private OrderPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgvOrderCardType, @NonNull AppCompatTextView tvOrderCardDetails, @NonNull AppCompatTextView tvOrderPaymentDetailsSubtext, @NonNull AppCompatTextView tvOrderPaymentDetailsTitle) {
        this.rootView = rootView;
        this.imgvOrderCardType = imgvOrderCardType;
        this.tvOrderCardDetails = tvOrderCardDetails;
        this.tvOrderPaymentDetailsSubtext = tvOrderPaymentDetailsSubtext;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return rootView;
    }

    public static OrderPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // false leaves attaching to the caller, while parent still informs the inflated root's
        // layout params.
        View view = inflater.inflate(LayoutIds.item_checkout_order_payment_details, parent, false);
        // id always holds the child currently being looked up.
        int id = ResourceIds.imgv_order_card_type;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.tv_order_card_details;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = ResourceIds.tv_order_payment_details_subtext;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    // This is the last lookup, and it is reached only if the three earlier
                    // children were found.
                    id = ResourceIds.tv_order_payment_details_title;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        return new OrderPaymentBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        // For example, with the subtext view absent, id equals tv_order_payment_details_subtext
        // when control falls through, so that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
