/*
 * Inflates the NDCC delivery-method checkout item and exposes its root, info box and content text
 * as fields. inflate looks up four required child views in a fixed order (barrier, info box,
 * content text, title text) and passes them to the private constructor. If any of them is absent
 * it throws instead of returning a partial binding. getRoot returns the inflated ConstraintLayout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class CheckoutNdccDeliveryMethodBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CloseableInfoBoxView infoBox;

    @NonNull
    public final AppCompatTextView contentText;

    private CheckoutNdccDeliveryMethodBinding(@NonNull final ConstraintLayout root, @NonNull final Barrier barrier, @NonNull final CloseableInfoBoxView infoBox, @NonNull final AppCompatTextView contentText, @NonNull final AppCompatTextView titleText) {
        this.root = root;
        this.infoBox = infoBox;
        this.contentText = contentText;
    }

    @NonNull
    public static CheckoutNdccDeliveryMethodBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup, which may be null, only supplies layout parameters,
        // and the caller must add getRoot() to a parent itself.
        View inflate = layoutInflater.inflate(LayoutIds.item_checkout_order_ndcc_delivery_method, viewGroup, false);
        // id is reassigned inside each lookup before the call, so when the chain stops it holds
        // the ID that was not found. For example, if the barrier and info box exist but
        // tv_cc_delivery_method_content does not, the message names that ID.
        int id;
        final Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (id = ResourceIds.barrier_1));
        if (barrier != null) {
            final CloseableInfoBoxView closeableInfoBoxView = (CloseableInfoBoxView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (id = ResourceIds.layout_cc_info_box));
            if (closeableInfoBoxView != null) {
                final AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (id = ResourceIds.tv_cc_delivery_method_content));
                if (appCompatTextView != null) {
                    final AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (id = ResourceIds.tv_cc_delivery_method_title));
                    if (appCompatTextView2 != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout; any
                        // other root type throws ClassCastException here.
                        return new CheckoutNdccDeliveryMethodBinding((ConstraintLayout) inflate, barrier, closeableInfoBoxView, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the failure
        // message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) root;
    }
}
