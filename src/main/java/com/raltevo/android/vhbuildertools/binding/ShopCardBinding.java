/*
 * View binding for a shop card layout, with no data expressions: bind looks up seven child views
 * by id in a fixed order and either builds the binding or throws when one is missing. The instance
 * keeps the root, the change button and the four text views, and getRoot returns that root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ShopCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton changeButton;
    public final TextView mapOpeningTime;
    public final TextView shopAddress;
    public final TextView shopDistance;
    public final TextView shopNearest;

    /**
     * bind passes the root view as both rootLayout and rootView.
     */
    private ShopCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton changeButton, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout, @NonNull AppCompatImageView shopImage, @NonNull TextView mapOpeningTime, @NonNull TextView shopAddress, @NonNull TextView shopDistance, @NonNull TextView shopNearest) {
        this.rootLayout = rootLayout;
        this.changeButton = changeButton;
        this.mapOpeningTime = mapOpeningTime;
        this.shopAddress = shopAddress;
        this.shopDistance = shopDistance;
        this.shopNearest = shopNearest;
    }

    /**
     * The given view must be the card's ConstraintLayout root, because it is cast to one once the
     * first lookup succeeds; findChildViewById searches below it, and each lookup runs only if
     * every earlier one found its view.
     */
    public static ShopCardBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = ResourceIds.btn_change;
        AppCompatButton changeButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (changeButton != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = ResourceIds.cl_top;
            ConstraintLayout topLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (topLayout != null) {
                id = ResourceIds.imgv_cc_shop_image;
                AppCompatImageView shopImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (shopImage != null) {
                    id = ResourceIds.tv_cc_map_opening_time;
                    TextView mapOpeningTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (mapOpeningTime != null) {
                        id = ResourceIds.tv_cc_shop_address;
                        TextView shopAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (shopAddress != null) {
                            id = ResourceIds.tv_cc_shop_distance;
                            TextView shopDistance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (shopDistance != null) {
                                id = ResourceIds.tv_cc_shop_nearest;
                                TextView shopNearest = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (shopNearest != null) {
                                    // All seven lookups succeeded; the root appears twice because
                                    // it fills both root parameters.
                                    return new ShopCardBinding(rootLayout, changeButton, rootLayout, topLayout, shopImage, mapOpeningTime, shopAddress, shopDistance, shopNearest);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that lookup's id, so a missing
        // tv_cc_shop_distance puts that resource's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // The stored root is the view given to bind, so this returns the same view the caller
        // passed in.
        return this.rootLayout;
    }
}
