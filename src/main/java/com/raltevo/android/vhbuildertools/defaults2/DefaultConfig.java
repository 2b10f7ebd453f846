/*
 * Holds one shared AnalyticsEvent constant, set to PaymentInteractionEvent when the class loads.
 */
package com.raltevo.android.vhbuildertools.defaults2;

public abstract class DefaultConfig {
   public static final AnalyticsEvent value;

   static {
      value = AnalyticsEvent.PaymentInteractionEvent;
   }
}
