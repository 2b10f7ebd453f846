/*
 * Defers a call on a DeliveryDetailsService's deliveryApi until invoke() runs. The int passed to
 * the constructor picks primary() for 0 and secondary() for any other value.
 */
package com.raltevo.android.vhbuildertools.paymentcard;

import kotlin.jvm.functions.Function0;

public final class DelegatingSupplier implements Function0 {
    public final int $r8$classId;
    public final DeliveryDetailsService this$0;

    public DelegatingSupplier(DeliveryDetailsService deliveryDetailsService, int i) {
        this.$r8$classId = i;
        this.this$0 = deliveryDetailsService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // deliveryApi is read on each invoke, not when the supplier is built.
                return this.this$0.deliveryApi.primary();
            default:
                return this.this$0.deliveryApi.secondary();
        }
    }
}
