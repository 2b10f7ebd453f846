package com.raltevo.android.vhbuildertools.makepayment;

/**
 * Marker the fragment component implements so the MakePaymentFragment can be injected from it.
 */
public interface MakePaymentFragmentInjector {
}
