/*
 * Stores a CheckoutDeliveryFragment and a RecyclerView together and presents them as a
 * DeliveryOptionCallback; the class itself only keeps the two references.
 */
package com.raltevo.android.vhbuildertools.checkout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.callbacks.DeliveryOptionCallback;

public final class CheckoutRecyclerHolder implements DeliveryOptionCallback {

    public final CheckoutDeliveryFragment viewModel;
    public final RecyclerView recyclerView;

    public CheckoutRecyclerHolder(CheckoutDeliveryFragment checkoutDeliveryFragment, RecyclerView recyclerView) {
        this.viewModel = checkoutDeliveryFragment;
        this.recyclerView = recyclerView;
    }
}
