/*
 * Inflates a layout with a divider and two texts, one for the asset name and one for its value,
 * and returns a binding that holds all three. Each child is required, and the first one missing is
 * reported by resource name in a NullPointerException.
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

public final class InfluencerAssetBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View divider;
    public final AppCompatTextView tvMyAssetName;
    public final AppCompatTextView tvMyAssetValue;

    private InfluencerAssetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull AppCompatTextView tvMyAssetName, @NonNull AppCompatTextView tvMyAssetValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvMyAssetName = tvMyAssetName;
        this.tvMyAssetValue = tvMyAssetValue;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the caller adds the
     * view.
     */
    public static InfluencerAssetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i;
        View view = inflater.inflate(LayoutIds.item_influencer_asset, parent, false);
        // i holds the id of the current lookup, so a missing name text, for example, leaves it at
        // tv_my_asset_name for the message below.
        i = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = ResourceIds.tv_my_asset_name;
            AppCompatTextView tvMyAssetName = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (tvMyAssetName != null) {
                i = ResourceIds.tv_my_asset_value;
                AppCompatTextView tvMyAssetValue = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (tvMyAssetValue != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // that type.
                    return new InfluencerAssetBinding((ConstraintLayout) view, divider, tvMyAssetName, tvMyAssetValue);
                }
            }
        }
        // Reached when any of the three lookups returned null.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
