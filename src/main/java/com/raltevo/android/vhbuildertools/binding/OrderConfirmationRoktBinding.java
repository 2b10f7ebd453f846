/*
 * Inflates a layout whose root is a ComposeView and exposes that view both as a field and as the
 * binding's root, so callers can set Compose content on it.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class OrderConfirmationRoktBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    private OrderConfirmationRoktBinding(@NonNull ComposeView composeView) {
        this.composeView = composeView;
    }

    @NonNull
    public static OrderConfirmationRoktBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The view is not attached to the parent; a root that is not a ComposeView fails the cast
        // below with ClassCastException.
        View rootView = inflater.inflate(LayoutIds.item_order_confirmation_rokt, parent, false);
        if(rootView != null) {
            return new OrderConfirmationRoktBinding(((ComposeView)rootView));
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.composeView;
    }
}
