/*
 * Inflates the email address list item and wraps its root ConstraintLayout and its one required
 * button. The constructor is private, so inflate is the only way to build one.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class EmailAddressBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton emailAddressView;

    private EmailAddressBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton tvEmailAddress) {
        this.root = root;
        this.emailAddressView = tvEmailAddress;
    }

    public static EmailAddressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and adding the view
        // stays with the caller.
        View rootView = inflater.inflate(LayoutIds.item_email_address, parent, false);
        int id = ResourceIds.tv_email_address;
        AppCompatButton tvEmailAddress = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvEmailAddress != null) {
            return new EmailAddressBinding((ConstraintLayout) rootView, tvEmailAddress);
        }
        // A missing button fails at inflate time with a NullPointerException naming the resource,
        // rather than failing later when the view is first used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
