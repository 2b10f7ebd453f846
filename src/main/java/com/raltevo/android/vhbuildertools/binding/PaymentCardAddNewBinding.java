/*
 * Inflates the add-new-card row without attaching it to a parent, and wraps its LinearLayoutCompat
 * root, the add-new button and a separator view in a view-binding holder. inflate checks the
 * button first and then the separator. The first one missing stops construction with an exception
 * that names its id.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCardAddNewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final AppCompatButton addNewButton;

    public final View separatorView;

    private PaymentCardAddNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton addNewButton, @NonNull View separatorView) {
        this.rootView = rootView;
        this.addNewButton = addNewButton;
        this.separatorView = separatorView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PaymentCardAddNewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.item_payment_card_add_new, parent, false);
        int id;
        // A missing separator breaks out of the block and a missing button falls off its end; both
        // reach the shared throw with id already set.
        missingId:
        {
            AppCompatButton addNewButton = (AppCompatButton) ViewBindings.findChildViewById(root, ResourceIds.btn_add_new_card);
            if (addNewButton != null) {
                // The separator is kept as a plain View, so a view of any type with that id is
                // accepted.
                View separatorView = ViewBindings.findChildViewById(root, ResourceIds.separator);
                if (separatorView != null) {
                    // Casting the root fails with ClassCastException if the layout's root is not a
                    // LinearLayoutCompat.
                    return new PaymentCardAddNewBinding((LinearLayoutCompat) root, addNewButton, separatorView);
                }
                id = ResourceIds.separator;
                break missingId;
            }
            id = ResourceIds.btn_add_new_card;
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
