/*
 * Inflates the delivery instructions bottom sheet and collects its views into one object. inflate
 * looks up each required child by id in a fixed order. On the way it binds three included
 * sub-layouts (header, leave-with-neighbour and other instructions) to their own binding types. It
 * builds the binding only when every lookup succeeds, and the first missing view is named in a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set once in the private constructor, so a binding always refers to views
 * from the single tree that inflate produced.
 */
public final class DeliveryInstructionsDrawerBottomSheetBinding implements ViewBinding {
    public final RecyclerView instructionsList;
    public final DeliveryInstructionsBinding leaveWithNeighbourBinding;
    public final OtherDeliveryBinding otherInstructionsBinding;
    public final ConstraintLayout root;
    public final BottomSheetHeaderBinding topBinding;

    /**
     * Private, so instances come only from inflate, which checks every view argument for null
     * first.
     */
    private DeliveryInstructionsDrawerBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull ConstraintLayout clDeliveryContentBg,
            @NonNull BottomSheetHeaderBinding topBinding,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull DeliveryInstructionsBinding leaveWithNeighbourBinding,
            @NonNull OtherDeliveryBinding otherInstructionsBinding,
            @NonNull RecyclerView instructionsList
    ) {
        this.root = rootView;
        this.topBinding = topBinding;
        this.leaveWithNeighbourBinding = leaveWithNeighbourBinding;
        this.otherInstructionsBinding = otherInstructionsBinding;
        this.instructionsList = instructionsList;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static DeliveryInstructionsDrawerBottomSheetBinding inflate(
            LayoutInflater layoutInflater
    ) {
        // Inflated with no parent and not attached, so the XML root's layout params are not
        // resolved against any container, and the caller must add getRoot() to a parent itself.
        View rootView = layoutInflater.inflate(
                LayoutIds.delivery_instructions_drawer_bottom_sheet,
                null,
                false
        );
        // id is reassigned before every lookup, so after a failed lookup it still holds the id
        // that was missing; the error at the end depends on this.
        int id = ResourceIds.barrier1;
        Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (barrier1 != null) {
            id = ResourceIds.cl_delivery_content_bg;
            ConstraintLayout clDeliveryContentBg = (ConstraintLayout) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (clDeliveryContentBg != null) {
                id = ResourceIds.cl_delivery_top;
                View clDeliveryTopView = ViewBindings.findChildViewById(
                        rootView,
                        id
                );
                if (clDeliveryTopView != null) {
                    BottomSheetHeaderBinding topBinding = BottomSheetHeaderBinding.bind(clDeliveryTopView);
                    // The inflated root itself is the ConstraintLayout; if the layout's root were
                    // another type, this cast would throw ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = ResourceIds.layout_delivery_leave_with_neighbour;
                    View layoutDeliveryLeaveWithNeighbourView = ViewBindings.findChildViewById(
                            rootView,
                            id
                    );
                    if (layoutDeliveryLeaveWithNeighbourView != null) {
                        // Each included sub-layout is bound through its own binding class as soon
                        // as its view is found, so later lookups run only after the earlier
                        // bindings have been built.
                        DeliveryInstructionsBinding leaveWithNeighbourBinding = DeliveryInstructionsBinding.bind(layoutDeliveryLeaveWithNeighbourView);
                        id = ResourceIds.layout_delivery_other_instructions;
                        View layoutDeliveryOtherInstructionsView = ViewBindings.findChildViewById(
                                rootView,
                                id
                        );
                        if (layoutDeliveryOtherInstructionsView != null) {
                            OtherDeliveryBinding otherInstructionsBinding = OtherDeliveryBinding.bind(layoutDeliveryOtherInstructionsView);
                            id = ResourceIds.rv_instructions_drawer_bottom_sheet;
                            RecyclerView instructionsList = (RecyclerView) ViewBindings.findChildViewById(
                                    rootView,
                                    id
                            );
                            if (instructionsList != null) {
                                // The root view is passed twice, once as rootView and once as
                                // constraintLayout, and both refer to the same view.
                                return new DeliveryInstructionsDrawerBottomSheetBinding(
                                        (ConstraintLayout) rootView,
                                        barrier1,
                                        clDeliveryContentBg,
                                        topBinding,
                                        constraintLayout,
                                        leaveWithNeighbourBinding,
                                        otherInstructionsBinding,
                                        instructionsList
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the held id into a resource
        // name, so a missing recycler view gives a message ending in the name of
        // rv_instructions_drawer_bottom_sheet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
