package com.raltevo.android.vhbuildertools.creditapplication2;

/**
 * Empty marker interface; implementing it adds a type but requires no methods.
 */
public interface CreditNavigation {
}
