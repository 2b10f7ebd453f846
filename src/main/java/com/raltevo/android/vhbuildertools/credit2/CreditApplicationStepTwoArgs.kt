package com.raltevo.android.vhbuildertools.credit2

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Navigation arguments of credit application step two, in route order
 * (CreditApplicationStepTwoScreenDestination).
 */
data class CreditApplicationStepTwoArgs(
    val customerName: String,
    val customerAddress: Address,
    val creditCheckResponse: CreditCheckResponse,
)
