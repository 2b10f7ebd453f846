/*
 * Wraps a single brand name string, used as BrandViewModel's UI state.
 */
package com.raltevo.android.vhbuildertools.paymentui

internal class CreditBrandName(
    val creditBrandName: String
)
