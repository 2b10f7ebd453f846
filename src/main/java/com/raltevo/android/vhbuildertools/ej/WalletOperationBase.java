/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.raltevo.android.vhbuildertools.ej;

public abstract class WalletOperationBase {}
