/*
 * Inflates an order payment row and checks that its two text views exist by id before building the
 * binding. The lookups run in order, and viewId always holds the id being looked up, so a failure
 * reports the first missing view by its resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GooglePayOrderPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView gpayText;

    private GooglePayOrderPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView gpayText, @NonNull AppCompatTextView paymentDetailsTitle) {
        this.rootLayout = rootView;
        this.gpayText = gpayText;
    }

    @NonNull
    public static GooglePayOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, which only supplies layout parameters.
        View rootView = inflater.inflate(LayoutIds.item_checkout_order_payment_google_pay, parent, false);
        int viewId = ResourceIds.tv_order_gpay;
        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, viewId);
        // The second lookup runs only after the first succeeds, keeping viewId on the id that
        // failed.
        if(appCompatTextView != null) {
            viewId = ResourceIds.tv_order_payment_details_title;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, viewId);
            if(appCompatTextView2 != null) {
                return new GooglePayOrderPaymentBinding(((ConstraintLayout)rootView), appCompatTextView, appCompatTextView2);
            }
        }
        // Reached when either lookup returns null; getResourceName turns the numeric id into its
        // full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
