/*
 * Inflates a list item layout with a shop image, address and distance text, and exposes its views
 * as typed fields. inflate finds the map-and-opening button, image, text block, option button,
 * address and distance views in that order. If any of them is absent, it throws with the resource
 * name of the first missing one. Otherwise it builds the binding, using the row's root for
 * rootView, container and containerRbOption alike. getRoot returns that same root for whoever
 * holds the item view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCcMapAndOpening;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imgvCcShopImage;

    /** The row's selectable area (the row itself), which ParcelShopListAdapter listens on. */
    @NonNull
    public final ConstraintLayout containerRbOption;

    @NonNull
    public final AppCompatButton rbCcOption;

    @NonNull
    public final AppCompatTextView tvCcAddress;

    @NonNull
    public final AppCompatTextView tvCcDistance;

    /**
     * llCcText is taken as a parameter, but no field stores it, so the text block cannot be
     * reached through this binding; inflate still requires it to be present.
     */
    private CcListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCcMapAndOpening,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView imgvCcShopImage,
            @NonNull LinearLayout llCcText,
            @NonNull AppCompatButton rbCcOption,
            @NonNull AppCompatTextView tvCcAddress,
            @NonNull AppCompatTextView tvCcDistance
    ) {
        this.rootView = rootView;
        this.btnCcMapAndOpening = btnCcMapAndOpening;
        this.container = container;
        this.imgvCcShopImage = imgvCcShopImage;
        // Gets the container argument rather than a separate view, so containerRbOption, container
        // and rootView all point at the same ConstraintLayout.
        this.containerRbOption = container;
        this.rbCcOption = rbCcOption;
        this.tvCcAddress = tvCcAddress;
        this.tvCcDistance = tvCcDistance;
    }

    @NonNull
    public static CcListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent; parent, which may be null,
        // only supplies layout params, as a RecyclerView adapter needs.
        View root = inflater.inflate(LayoutIds.item_cc_list_content, parent, false);

        int id;
        id = ResourceIds.btn_cc_map_and_opening;
        AppCompatButton btnCcMapAndOpening = ViewBindings.findChildViewById(root, id);

        if (btnCcMapAndOpening != null) {
            // The root is cast before the remaining lookups, so a layout whose root is not a
            // ConstraintLayout fails with ClassCastException even when every child exists.
            ConstraintLayout container = (ConstraintLayout) root;

            id = ResourceIds.imgv_cc_shop_image;
            AppCompatImageView imgvCcShopImage = ViewBindings.findChildViewById(root, id);

            if (imgvCcShopImage != null) {
                id = ResourceIds.ll_cc_text;
                LinearLayout llCcText = ViewBindings.findChildViewById(root, id);

                // The text block is checked even though it is not kept, so removing it from the
                // layout makes inflate throw with its resource name.
                if (llCcText != null) {
                    id = ResourceIds.rb_cc_option;
                    AppCompatButton rbCcOption = ViewBindings.findChildViewById(root, id);

                    if (rbCcOption != null) {
                        id = ResourceIds.tv_cc_address;
                        AppCompatTextView tvCcAddress = ViewBindings.findChildViewById(root, id);

                        if (tvCcAddress != null) {
                            id = ResourceIds.tv_cc_distance;
                            AppCompatTextView tvCcDistance = ViewBindings.findChildViewById(root, id);

                            if (tvCcDistance != null) {
                                return new CcListItemBinding(
                                        container, btnCcMapAndOpening, container, imgvCcShopImage,
                                        llCcText, rbCcOption, tvCcAddress,
                                        tvCcDistance
                                );
                            }
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
