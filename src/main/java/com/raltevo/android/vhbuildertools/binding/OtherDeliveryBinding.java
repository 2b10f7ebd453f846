/*
 * Binds an already-inflated delivery-instruction view in which a confirm button, an edit text, a
 * text input layout and an instruction text view are all required. bind looks them up one after
 * another and stops at the first missing view with a NullPointerException naming its resource. On
 * success only rootView, confirmButton and textInputLayout are kept.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class OtherDeliveryBinding
implements ViewBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The edit text, the second ConstraintLayout and the instruction text view are accepted but
     * discarded; bind passes the same root object for both layout parameters.
     */
    private OtherDeliveryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull TextInputEditText textInputEditText, @NonNull ConstraintLayout constraintLayout2, @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.confirmButton = appCompatButton;
        this.textInputLayout = textInputLayout;
    }

    @NonNull
    public static OtherDeliveryBinding bind(@NonNull View view) {
        int id = ResourceIds.btn_other_confirm_delivery;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = ResourceIds.et_other_text;
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                // The cast runs only after the button and edit text are found, so a view lacking
                // them fails with the missing-view error before any ClassCastException from a root
                // that is not a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ResourceIds.text_input_other_text;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (inputLayout != null) {
                    id = ResourceIds.tv_other_instruction;
                    AppCompatTextView instructionView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (instructionView != null) {
                        return new OtherDeliveryBinding(constraintLayout, appCompatButton, editText, constraintLayout, inputLayout, instructionView);
                    }
                }
            }
        }
        // id holds the last id looked up, which is the one that failed; for example, a missing
        // tv_other_instruction gives a message naming that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
