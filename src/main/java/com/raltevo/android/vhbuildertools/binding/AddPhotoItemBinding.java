/*
 * Inflates the add-photo item layout without attaching it, and wraps its root ConstraintLayout
 * together with the one required card view. The constructor is private, so inflate is the only way
 * to get an instance. If the card is absent, inflate fails at once with a NullPointerException
 * naming the card's resource, so any binding it returns has both fields set.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

public final class AddPhotoItemBinding
implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView addPhotoCard;

    private AddPhotoItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView) {
        this.rootView = constraintLayout;
        this.addPhotoCard = materialCardView;
    }

    @NonNull
    public static AddPhotoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // Passing false leaves the new view detached even when parent is given; parent only
        // supplies layout params, so the caller must add getRoot() to a parent itself.
        View root = layoutInflater.inflate(LayoutIds.item_write_review_add_photo, parent, false);
        int id = ResourceIds.cv_add_photo;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
        if (cardView == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AddPhotoItemBinding((ConstraintLayout) root, cardView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
