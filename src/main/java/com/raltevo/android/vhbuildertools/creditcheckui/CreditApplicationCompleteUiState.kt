/*
 * Holds the values the credit application complete screen shows, and whether it is a checkout
 * journey.
 */
package com.raltevo.android.vhbuildertools.creditcheckui

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

data class CreditApplicationCompleteUiState(
    val creditStatus: CreditCheckResponse.CreditCheckStatus,
    val creditLimit: String,
    val apr: String,
    val creditBrandName: String,
    val isCheckoutJourney: Boolean
)
