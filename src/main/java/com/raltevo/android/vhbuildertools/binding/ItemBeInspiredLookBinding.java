/*
 * Inflates one "be inspired" look item with the view-binding library and checks that its three
 * required children exist before wrapping the root, picture and background views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredLookPictureView;

public final class ItemBeInspiredLookBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final BeInspiredLookPictureView lookPicture;

    @NonNull
    public final View backgroundView;

    private ItemBeInspiredLookBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout constraintLayout, @NonNull BeInspiredLookPictureView lookPicture, @NonNull View backgroundView) {
        this.rootView = rootView;
        this.lookPicture = lookPicture;
        this.backgroundView = backgroundView;
    }

    public static ItemBeInspiredLookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the caller must
        // attach the returned root.
        View root = inflater.inflate(LayoutIds.item_be_inspired_look, parent, false);
        // Each required child is checked in turn, and id tracks the one being searched so the
        // exception below names the first one that is absent.
        int id = ResourceIds.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (constraintLayout != null) {
            id = ResourceIds.lookMainPicture;
            BeInspiredLookPictureView lookPicture = (BeInspiredLookPictureView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (lookPicture != null) {
                id = ResourceIds.v_background;
                View backgroundView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (backgroundView != null) {
                    // The inflated root must be a LinearLayoutCompat, or this cast throws.
                    return new ItemBeInspiredLookBinding((LinearLayoutCompat) root, constraintLayout, lookPicture, backgroundView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }
}
