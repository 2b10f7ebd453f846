/*
 * Wraps an inflated content row whose root is a ConstraintLayout, finding its two required text
 * views once in inflate and keeping them as fields so callers skip repeated lookups. The
 * constructor is private, so inflate is the only way to build an instance.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditHiwContentBinding implements ViewBinding {
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView iconText;

    private CreditHiwContentBinding(@NonNull ConstraintLayout root,
                                    @NonNull AppCompatTextView contentText,
                                    @NonNull AppCompatTextView iconText) {
        this.root = root;
        this.contentText = contentText;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CreditHiwContentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent; parent only supplies layout
        // params, and the caller adds getRoot() itself.
        View root = inflater.inflate(LayoutIds.item_payment_credit_hiw_content, parent, false);
        // id is reassigned before each lookup so that, if a lookup fails, the exception below
        // names the id that was last searched for.
        int id = ResourceIds.tv_credit_hiw_content;
        AppCompatTextView contentText = ViewBindings.findChildViewById(root, id);
        if (contentText != null) {
            id = ResourceIds.tv_credit_hiw_icon;
            AppCompatTextView iconText = ViewBindings.findChildViewById(root, id);
            if (iconText != null) {
                // The cast assumes the layout's root element is a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new CreditHiwContentBinding((ConstraintLayout) root, contentText, iconText);
            }
        }
        // Reached when either child is absent; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


}
