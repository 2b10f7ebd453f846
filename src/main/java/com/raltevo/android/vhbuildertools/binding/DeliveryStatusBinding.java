/*
 * Inflates the mock delivery status layout with no parent and wraps its ConstraintLayout root and
 * spinner, throwing if the spinner is absent.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Spinner deliveryStatusSpinner;

    private DeliveryStatusBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final Spinner deliveryStatusSpinner
    ) {
        this.root = root;
        this.deliveryStatusSpinner = deliveryStatusSpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryStatusBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere; whoever adds it supplies both.
        final View rootView = inflater.inflate(LayoutIds.layout_mock_delivery_status, null, false);
        final Spinner deliveryStatusSpinner = ViewBindings.findChildViewById(rootView, ResourceIds.sp_delivery_status);
        // Success needs only this one spinner; the root is then cast to ConstraintLayout, which
        // throws ClassCastException for any other root type.
        if (deliveryStatusSpinner != null) {
            return new DeliveryStatusBinding(
                (ConstraintLayout) rootView,
                deliveryStatusSpinner
            );
        }

        final int id = ResourceIds.sp_delivery_status;
        // Failure reports the spinner's resource name in a NullPointerException.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
