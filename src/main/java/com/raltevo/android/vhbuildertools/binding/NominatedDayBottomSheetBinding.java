/*
 * Inflates the nominated-day bottom sheet without a parent and binds its header section and its
 * day list. The header child is wrapped through BottomSheetHeaderBinding.bind, and the
 * RecyclerView is required as well. The ConstraintLayout root is passed to the constructor twice,
 * once as the root and once as a named view, and is stored once.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class NominatedDayBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BottomSheetHeaderBinding nominatedTop;
    @NonNull
    public final RecyclerView nominatedDayList;

    private NominatedDayBottomSheetBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull BottomSheetHeaderBinding nominatedTop,
            @NonNull ConstraintLayout rootLayoutCopy,
            @NonNull RecyclerView nominatedDayList) {
        this.rootLayout = rootLayout;
        this.nominatedTop = nominatedTop;
        this.nominatedDayList = nominatedDayList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NominatedDayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root itself.
        View root = inflater.inflate(LayoutIds.delivery_nominated_day_bottom_sheet, null, false);
        int id = ResourceIds.cl_nominated_top;
        // Only the presence of the header child is checked here; what bind does with its contents
        // is left to BottomSheetHeaderBinding.
        View nominatedTopView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (nominatedTopView != null) {
            BottomSheetHeaderBinding nominatedTop = BottomSheetHeaderBinding.bind(nominatedTopView);
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // id is updated before each lookup, so the exception after the if names whichever of
            // the two views was missing.
            id = ResourceIds.rv_nominated_day_bottom_sheet;
            RecyclerView nominatedDayList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (nominatedDayList != null) {
                return new NominatedDayBottomSheetBinding(rootLayout, nominatedTop, rootLayout, nominatedDayList);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
