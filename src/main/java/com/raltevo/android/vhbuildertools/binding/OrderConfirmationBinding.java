/*
 * Inflates the order confirmation item and checks that its tick image, email confirmation text and
 * thank-you text all exist before wrapping the layout. inflate is the only factory: it inflates
 * without attaching to the parent, looks up each child by id in a fixed order, and either returns
 * a binding or throws naming the first missing id. Only the root and the email text are kept as
 * fields for callers.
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

public final class OrderConfirmationBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvEmailConfirmation;

    private OrderConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgvGreenConfirmationTick, @NonNull AppCompatTextView tvEmailConfirmation, @NonNull AppCompatTextView tvThanksForOrder) {
        this.rootView = rootView;
        this.tvEmailConfirmation = tvEmailConfirmation;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only informs the root's layout params and the caller must
     * add the root itself.
     */
    public static OrderConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.item_order_confirmation, parent, false);
        // id is overwritten before every lookup so that, on failure, it names the child being
        // searched for.
        int id = ResourceIds.imgv_green_confirmation_tick;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.tv_email_confirmation;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = ResourceIds.tv_thanks_for_order;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    return new OrderConfirmationBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        // For example, if tv_email_confirmation is missing, the image lookup succeeded and id
        // moved to tv_email_confirmation, so the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
