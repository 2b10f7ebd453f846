/*
 * Inflates a bottom sheet layout and exposes its ConstraintLayout root, two buttons and two
 * included sections as bindings. inflate looks up the children in a fixed order and either builds
 * the binding or throws an exception naming the first child it could not find.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class BottomsheetOtherAmountConfirmationBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ZaldenexHeaderBinding titleInclude;

    @NonNull
    public final AppCompatButton changeAmountButton;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final BagBannerBinding infoBoxInclude;

    /**
     * The constructor is private, so instances come only from inflate, after every required child
     * has been found.
     */
    private BottomsheetOtherAmountConfirmationBinding(
            @NonNull ConstraintLayout root,
            @NonNull ZaldenexHeaderBinding titleInclude,
            @NonNull AppCompatButton changeAmountButton,
            @NonNull AppCompatButton continueButton,
            @NonNull BagBannerBinding infoBoxInclude) {
        this.rootLayout = root;
        this.titleInclude = titleInclude;
        this.changeAmountButton = changeAmountButton;
        this.continueButton = continueButton;
        this.infoBoxInclude = infoBoxInclude;
    }

    public static BottomsheetOtherAmountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a container itself, and the root's parent layout params are not applied.
        View root = inflater.inflate(LayoutIds.bottomsheet_other_amount_confirmation, null, false);

        int id;
        // Lookups run in the order title, change button, continue button, info box. The first one
        // that is missing sets id and leaves the labelled block, which skips the return.
        missingId:
        {
            View titleInclude = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.bottomsheet_title);
            if (titleInclude != null) {
                // The header include is bound through its own view-binding bind, while the info
                // box below goes through DataBindingUtil.
                ZaldenexHeaderBinding titleInclude$binding = ZaldenexHeaderBinding.bind(titleInclude);
                AppCompatButton changeAmountButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.btn_change_amount);
                if (changeAmountButton == null) {
                    id = ResourceIds.btn_change_amount;
                    break missingId;
                }
                AppCompatButton continueButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.btn_continue_make_a_payment);
                if (continueButton == null) {
                    id = ResourceIds.btn_continue_make_a_payment;
                    break missingId;
                }
                View infoBoxInclude = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.layout_info_box);
                if (infoBoxInclude != null) {
                    int x = BagBannerBinding.DEFAULT_FLAG;
                    // DataBindingUtil.bind returns the data binding attached to a view inflated
                    // from a data-binding layout; the cast assumes that this layout maps to
                    // BagBannerBinding.
                    BagBannerBinding infoBoxInclude$binding = (BagBannerBinding) androidx.databinding.DataBindingUtil.bind(infoBoxInclude);

                    return new BottomsheetOtherAmountConfirmationBinding((ConstraintLayout) root, titleInclude$binding, changeAmountButton, continueButton, infoBoxInclude$binding);
                }
                id = ResourceIds.layout_info_box;
                break missingId;
            }
            // This line is reached only when the title include is null, because every other miss
            // breaks out with its own id already set.
            id = ResourceIds.bottomsheet_title;
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
