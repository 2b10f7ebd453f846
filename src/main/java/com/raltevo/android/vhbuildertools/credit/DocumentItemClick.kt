package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState

/**
 * Tap on a document row of credit application step three: the
 * receiver callback gets the argument DocumentItem.
 */
@Suppress("UNCHECKED_CAST")
public class DocumentItemClick(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {
    public override fun invoke(): Any? = run {
        (receiver as (CreditApplicationStepThreeUiState.DocumentItem) -> Unit).invoke(argument as CreditApplicationStepThreeUiState.DocumentItem)
        Unit
    }
}
