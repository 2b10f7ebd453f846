/*
 * View binding for a group of refinement options that binds to an already inflated view instead of
 * inflating one. bind looks up five required children in a fixed order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding, which keeps
 * the root, the see-all button, the options list and the category title.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class RefinementOptionsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatTextView categoryTitle;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat seeAllButton;

    /**
     * The chevron image and the title layout are required by bind but are not kept as fields.
     */
    private RefinementOptionsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatImageView appCompatImageView, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.seeAllButton = linearLayoutCompat;
        this.optionsList = recyclerView;
        this.categoryTitle = appCompatTextView;
    }

    public static RefinementOptionsBinding bind(View view) {
        // i starts as the first id so that a missing see-all button is reported; each later branch
        // sets i to the id whose lookup failed, so if the RecyclerView is absent, i becomes
        // rv_refinement_options before the throw.
        int i = ResourceIds.btn_see_all;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (linearLayoutCompat != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.imgv_hotspot_chevron);
            if (appCompatImageView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.rl_title);
                if (relativeLayout != null) {
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.rv_refinement_options);
                    if (recyclerView != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.tv_refine_category_title);
                        if (appCompatTextView != null) {
                            // The view passed in must itself be a ConstraintLayout, or the cast
                            // throws ClassCastException.
                            return new RefinementOptionsBinding((ConstraintLayout) view, linearLayoutCompat, appCompatImageView, relativeLayout, recyclerView, appCompatTextView);
                        }
                        i = ResourceIds.tv_refine_category_title;
                    } else {
                        i = ResourceIds.rv_refinement_options;
                    }
                } else {
                    i = ResourceIds.rl_title;
                }
            } else {
                i = ResourceIds.imgv_hotspot_chevron;
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
