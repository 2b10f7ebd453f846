/*
 * Inflates a larger review-image item and exposes its root and its single ImageView. inflate
 * creates the view unattached and looks up the required image. It then returns a binding or throws
 * a NullPointerException naming the missing id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdpReviewImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView reviewImage;

    private PdpReviewImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView reviewImage
    ) {
        this.rootView = rootView;
        this.reviewImage = reviewImage;
    }

    @NonNull
    public static PdpReviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only contributes layout params, and
        // the caller attaches the returned root.
        View root = inflater.inflate(LayoutIds.item_pdp_review_bigger_image, parent, false);

        int id;
        id = ResourceIds.iv_review_image;
        ImageView reviewImage = ViewBindings.findChildViewById(root, id);

        if (reviewImage != null) {
            return new PdpReviewImageBinding((ConstraintLayout) root, reviewImage);
        }

        // id still holds iv_review_image here because it is the only lookup, so the message always
        // names that view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
