/*
 * Inflates the loyalty logo layout against a parent without attaching it, and exposes its single
 * image view next to the RelativeLayout root. inflate is the only way to obtain an instance and
 * throws if the image id is absent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyLogoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivLoyalty;

    private LoyaltyLogoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivLoyalty) {
        this.rootView = rootView;
        this.ivLoyalty = ivLoyalty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyLogoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.loyalty_logo, parent, false);
        int i = ResourceIds.iv_loyalty;
        AppCompatImageView ivLoyalty = ViewBindings.findChildViewById(root, i);
        if (ivLoyalty != null) {
            // The cast requires the layout's root to be a RelativeLayout.
            return new LoyaltyLogoBinding((RelativeLayout) root, ivLoyalty);
        }
        // With a single lookup, i can only name iv_loyalty here.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
