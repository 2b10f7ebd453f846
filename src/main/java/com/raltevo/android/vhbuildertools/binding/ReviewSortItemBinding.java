/*
 * Builds a typed holder for one review sort option row. The static inflate inflates the row
 * against a parent without attaching it, requires the selected-state icon, the option label and a
 * separator, and returns them together with the ConstraintLayout root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewSortItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Bound from iv_option_selected, an id name that differs from this field's name.
     */
    public final ImageView selectedIcon;

    public final TextView sortOption;

    public final View vSeparator;

    private ReviewSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectedIcon, @NonNull TextView sortOption, @NonNull View vSeparator) {
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
        this.sortOption = sortOption;
        this.vSeparator = vSeparator;
    }

    public static ReviewSortItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int id;
        // Passing parent with attachToRoot false takes layout params from the parent's type but
        // leaves the caller to add the row.
        View inflate = inflater.inflate(LayoutIds.item_review_sort, parent, false);
        // id2 tracks the id being sought, so the exception names the first missing child; the
        // checks run icon, label, then separator.
        int id2 = ResourceIds.iv_option_selected;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id2);
        if (imageView != null) {
            id2 = ResourceIds.tv_sort_option;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id2);
            if (textView != null) {
                id2 = ResourceIds.v_separator;
                View separator = ViewBindings.findChildViewById(inflate, id2);
                if (separator != null) {
                    // A root that is not a ConstraintLayout would throw ClassCastException here,
                    // after all three lookups succeed.
                    return new ReviewSortItemBinding((ConstraintLayout) inflate, imageView, textView, separator);
                }
            }
        }
        id = id2;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
