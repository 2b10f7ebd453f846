/*
 * Inflates a layout holding the card, gpay and try-again buttons, checks that each is present and
 * wraps them with the ConstraintLayout root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class PaymentServicesFailButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton cardButton;

    public final MaterialButton gpayButton;

    public final ConstraintLayout rootView;

    public final MaterialButton tryAgainButton;

    private PaymentServicesFailButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cardButton,
                          @NonNull MaterialButton gpayButton, @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.cardButton = cardButton;
        this.gpayButton = gpayButton;
        this.tryAgainButton = tryAgainButton;
    }

    @NonNull
    public static PaymentServicesFailButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds
        // getRoot() to the hierarchy.
        View root = inflater.inflate(LayoutIds.item_payment_bs_services_fail_btns, parent, false);
        // id always holds the lookup being tried, so when a button is missing the exception names
        // the first absent view. For example, a missing btn_gpay leaves id at btn_gpay when the
        // throw is reached.
        int id = ResourceIds.btn_card;
        MaterialButton cardButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (cardButton != null) {
            id = ResourceIds.btn_gpay;
            MaterialButton gpayButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (gpayButton != null) {
                id = ResourceIds.btn_try_again;
                MaterialButton tryAgainButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (tryAgainButton != null) {
                    // The root is cast to ConstraintLayout, which throws ClassCastException if the
                    // layout's root is another type.
                    return new PaymentServicesFailButtonsBinding((ConstraintLayout) root, cardButton,
                            gpayButton, tryAgainButton);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // NullPointerException message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
