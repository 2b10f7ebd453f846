/*
 * Wraps one step-three document item as a credit application effect.
 */
package com.raltevo.android.vhbuildertools.creditapplication

internal class DocumentState(
    val document: CreditApplicationStepThreeUiState.DocumentItem
) : CreditApplicationEffect()
