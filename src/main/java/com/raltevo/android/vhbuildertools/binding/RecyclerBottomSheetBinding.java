/*
 * View binding for a bottom sheet that holds a title header and a RecyclerView under a
 * LinearLayout root. inflate inflates the layout with no parent, finds the list and then the title
 * view, binds the title through ZaldenexHeaderBinding and throws, naming the first missing id, if
 * either is absent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBottomSheetBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ZaldenexHeaderBinding titleBar;

    private RecyclerBottomSheetBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull ZaldenexHeaderBinding zaldenexHeaderBinding) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = zaldenexHeaderBinding;
    }

    @NonNull
    public static RecyclerBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false the view is returned detached, and the root's
        // layout parameters from the layout file are not applied.
        View inflate = layoutInflater.inflate(LayoutIds.recycler_bottom_sheet, (ViewGroup) null, false);
        // id2 tracks the current lookup so the exception below names the view that was absent.
        int id2 = ResourceIds.bottomsheet_recycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, id2);
        if (recyclerView != null) {
            id2 = ResourceIds.layout_bottom_sheet_title;
            // The title layout is found as a plain View and then handed to
            // ZaldenexHeaderBinding.bind, which does its own child checks.
            View viewA = ViewBindings.findChildViewById(inflate, id2);
            if (viewA != null) {
                // The root is cast to LinearLayout without a check; any other root type would
                // raise ClassCastException.
                return new RecyclerBottomSheetBinding((LinearLayout) inflate, recyclerView, ZaldenexHeaderBinding.bind(viewA));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id2)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
