/*
 * Inflates a bag or wishlist item row and exposes its buttons, dropdown spinners and their
 * containers, price and stock texts, and a nested text-only binding through final fields. inflate
 * resolves every required child by id in a fixed sequence of nested null checks before
 * constructing the binding. Any id that is not found ends the process with a NullPointerException
 * naming that id. getRoot hands back the RelativeLayout root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ViewBagWishlistItemBinding implements RootViewProvider {
    /**
     * rootView and rootLayout always refer to the same inflated RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final LinearLayout actionButtonsContainer;
    public final AppCompatSpinner colourDropDown;
    public final FrameLayout colourDropDownContainer;
    /**
     * Holds a binding object rather than a raw view: inflate wraps the view found under this id
     * with TextOnlyBinding.bind, so callers reach the warning text through that binding.
     */
    public final TextOnlyBinding deliverySupplementPriceWarningTV;
    public final AppCompatImageView ivDeleteItem;
    public final AppCompatImageView mainIV;
    public final LinearLayout moveToBagButton;
    public final LinearLayout moveToSavedButton;
    public final AppCompatSpinner quantityDropDown;
    public final FrameLayout quantityDropDownContainer;
    public final LinearLayout quantitySizeDropdowns;
    public final RelativeLayout rootLayout;
    public final AppCompatSpinner sizeDropDown;
    public final FrameLayout sizeDropDownContainer;
    public final AppCompatTextView tvOutOfStock;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvProductName;
    public final AppCompatTextView tvWasPrice;

    /**
     * The parameter order must match the argument order in inflate. Several neighbours share a
     * type, such as four AppCompatTextView, three AppCompatSpinner and three FrameLayout values,
     * so a swap compiles yet binds the wrong widget. Note the naming: here relativeLayout is the
     * root, relativeLayout3 becomes rootLayout, and relativeLayout2 receives mainIVContainer.
     */
    private ViewBagWishlistItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull AppCompatSpinner appCompatSpinner, @NonNull FrameLayout frameLayout, @NonNull TextOnlyBinding textOnlyBinding, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull AppCompatSpinner appCompatSpinner2, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout3, @NonNull AppCompatSpinner appCompatSpinner3, @NonNull FrameLayout frameLayout3, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = relativeLayout;
        this.actionButtonsContainer = linearLayout;
        this.colourDropDown = appCompatSpinner;
        this.colourDropDownContainer = frameLayout;
        this.deliverySupplementPriceWarningTV = textOnlyBinding;
        this.ivDeleteItem = appCompatImageView;
        this.mainIV = appCompatImageView2;
        this.moveToBagButton = linearLayout2;
        this.moveToSavedButton = linearLayout3;
        this.quantityDropDown = appCompatSpinner2;
        this.quantityDropDownContainer = frameLayout2;
        this.quantitySizeDropdowns = linearLayout4;
        this.rootLayout = relativeLayout3;
        this.sizeDropDown = appCompatSpinner3;
        this.sizeDropDownContainer = frameLayout3;
        this.tvOutOfStock = appCompatTextView;
        this.tvPrice = appCompatTextView2;
        this.tvProductName = appCompatTextView3;
        this.tvWasPrice = appCompatTextView4;
    }

    /**
     * The view is inflated detached, with viewGroup used only for layout parameters, so the caller
     * attaches getRoot(). Lookups search below the root, and each one must succeed before the next
     * runs.
     */
    public static ViewBagWishlistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflatedView = layoutInflater.inflate(LayoutIds.view_bag_wishlist_item, viewGroup, false);
        // i always holds the id of the current lookup for the final error message. For example, if
        // the colour spinner and its container are found but deliverySupplementPriceWarningTV is
        // not, the throw names deliverySupplementPriceWarningTV.
        int i = ResourceIds.action_buttons_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView, i);
        if (linearLayout != null) {
            i = ResourceIds.colour_drop_down;
            AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(inflatedView, i);
            if (appCompatSpinner != null) {
                i = ResourceIds.colour_drop_down_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflatedView, i);
                if (frameLayout != null) {
                    i = ResourceIds.deliverySupplementPriceWarningTV;
                    // Fetched as a plain View because it is the root of a nested layout rather
                    // than a single widget.
                    View deliveryWarningView = ViewBindings.findChildViewById(inflatedView, i);
                    if (deliveryWarningView != null) {
                        // The nested view is converted to its own binding before the lookups
                        // continue. Whatever bind does with it happens before iv_delete_item is
                        // checked.
                        TextOnlyBinding deliveryWarningBinding = TextOnlyBinding.bind(deliveryWarningView);
                        i = ResourceIds.iv_delete_item;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, i);
                        if (appCompatImageView != null) {
                            i = ResourceIds.mainIV;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, i);
                            if (appCompatImageView2 != null) {
                                // The local names here differ from the constructor's: this
                                // relativeLayout is mainIVContainer, while relativeLayout2 below
                                // is the root. mainIVContainer must be present or inflation fails.
                                i = ResourceIds.mainIVContainer;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, i);
                                if (relativeLayout != null) {
                                    i = ResourceIds.moveToBagButton;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflatedView, i);
                                    if (linearLayout2 != null) {
                                        i = ResourceIds.moveToSavedButton;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflatedView, i);
                                        if (linearLayout3 != null) {
                                            i = ResourceIds.quantity_drop_down;
                                            AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(inflatedView, i);
                                            if (appCompatSpinner2 != null) {
                                                i = ResourceIds.quantity_drop_down_container;
                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflatedView, i);
                                                if (frameLayout2 != null) {
                                                    i = ResourceIds.quantity_size_dropdowns;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflatedView, i);
                                                    if (linearLayout4 != null) {
                                                        // The root is cast only after eleven lookups
                                                        // succeed. A non-RelativeLayout root therefore
                                                        // throws ClassCastException at this point rather
                                                        // than earlier. This same object later becomes
                                                        // rootLayout.
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) inflatedView;
                                                        i = ResourceIds.size_drop_down;
                                                        AppCompatSpinner appCompatSpinner3 = (AppCompatSpinner) ViewBindings.findChildViewById(inflatedView, i);
                                                        if (appCompatSpinner3 != null) {
                                                            i = ResourceIds.size_drop_down_container;
                                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflatedView, i);
                                                            if (frameLayout3 != null) {
                                                                i = ResourceIds.tv_out_of_stock;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                                                if (appCompatTextView != null) {
                                                                    i = ResourceIds.tv_price;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                                                    if (appCompatTextView2 != null) {
                                                                        i = ResourceIds.tv_product_name;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                                                        if (appCompatTextView3 != null) {
                                                                            i = ResourceIds.tv_was_price;
                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, i);
                                                                            if (appCompatTextView4 != null) {
                                                                                // Reached only when every lookup is non-null, so all
                                                                                // @NonNull constructor parameters hold. inflatedView
                                                                                // is cast again to serve as rootView.
                                                                                return new ViewBagWishlistItemBinding((RelativeLayout) inflatedView, linearLayout, appCompatSpinner, frameLayout, deliveryWarningBinding, appCompatImageView, appCompatImageView2, relativeLayout, linearLayout2, linearLayout3, appCompatSpinner2, frameLayout2, linearLayout4, relativeLayout2, appCompatSpinner3, frameLayout3, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this line, which reports the id left in i by
        // its full resource name. No partially built binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        // The RelativeLayout to attach to a list row or parent; it is identical to rootLayout.
        return this.rootView;
    }
}
