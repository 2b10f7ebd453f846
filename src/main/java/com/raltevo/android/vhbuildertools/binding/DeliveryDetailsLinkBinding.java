/*
 * Wraps an inflated delivery-details link row. inflate builds the layout, looks up its single
 * required text view and returns a binding holding both; getRoot exposes the row.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DeliveryDetailsLinkBinding implements RootViewProvider {

    public final LinearLayoutCompat rootView;

    public final AppCompatTextView detailsTextView;

    private DeliveryDetailsLinkBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView detailsTextView)
    {
        this.rootView = rootView;
        this.detailsTextView = detailsTextView;
    }

    /**
     * @return the root view of this binding
     */
    @NonNull
    @Override
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DeliveryDetailsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
    {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // parameters without adding the row to it. The parent may be null.
        View rootView = inflater.inflate(LayoutIds.item_delivery_details_link, parent, false);
        int id = ResourceIds.tv_for_full_details;
        AppCompatTextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
        // A missing child fails at once, with the id's resource name in the message, instead of
        // leaving a null field. The cast on return also requires the layout root to be a
        // LinearLayoutCompat.
        if (detailsTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DeliveryDetailsLinkBinding((LinearLayoutCompat) rootView, detailsTextView);
    }
}
