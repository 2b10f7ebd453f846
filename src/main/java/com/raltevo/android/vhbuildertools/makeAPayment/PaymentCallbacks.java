/*
 * Empty interface that declares no methods and adds no obligations.
 */
package com.raltevo.android.vhbuildertools.makeAPayment;

public interface PaymentCallbacks {}
