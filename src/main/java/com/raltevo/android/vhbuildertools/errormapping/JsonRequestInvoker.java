/*
 * Deferred call that fetches credit details from the owner repository's service at the stored
 * timestamp, passing true and two JSON media-type strings, and returns that result unchanged.
 */
package com.raltevo.android.vhbuildertools.errormapping;

import kotlin.jvm.functions.Function0;

public final class JsonRequestInvoker implements Function0 {
    public final CreditRepository owner;
    public final long timestamp;

    public JsonRequestInvoker(CreditRepository owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        return this.owner.service.fetchCreditDetails(this.timestamp, true, "application/json;version=2", "application/json");
    }
}
