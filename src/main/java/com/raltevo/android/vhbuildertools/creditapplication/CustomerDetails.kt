/*
 * Holds a customer's name, address and credit check result, plus a flag for an assumed pass, all
 * read-only.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

class CustomerDetails(
    val customerName: String,
    val customerAddress: Address,
    val creditCheckResponse: CreditCheckResponse,
    val assumedPass: Boolean
)
