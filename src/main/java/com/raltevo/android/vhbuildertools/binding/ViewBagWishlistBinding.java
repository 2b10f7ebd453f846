/*
 * Inflates the bag wishlist item layout, whose root is a ShimmerFrameLayout, and checks that ten
 * child views exist: the action buttons, the colour, quantity and size dropdown containers, the
 * main image and its container, the dropdown row, the wrapper layout, the price and the product
 * name. inflate walks these in a fixed nested order, moving id to each child before looking it up,
 * and throws a NullPointerException naming the first absent one. On success the root is cast to
 * ShimmerFrameLayout, and only the root, main image view and quantity dropdown container are kept
 * as fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ViewBagWishlistBinding implements RootViewProvider {
    public final ShimmerFrameLayout rootView;
    /**
     * Typed as a plain View because its lookup is not cast, so the layout may use any view class
     * under this id.
     */
    public final View mainIV;
    public final FrameLayout quantityDropDownContainer;

    /**
     * Arguments arrive in inflate's lookup order; most are passed only because the layout must
     * contain them.
     */
    private ViewBagWishlistBinding(@NonNull ShimmerFrameLayout rootView, @NonNull LinearLayout actionButtonsContainer, @NonNull FrameLayout colourDropDownContainer, @NonNull View mainIV, @NonNull RelativeLayout mainIVContainer, @NonNull FrameLayout quantityDropDownContainer, @NonNull LinearLayout quantitySizeDropdowns, @NonNull RelativeLayout rlViewBagWishlist, @NonNull FrameLayout sizeDropDownContainer, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductName) {
        this.rootView = rootView;
        this.mainIV = mainIV;
        this.quantityDropDownContainer = quantityDropDownContainer;
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent is used for layout params only; attachToRoot is false, so nothing is added to it
     * here.
     */
    public static ViewBagWishlistBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.view_bag_wishlist_dummy_item, parent, false);
        // id always names the child being searched, and that is what the error message reports.
        int id = ResourceIds.action_buttons_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = ResourceIds.colour_drop_down_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                // Unlike every other child, this lookup result is not cast.
                id = ResourceIds.mainIV;
                View view2 = ViewBindings.findChildViewById(view, id);
                if (view2 != null) {
                    id = ResourceIds.mainIVContainer;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = ResourceIds.quantity_drop_down_container;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = ResourceIds.quantity_size_dropdowns;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = ResourceIds.rl_view_bag_wishlist;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout2 != null) {
                                    id = ResourceIds.size_drop_down_container;
                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout3 != null) {
                                        // The lookup searches only within this inflated root, so
                                        // the same tv_price id in other layouts does not
                                        // interfere.
                                        id = ResourceIds.tv_price;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatTextView != null) {
                                            id = ResourceIds.tv_product_name;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView2 != null) {
                                                // Reached only after all ten lookups return
                                                // non-null; the cast assumes the layout's root is a
                                                // ShimmerFrameLayout.
                                                return new ViewBagWishlistBinding((ShimmerFrameLayout) view, linearLayout, frameLayout, view2, relativeLayout, frameLayout2, linearLayout2, relativeLayout2, frameLayout3, appCompatTextView, appCompatTextView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if size_drop_down_container is absent, the seven lookups before it passed
        // and id now holds size_drop_down_container, so getResourceName puts its full name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
