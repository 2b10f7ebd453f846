/*
 * Inflates a paragraph list item and exposes its root and asset-name text view. inflate creates
 * the view without attaching it to parent and checks for the single required child. It then
 * returns a binding or throws with that child's resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfluencerParagraphBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView assetName;

    private InfluencerParagraphBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView assetName
    ) {
        this.rootView = rootView;
        this.assetName = assetName;
    }

    @NonNull
    public static InfluencerParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent may be null; when given, it only provides layout params, because attachToRoot is
        // false and the caller adds the view itself.
        View root = inflater.inflate(LayoutIds.item_influencer_paragraph, parent, false);

        int id;
        id = ResourceIds.tv_my_asset_name;
        AppCompatTextView assetName = ViewBindings.findChildViewById(root, id);

        if (assetName != null) {
            // The cast assumes the layout's root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new InfluencerParagraphBinding((ConstraintLayout) root, assetName);
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
