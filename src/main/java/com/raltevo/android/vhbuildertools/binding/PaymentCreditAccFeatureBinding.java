/*
 * Builds a typed holder for one credit-account feature row. The static inflate inflates the layout
 * against a parent, checks that its image and text children exist, and keeps the ConstraintLayout
 * root and the content text view for callers to fill.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCreditAccFeatureBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatTextView tvCreditFeatureContent;

    private PaymentCreditAccFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgvCreditFeature, @NonNull AppCompatTextView tvCreditFeatureContent) {
        this.rootView = rootView;
        this.tvCreditFeatureContent = tvCreditFeatureContent;
    }

    public static PaymentCreditAccFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int id;
        // Passing parent with attachToRoot false lets the parent's layout type supply the root's
        // layout params without adding the view to it.
        View inflate = inflater.inflate(LayoutIds.item_payment_credit_acc_feature, parent, false);
        // id2 holds the id being sought, so the exception names the first child not found; the
        // image view is checked before the text view.
        int id2 = ResourceIds.imgv_credit_feature;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id2);
        if (appCompatImageView != null) {
            id2 = ResourceIds.tv_credit_feature_content;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id2);
            if (appCompatTextView != null) {
                // A ClassCastException follows here if the layout's root is not a
                // ConstraintLayout.
                return new PaymentCreditAccFeatureBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView);
            }
        }
        id = id2;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
