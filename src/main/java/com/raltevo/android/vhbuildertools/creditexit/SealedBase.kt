/*
 * Base type that CreditActionHandler casts mode-0 events to before matching them.
 */
package com.raltevo.android.vhbuildertools.creditexit

sealed class SealedBase
