/*
 * Inflates the email-missing bottom sheet layout without a parent and wraps its root
 * ConstraintLayout with references to the scroll handle, the contact-us container and the divider.
 * The constructor is private, so the static inflate method is the only way to build an instance.
 * inflate looks up each required child in a fixed order and either returns the binding or throws
 * naming the first id it could not find. getRoot then gives callers the inflated ConstraintLayout
 * to place in the sheet.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;

public final class EmailMissingBottomSheetBinding implements RootViewProvider {
    public final ConstraintLayout rootView;

    public final View bottomsheetScrollHandle;

    public final ConstraintLayout clContactUs;

    public final View vDivider;

    /**
     * Receives all nine views found by inflate plus the root, yet stores only four of them. The
     * root arrives twice, as rootView and as root, and both are the same ConstraintLayout.
     */
    private EmailMissingBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomsheetScrollHandle,
            @NonNull ConstraintLayout clContactUs, @NonNull ConstraintLayout clDeliveryTop,
            @NonNull ConstraintLayout root, @NonNull AppCompatImageView ivContactUs,
            @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvNoEmailBody,
            @NonNull AppCompatTextView tvNoEmailTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.bottomsheetScrollHandle = bottomsheetScrollHandle;
        this.clContactUs = clContactUs;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailMissingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so no parent supplies layout params
        // for the root and the caller must attach the returned view itself.
        View root = inflater.inflate(LayoutIds.email_missing_bottom_sheet, null, false);
        // i always holds the id of the lookup in progress, and a null result makes the nested ifs
        // fall through with i unchanged, so the error below names exactly that view. Example: if
        // cl_contact_us is absent, i equals ResourceIds.cl_contact_us when control reaches the
        // throw.
        int i = ResourceIds.bottomsheet_scroll_handle;
        View bottomsheetScrollHandle = ViewBindings.findChildViewById(root, i);
        if (bottomsheetScrollHandle != null) {
            i = ResourceIds.cl_contact_us;
            ConstraintLayout clContactUs = ViewBindings.findChildViewById(root, i);
            if (clContactUs != null) {
                i = ResourceIds.cl_delivery_top;
                ConstraintLayout clDeliveryTop = ViewBindings.findChildViewById(root, i);
                if (clDeliveryTop != null) {
                    // Casts the inflated root, so the layout's top-level element must be a
                    // ConstraintLayout or a ClassCastException is thrown here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                    i = ResourceIds.iv_contact_us;
                    AppCompatImageView ivContactUs = ViewBindings.findChildViewById(root, i);
                    if (ivContactUs != null) {
                        i = ResourceIds.tv_contact_us;
                        AppCompatTextView tvContactUs = ViewBindings.findChildViewById(root, i);
                        if (tvContactUs != null) {
                            i = ResourceIds.tv_no_email_body;
                            AppCompatTextView tvNoEmailBody = ViewBindings.findChildViewById(root, i);
                            if (tvNoEmailBody != null) {
                                i = ResourceIds.tv_no_email_title;
                                AppCompatTextView tvNoEmailTitle = ViewBindings.findChildViewById(root, i);
                                if (tvNoEmailTitle != null) {
                                    i = ResourceIds.v_divider;
                                    View vDivider = ViewBindings.findChildViewById(root, i);
                                    if (vDivider != null) {
                                        return new EmailMissingBottomSheetBinding(constraintLayout,
                                                bottomsheetScrollHandle, clContactUs, clDeliveryTop, constraintLayout,
                                                ivContactUs, tvContactUs, tvNoEmailBody, tvNoEmailTitle, vDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the integer id into its full
        // resource name for the message. A layout lacking any of the nine ids, including views the
        // binding does not store, therefore fails at inflation.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
