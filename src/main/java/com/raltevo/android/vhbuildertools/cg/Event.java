/*
 * Immutable event record implementing d's five accessors over its fields: payload and priority are
 * required, while code, productData and eventContext may be null. Equality accepts any d and
 * compares all five values through the accessors, treating two nulls as equal. hashCode folds the
 * same five values, so equal events hash alike.
 */
package com.raltevo.android.vhbuildertools.cg;

public final class Event extends d {
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;
    public final EventContext eventContext;

    public Event(Integer num, Object obj, Priority priority, ProductData productData, EventContext eventContext) {
        this.code = num;
        // Payload is checked before priority, so when both are null the message is "Null payload";
        // code, productData and eventContext are stored without checks.
        if (obj != null) {
            this.payload = obj;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                this.eventContext = eventContext;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final Integer a() {
        return this.code;
    }

    @Override
    public final EventContext b() {
        return this.eventContext;
    }

    @Override
    public final Object c() {
        return this.payload;
    }

    @Override
    public final Priority d() {
        return this.priority;
    }

    @Override
    public final ProductData e() {
        return this.productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the accessors rather than fields, so an Event can equal another
        // d implementation that returns the same five values.
        if (obj instanceof d) {
            d eventBase = (d) obj;
            Integer num = this.code;
            if (num == null ? eventBase.a() == null : num.equals(eventBase.a())) {
                if (this.payload.equals(eventBase.c()) && this.priority.equals(eventBase.d())) {
                    ProductData productData = this.productData;
                    if (productData == null ? eventBase.e() == null : productData.equals(eventBase.e())) {
                        EventContext eventContext = this.eventContext;
                        if (eventContext == null ? eventBase.b() == null : eventContext.equals(eventBase.b())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash fold: start from the code hash (0 when null) XOR 1000003, then repeatedly multiply
        // by 1000003 and XOR in the payload, priority, productData and eventContext hashes, with
        // nulls counting as 0; int overflow simply wraps.
        int hash = ((((this.code == null ? 0 : this.code.hashCode()) ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003
                ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        int hashWithProductData = (hash ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
        EventContext eventContext = this.eventContext;
        return (eventContext != null ? eventContext.hashCode() : 0) ^ hashWithProductData;
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + this.eventContext + "}";
    }
}
