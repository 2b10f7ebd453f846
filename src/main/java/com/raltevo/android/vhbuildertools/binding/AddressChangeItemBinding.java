/*
 * Inflates the address-change item layout and wraps its root and two required child views in one
 * object, failing at once when either child is absent. The constructor is private, so inflate is
 * the only way to build one, and getRoot then returns that same root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the item_address_change layout.
 */
public final class AddressChangeItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatButton btnEditAddress;
    public final AppCompatRadioButton radioSelectAddress;

    private AddressChangeItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnEditAddress, @NonNull AppCompatRadioButton radioSelectAddress) {
        this.root = root;
        this.btnEditAddress = btnEditAddress;
        this.radioSelectAddress = radioSelectAddress;
    }

    /**
     * Inflates without attaching to viewGroup, so the caller adds the returned root itself;
     * viewGroup still supplies the layout parameters.
     */
    public static AddressChangeItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View v = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_address_change, viewGroup, false);
        // The id variable is reused so that, on failure, it names the lookup that came back null.
        int id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.btn_edit_address;

        final AppCompatButton editAddress = (AppCompatButton) ViewBindings.findChildViewById(v, id);
        if (editAddress != null) {
            id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.radio_select_address;
            final AppCompatRadioButton selectAddress = (AppCompatRadioButton) ViewBindings.findChildViewById(v, id);
            if (selectAddress != null) {
                return new AddressChangeItemBinding((ConstraintLayout) v, editAddress, selectAddress);
            }
        }
        // Reached only when a lookup failed. If the edit button is missing, id is still
        // btn_edit_address; if only the radio button is missing, id has already moved on to
        // radio_select_address.
        String resourceName = v.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
