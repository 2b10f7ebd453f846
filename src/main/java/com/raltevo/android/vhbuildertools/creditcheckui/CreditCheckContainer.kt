/*
 * Holds one credit check response for the view model to read back.
 */
package com.raltevo.android.vhbuildertools.creditcheckui

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

class CreditCheckContainer(val creditCheckResponse: CreditCheckResponse)
