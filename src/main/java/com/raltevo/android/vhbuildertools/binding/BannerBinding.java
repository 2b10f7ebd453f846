/*
 * Inflates the banner layout and checks that its gradient, image and title views exist, returning
 * a binding that holds them with the RelativeLayout root, or throwing if any is absent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View bannerGradient;
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final TextView bannerTitle;

    private BannerBinding(
        @NonNull final RelativeLayout root,
        @NonNull final View bannerGradient,
        @NonNull final AppCompatImageView bannerImage,
        @NonNull final TextView bannerTitle
    ) {
        this.root = root;
        this.bannerGradient = bannerGradient;
        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BannerBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // while leaving it unattached, so the caller must add getRoot() itself.
        final View rootView = inflater.inflate(LayoutIds.view_banner, parent, false);
        int id;

        // Lookups run in the order gradient, image, title; the first one that returns null decides
        // which id is reported, and the views after it are never searched.
        final View bannerGradient = ViewBindings.findChildViewById(rootView, ResourceIds.banner_gradient);
        if (bannerGradient != null) {

            final AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, ResourceIds.banner_image);
            if (bannerImage != null) {

                final TextView bannerTitle = ViewBindings.findChildViewById(rootView, ResourceIds.banner_title);
                if (bannerTitle != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // RelativeLayout.
                    return new BannerBinding(
                        (RelativeLayout) rootView,
                        bannerGradient,
                        bannerImage,
                        bannerTitle
                    );
                }

                id = ResourceIds.banner_title;
            } else {
                id = ResourceIds.banner_image;
            }
        } else {
            id = ResourceIds.banner_gradient;
        }

        // Turns the missing id into its resource name for the message; for example, a missing
        // title with the other two present reports the banner_title id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
