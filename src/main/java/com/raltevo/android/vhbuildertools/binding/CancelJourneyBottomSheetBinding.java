/*
 * Inflates the cancel-journey bottom sheet layout and exposes its root, a nested header binding,
 * and the cancel and exit buttons as typed fields. inflate looks up each required child in a fixed
 * order and returns a binding only when all of them are present. Otherwise it throws, naming the
 * first view it could not find. getRoot hands the root back to whatever hosts the sheet.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelJourneyBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZaldenexHeaderBinding title;

    @NonNull
    public final AppCompatButton btnCancelJourney;

    @NonNull
    public final AppCompatButton btnExitJourney;

    private CancelJourneyBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZaldenexHeaderBinding title, @NonNull AppCompatButton btnCancelJourney,
            @NonNull AppCompatButton btnExitJourney) {
        this.rootView = rootView;
        this.title = title;
        this.btnCancelJourney = btnCancelJourney;
        this.btnExitJourney = btnExitJourney;
    }

    @NonNull
    public static CancelJourneyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached; the caller decides where the view goes.
        View root = inflater.inflate(LayoutIds.bottomsheet_cancel_journey, null, false);

        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id for the error message.
        int id;
        id = ResourceIds.bottomsheet_title;
        View title = ViewBindings.findChildViewById(root, id);

        if (title != null) {
            // The header is bound as a nested binding, and ZaldenexHeaderBinding.bind throws on its
            // own missing children before the remaining buttons are checked.
            ZaldenexHeaderBinding headerBinding = ZaldenexHeaderBinding.bind(title);

            id = ResourceIds.btn_cancel_journey;
            AppCompatButton btnCancelJourney = ViewBindings.findChildViewById(root, id);

            if (btnCancelJourney != null) {
                id = ResourceIds.btn_exit_journey;
                AppCompatButton btnExitJourney = ViewBindings.findChildViewById(root, id);

                if (btnExitJourney != null) {
                    // The cast assumes the layout's root element is a ConstraintLayout; any other
                    // root type throws ClassCastException here.
                    return new CancelJourneyBottomSheetBinding(
                            (ConstraintLayout) root, headerBinding, btnCancelJourney, btnExitJourney
                    );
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
