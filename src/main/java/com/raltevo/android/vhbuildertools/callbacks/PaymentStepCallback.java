package com.raltevo.android.vhbuildertools.callbacks;

/**
 * What the payment options list reports its steps to (the checkout item holder implements it);
 * callers use no member of it.
 */
public interface PaymentStepCallback {
}
