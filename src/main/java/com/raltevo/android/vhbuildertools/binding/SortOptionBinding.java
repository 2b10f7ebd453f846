/*
 * Binds an existing sort-option view, exposing its selected-state icon and its option-name text.
 * bind looks up the icon, then the name. It returns a binding when both exist, or throws naming
 * the first one missing.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final AppCompatTextView optionName;

    private SortOptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView selectedIcon,
            @NonNull AppCompatTextView optionName
    ) {
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
        this.optionName = optionName;
    }

    @NonNull
    public static SortOptionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error path reports the id of the lookup that
        // failed.
        int id;
        id = ResourceIds.imgv_sort_option_selected;
        AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);

        if (selectedIcon != null) {
            id = ResourceIds.tv_sort_option_name;
            AppCompatTextView optionName = ViewBindings.findChildViewById(rootView, id);

            if (optionName != null) {
                // The root is cast only after both children are found, so a non-ConstraintLayout
                // root throws ClassCastException only when the children exist.
                return new SortOptionBinding((ConstraintLayout) rootView, selectedIcon, optionName);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
