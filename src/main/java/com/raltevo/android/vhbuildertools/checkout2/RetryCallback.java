/*
 * One step of a retry that walks a list of items in order. A non-null Pair result is recorded as
 * the DeliveryViewModel's pending failure, and then the retry moves to the next index.
 */
package com.raltevo.android.vhbuildertools.checkout2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryCallback implements Function1 {
    public final DeliveryViewModel owner;
    public final ArrayList items;
    public final int index;

    public RetryCallback(DeliveryViewModel owner, ArrayList items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair retryResult = (Pair) obj;
        DeliveryViewModel viewModel = owner;
        if (retryResult != null) {
            viewModel.setPendingFailure(retryResult);
        } else {
            int defaultValue = DeliveryViewModel.DEFAULT_VALUE;
        }
        // Runs whether this step failed or not, so one failure does not stop the rest; for
        // example, index 2 continues with index 3.
        viewModel.retryAddItem(items, index + 1);
        return Unit.INSTANCE;
    }
}
