/*
 * Inflates the influencer asset title layout, whose root is itself a text view, without attaching
 * it, and wraps that one view as both root and text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class InfluencerAssetTitleBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    private InfluencerAssetTitleBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static InfluencerAssetTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_influencer_asset_title, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be an AppCompatTextView; any other type throws ClassCastException
        // here.
        AppCompatTextView textView = (AppCompatTextView) root;

        // Both fields get the same view, so rootView and textView always refer to one object.
        return new InfluencerAssetTitleBinding(textView, textView);
    }

}
