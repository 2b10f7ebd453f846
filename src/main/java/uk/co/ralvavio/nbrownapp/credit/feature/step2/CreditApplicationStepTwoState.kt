package uk.co.ralvavio.nbrownapp.credit.feature.step2

import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption

/**
 * UI state of credit application step two: brand name, offered amount, the chosen credit limit
 * option, and hasError, set when continue is tapped with no option chosen.
 */
data class CreditApplicationStepTwoState(
    val brand: String,
    val creditAmount: String,
    val status: CreditLimitOption,
    val hasError: Boolean,
)
