/*
 * View binding for a single influencer image item. inflate inflates the layout detached from the
 * parent, finds the one required image view, and wraps it with the root, or throws naming the
 * missing id.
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

public final class InfluencerSingleImageBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView imageView;
    private InfluencerSingleImageBinding(@NonNull final RelativeLayout rootView, @NonNull final AppCompatImageView image) {
        this.root = rootView;
        this.imageView = image;
    }
    public static InfluencerSingleImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Assigned inside the lookup condition so the exception can report it.
        int id;
        View rootView = inflater.inflate(LayoutIds.item_influencer_single_image, parent, false);
        AppCompatImageView image;
        if ((image = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = ResourceIds.imgv_influencer_single_image)) != null) {
            // The root is cast to RelativeLayout, so the layout's root must be one.
            return new InfluencerSingleImageBinding((RelativeLayout)rootView, image);
        }
        // Reached only when the image view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
}
