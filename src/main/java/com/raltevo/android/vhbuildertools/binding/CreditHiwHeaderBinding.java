/*
 * Inflates a header layout made of an apply button, a separator and a header text. It requires all
 * three to be present and keeps the button and the separator in fields. A missing child raises an
 * exception naming its resource.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditHiwHeaderBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final AppCompatButton btnCreditApplyNow;
    public final View separator;

    /**
     * Parameters follow the lookup order in inflate; the header text is one of the views that must
     * exist.
     */
    private CreditHiwHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnCreditApplyNow, @NonNull View separator, @NonNull AppCompatTextView tvCreditHiwHeader) {
        this.rootView = rootView;
        this.btnCreditApplyNow = btnCreditApplyNow;
        this.separator = separator;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the caller adds the
     * view.
     */
    public static CreditHiwHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i;
        View view = inflater.inflate(LayoutIds.item_payment_credit_hiw_header, parent, false);
        // i holds the id of the current lookup, so the throw below names the first missing view.
        // For example, a missing separator leaves i at ResourceIds.separator.
        i = ResourceIds.btn_credit_apply_now;
        AppCompatButton btnCreditApplyNow = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (btnCreditApplyNow != null) {
            i = ResourceIds.separator;
            View separator = ViewBindings.findChildViewById(view, i);
            if (separator != null) {
                i = ResourceIds.tv_credit_hiw_header;
                AppCompatTextView tvCreditHiwHeader = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (tvCreditHiwHeader != null) {
                    // The root is cast to LinearLayoutCompat, so the layout's top element must be
                    // that type.
                    return new CreditHiwHeaderBinding((LinearLayoutCompat) view, btnCreditApplyNow, separator, tvCreditHiwHeader);
                }
            }
        }
        // Reached when any of the three lookups returned null.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
