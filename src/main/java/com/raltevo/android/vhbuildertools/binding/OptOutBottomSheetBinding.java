/*
 * View binding for the loyalty opt-out bottom sheet. It inflates the layout without a parent and
 * looks up each required child by id. inflate checks the children in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException with that id's resource name; the
 * binding is built only when every child is found. It keeps the root, the scroll handle, the
 * submit button and the reason input as fields; the other views are checked for presence and then
 * passed to a constructor that does not keep them.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class OptOutBottomSheetBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final TextInputEditText reasonInput;

    @NonNull
    public final View scrollHandle;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * The inflated root itself, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only four of the eleven arguments are stored; the rest are accepted and dropped.
     */
    private OptOutBottomSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout constraintLayout2, @NonNull TextInputLayout textInputLayout, @NonNull ConstraintLayout constraintLayout3, @NonNull TextInputEditText textInputEditText, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.scrollHandle = view;
        this.submitButton = appCompatButton;
        this.reasonInput = textInputEditText;
    }

    public static OptOutBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the root unattached, so the caller decides
        // where to add it.
        View inflate = layoutInflater.inflate(LayoutIds.loyalty_opt_out_bottomsheet, null, false);
        // i holds the id to report if the current lookup fails, and each branch sets it so that
        // the final throw names the view that was missing.
        int i = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (scrollHandle != null) {
            AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ResourceIds.btn_opt_out_submit);
            if (appCompatButton != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ResourceIds.cl_bottomsheet_top);
                if (constraintLayout != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ResourceIds.cv_feedback_text_container);
                    if (textInputLayout != null) {
                        // The root is cast to ConstraintLayout; a different root type would throw
                        // ClassCastException here.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                        i = ResourceIds.et_opt_out_reason;
                        TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                        if (textInputEditText != null) {
                            i = ResourceIds.tv_loyalty_opt_out_feedback_msg;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                            if (appCompatTextView != null) {
                                i = ResourceIds.tv_opt_out_title;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                if (appCompatTextView2 != null) {
                                    i = ResourceIds.tv_reason_for_opting_out_title;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                    if (appCompatTextView3 != null) {
                                        i = ResourceIds.tv_sorry_to_see_you_go;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                        if (appCompatTextView4 != null) {
                                            // constraintLayout2, the root, is passed twice, as
                                            // both the first and the sixth argument.
                                            return new OptOutBottomSheetBinding(constraintLayout2, scrollHandle, appCompatButton, constraintLayout, textInputLayout, constraintLayout2, textInputEditText, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        i = ResourceIds.cv_feedback_text_container;
                    }
                } else {
                    i = ResourceIds.cl_bottomsheet_top;
                }
            } else {
                i = ResourceIds.btn_opt_out_submit;
            }
        }
        // Reached on any failed lookup; for example, a missing submit button leaves i as
        // btn_opt_out_submit, and getResourceName turns that id into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
