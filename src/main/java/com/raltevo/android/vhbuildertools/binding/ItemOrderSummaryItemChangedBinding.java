/*
 * Inflates the order-summary row for a changed item and requires its closeable info box. A labeled
 * block separates the success path from one shared failure path, which names the missing id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class ItemOrderSummaryItemChangedBinding implements RootViewProvider {
    public final RelativeLayout rootView;
    public final CloseableInfoBoxView closeableInfoBox;

    private ItemOrderSummaryItemChangedBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CloseableInfoBoxView closeableInfoBox
    ) {
        this.rootView = rootView;
        this.closeableInfoBox = closeableInfoBox;
    }

    @NonNull
    public static ItemOrderSummaryItemChangedBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // The row is created with parent's layout params but is not attached; the caller inserts
        // it.
        View rootView = inflater.inflate(
                LayoutIds.item_order_summary_item_changed,
                parent,
                false
        );

        // id has no initial value. The assignment inside the lookup call below runs before the
        // break, so it is definitely assigned when control reaches the throw.
        int id;
        missingId:
        {
            CloseableInfoBoxView closeableInfoBox = (CloseableInfoBoxView) ViewBindings.findChildViewById(rootView, id = ResourceIds.item_changed_warning_info_box);
            if (closeableInfoBox == null) {
                // Leaves the block, skipping the return and falling through to the exception.
                break missingId;
            }
            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemOrderSummaryItemChangedBinding(
                    (RelativeLayout) rootView,
                    closeableInfoBox
            );
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName
        );
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
