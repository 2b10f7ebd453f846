/*
 * Defines one shared constant that aliases the payment-interaction analytics event.
 */
package com.raltevo.android.vhbuildertools.analytics5;

public abstract class Constants {
    public static final AnalyticsEvent
            timeStamp = AnalyticsEvent.PaymentInteractionEvent
    ;
}
