/*
 * Inflates one name and value row of the product details table and binds its two text views, with
 * the LinearLayoutCompat root returned by getRoot. A missing child aborts the call with a
 * NullPointerException naming the resource that was not found.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailsTableRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final TextView valueView;

    private ProductDetailsTableRowBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView nameView,
            @NonNull TextView valueView
    ) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    @NonNull
    public static ProductDetailsTableRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so parent only provides layout parameters and may be null; the
        // caller must add the returned root itself.
        View view = inflater.inflate(LayoutIds.item_product_details_table_row, parent, false);
        int id = ResourceIds.tv_detail_row_name;

        AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (nameView != null) {
            id = ResourceIds.tv_detail_row_value;

            // The value view only has to be a TextView, while the name view must be an
            // AppCompatTextView.
            TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueView != null) {
                // The root cast assumes a LinearLayoutCompat; any other root type throws
                // ClassCastException here, after both lookups have succeeded.
                return new ProductDetailsTableRowBinding((LinearLayoutCompat) view, nameView, valueView);
            }
        }
        // Example: a layout without tv_detail_row_value leaves id at that value once the name
        // lookup succeeds, so that resource name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
