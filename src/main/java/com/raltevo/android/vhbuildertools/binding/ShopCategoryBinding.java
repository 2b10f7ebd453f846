/*
 * View binding for a shop category card. inflate inflates the layout detached from the parent,
 * looks up the gradient layer, the image and the text in that order, and builds the binding from
 * them with the root cast to CardView. A missing child ends the chain and throws a
 * NullPointerException naming that child's id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ShopCategoryBinding implements androidx.viewbinding.ViewBinding {
    public final CardView root;
    public final View gradientLayer;
    public final AppCompatImageView categoryImage;
    public final AppCompatTextView categoryText;
    private ShopCategoryBinding(@NonNull final CardView rootView, @NonNull final View gradientLayer, @NonNull final AppCompatImageView image, @NonNull final AppCompatTextView text) {
        this.root = rootView;
        this.gradientLayer = gradientLayer;
        this.categoryImage = image;
        this.categoryText = text;
    }
    public static ShopCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Despite its name, it holds whichever id was looked up last, so the exception reports the
        // missing view.
        int categoryGradientLayer;
        final View rootView = inflater.inflate(LayoutIds.view_shop_category, parent, false);
        View gradientLayer;
        // gradientLayer is kept as a plain View, so its lookup does not depend on a specific view
        // type.
        if ((gradientLayer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, categoryGradientLayer = ResourceIds.categoryGradientLayer)) != null) {
            AppCompatImageView image;
            if ((image = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, categoryGradientLayer = ResourceIds.shopCategoryImage)) != null) {
                AppCompatTextView text;
                if ((text = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, categoryGradientLayer = ResourceIds.shopCategoryTV)) != null) {
                    return new ShopCategoryBinding((CardView)rootView, gradientLayer, image, text);
                }
            }
        }
        // Example: if shopCategoryTV is absent, the first two checks pass, the third fails, and
        // the message names shopCategoryTV.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(categoryGradientLayer)));
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
}
