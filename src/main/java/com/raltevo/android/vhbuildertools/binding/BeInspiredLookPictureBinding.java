/*
 * Inflates the look-picture layout straight into a BeInspiredLookPictureView and binds its main
 * image. The custom view itself then serves as the binding's root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredLookPictureView;

public final class BeInspiredLookPictureBinding implements RootViewProvider {
    public final View rootView;
    public final ImageView lookMainImage;

    private BeInspiredLookPictureBinding(@NonNull View rootView, @NonNull ImageView lookMainImage) {
        this.rootView = rootView;
        this.lookMainImage = lookMainImage;
    }

    @NonNull
    public static BeInspiredLookPictureBinding inflate(@NonNull LayoutInflater inflater,
            BeInspiredLookPictureView parent) {
        // The two-argument inflate attaches the content to parent and returns parent, which is why
        // the lookup below searches parent. parent must be non-null for the later getResources
        // call.
        inflater.inflate(LayoutIds.view_be_inspired_look_picture, parent);
        int id = ResourceIds.lookMainImage;
        ImageView lookMainImage = (ImageView) ViewBindings.findChildViewById(parent, id);
        if (lookMainImage == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // parent is stored as rootView, so getRoot returns the custom view rather than an inner
        // layout.
        return new BeInspiredLookPictureBinding(parent, lookMainImage);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
