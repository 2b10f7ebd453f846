/*
 * Inflates the credit footer item without attaching it to the parent and binds its root
 * LinearLayoutCompat and the legal info text view. If the legal info view is absent, inflate
 * throws a NullPointerException naming that resource instead of returning a binding. The root cast
 * fails with a ClassCastException if the top element is another type.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class PaymentCreditHiwFooterBinding implements RootViewProvider {
    public final LinearLayoutCompat root;
    public final AppCompatTextView legalInfo;
    private PaymentCreditHiwFooterBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView legalInfo) {
        this.root = root;
        this.legalInfo = legalInfo;
    }
    public static PaymentCreditHiwFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.item_payment_credit_hiw_footer, parent, false);
        int id;
        missingId: {
            // findChildViewById searches the views below root, not root itself. A null result
            // means no view with this id exists under the root.
            AppCompatTextView legalInfo = (AppCompatTextView) ViewBindings.findChildViewById(root, id = ResourceIds.tv_credit_legal_info);
            if (legalInfo == null) {
                break missingId;
            }
            return new PaymentCreditHiwFooterBinding((LinearLayoutCompat) root, legalInfo);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public final View getRoot() {
        return root;
    }
}
