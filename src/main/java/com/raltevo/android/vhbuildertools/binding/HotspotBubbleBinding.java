/*
 * Inflates a hotspot bubble layout, attaches it straight to the given BeInspiredHotspotView, and
 * then checks that seven child views exist before wrapping them. Only the root, the two triangle
 * images and the two text views are kept as fields; the other lookups serve purely as presence
 * checks. A missing child throws NullPointerException naming its id, after the root has already
 * been added to parent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredHotspotView;

public final class HotspotBubbleBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot also returns.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView bottomTriangle;

    public final AppCompatImageView topTriangle;

    public final AppCompatTextView tvHotspotPrice;

    public final AppCompatTextView tvHotspotProductName;

    /**
     * Receives nine views but stores five; at the single call site, constraintLayout and root are
     * the same object.
     */
    private HotspotBubbleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView,
                                 @NonNull AppCompatImageView bottomTriangle, @NonNull ConstraintLayout root,@NonNull ConstraintLayout hotspotBubbleTopLayer,
                                 @NonNull AppCompatImageView imgvHotspotChevron, @NonNull AppCompatImageView topTriangle,
                                 @NonNull AppCompatTextView tvHotspotPrice, @NonNull AppCompatTextView tvHotspotProductName) {
        this.rootView = constraintLayout;
        this.bottomTriangle = bottomTriangle;
        this.topTriangle = topTriangle;
        this.tvHotspotPrice = tvHotspotPrice;
        this.tvHotspotProductName = tvHotspotProductName;
    }

    /**
     * Unlike the usual inflate, parent must be a BeInspiredHotspotView, and the bubble is attached
     * to it here, so callers must not add getRoot() to a parent again.
     */
    public static com.raltevo.android.vhbuildertools.binding.HotspotBubbleBinding inflate(LayoutInflater inflater, BeInspiredHotspotView parent) {
        View root = inflater.inflate(LayoutIds.item_hotspot_bubble, parent, false);
        // Added before any lookup, so the bubble stays in parent even when a later check throws.
        parent.addView(root);
        int id = ResourceIds.appCompatImageView;
        AppCompatImageView appCompatImage = ViewBindings.findChildViewById(root, id);
        if (appCompatImage != null) {
            id = ResourceIds.bottomTriangle;
            AppCompatImageView bottomTriangle = ViewBindings.findChildViewById(root, id);
            if (bottomTriangle != null) {
                // The cast runs partway through the chain; a root that is not a ConstraintLayout
                // fails with ClassCastException before the remaining lookups.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                id = ResourceIds.hotspotBubbleTopLayer;
                ConstraintLayout hotspotBubbleTopLayer = ViewBindings.findChildViewById(root, id);
                if (hotspotBubbleTopLayer != null) {
                    id = ResourceIds.imgv_hotspot_chevron;
                    AppCompatImageView chevron = ViewBindings.findChildViewById(root, id);
                    if (chevron != null) {
                        id = ResourceIds.topTriangle;
                        AppCompatImageView topTriangle = ViewBindings.findChildViewById(root, id);
                        if (topTriangle != null) {
                            id = ResourceIds.tv_hotspot_price;
                            AppCompatTextView price = ViewBindings.findChildViewById(root, id);
                            if (price != null) {
                                id = ResourceIds.tv_hotspot_product_name;
                                AppCompatTextView productName = ViewBindings.findChildViewById(root, id);
                                if (productName != null) {

                                    // rootLayout is passed twice, once as the stored root view and
                                    // once as the root argument.
                                    return new HotspotBubbleBinding(rootLayout, appCompatImage, bottomTriangle, rootLayout,
                                            hotspotBubbleTopLayer, chevron, topTriangle,
                                            price, productName);

                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever lookup failed. For example, if the price view is missing, id is
        // tv_hotspot_price and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
