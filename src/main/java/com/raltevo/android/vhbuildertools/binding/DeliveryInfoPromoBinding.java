/*
 * Inflates a promo layout with an icon and a text and returns a binding that holds both. If either
 * child is missing, it throws with that child's resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInfoPromoBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final AppCompatTextView tvPromoText;

    private DeliveryInfoPromoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull AppCompatTextView tvPromoText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvPromoText = tvPromoText;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the caller adds the
     * view.
     */
    public static DeliveryInfoPromoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i;
        View view = inflater.inflate(LayoutIds.item_delivery_info_promo, parent, false);
        // i holds the id of the current lookup, so a missing text leaves it at tv_promo_text for
        // the message below.
        i = ResourceIds.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivIcon != null) {
            i = ResourceIds.tv_promo_text;
            AppCompatTextView tvPromoText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (tvPromoText != null) {
                // The root is cast to ConstraintLayout, so the layout's top element must be that
                // type.
                return new DeliveryInfoPromoBinding((ConstraintLayout) view, ivIcon, tvPromoText);
            }
        }
        // Reached when either lookup returned null.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
