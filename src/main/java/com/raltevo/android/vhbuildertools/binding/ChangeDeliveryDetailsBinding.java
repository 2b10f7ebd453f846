/*
 * Inflates the change-delivery-details item and wraps its root and three required children in
 * plain view-binding fields, with no observers or dirty flags. inflate looks up each child in turn
 * and builds the binding only when all of them are found; getRoot returns the root for attaching.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ChangeDeliveryDetailsBinding implements ViewBinding {
    public final LinearLayoutCompat changeButton;
    public final AppCompatTextView contentText;
    public final ConstraintLayout root;
    public final AppCompatTextView titleText;

    private ChangeDeliveryDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.changeButton = linearLayoutCompat;
        this.contentText = appCompatTextView;
        this.titleText = appCompatTextView2;
    }

    public static ChangeDeliveryDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the returned root to a parent; viewGroup
        // only supplies layout parameters.
        View inflate = layoutInflater.inflate(LayoutIds.item_change_delivery_details, viewGroup, false);
        // i always holds the id being looked up, so on failure the message names the first missing
        // child. For example, if tv_content is absent, the message names tv_content and tv_title
        // is never searched.
        int i = ResourceIds.btn_change;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
        if (linearLayoutCompat != null) {
            i = ResourceIds.tv_content;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatTextView != null) {
                i = ResourceIds.tv_title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatTextView2 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root has to be one.
                    return new ChangeDeliveryDetailsBinding((ConstraintLayout) inflate, linearLayoutCompat, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
