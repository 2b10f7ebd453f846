/*
 * Runs the credit check for the address step. It works out the time at the current address from
 * the chosen start month and year, maps any previous address into the request, and sends both with
 * the view model's cart through its repository. A success goes to the declined or the success
 * callback. A failure shows the login prompt or emits an event. Loading is cleared first in either
 * case.
 */
package com.raltevo.android.vhbuildertools.credit

import java.io.IOException
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address
import com.raltevo.android.vhbuildertools.credit.CreditApplicationStepOneUiState.AddressesUiState
import com.raltevo.android.vhbuildertools.creditcheck.R
import com.raltevo.android.vhbuildertools.creditapplication2.SimpleEvent
import com.raltevo.android.vhbuildertools.creditapplication2.StepState
import com.raltevo.android.vhbuildertools.network.Result2

suspend fun creditCheckCoroutine(
    viewModel: CreditCheckViewModel,
    addressesUiState: AddressesUiState,
    onCreditCheckDeclined: () -> Unit,
    onCreditCheckSuccess: (String, Address, CreditCheckResponse) -> Unit,
) {
    val repository = viewModel.creditRepo

    // Start month, start year and home address must already be set, because each !! here and below
    // throws if its value is null.
    val startMonth = addressesUiState.startMonth!!.value
    val now = LocalDateTime.now()
    val startDate = LocalDateTime.of(addressesUiState.startYear!!.value, startMonth, 1, 0, 0)
    // Both dates are pinned to the first of the month at midnight, so only whole calendar months
    // count.
    val nowDate = LocalDateTime.of(now.year, now.month, 1, 0, 0)
    val years = ChronoUnit.YEARS.between(startDate, nowDate).toInt()
    // Months are what remains after the whole years: start month 3 and now month 11 four years
    // later give 4 years and 56 − 48 = 8 months.
    val months = ChronoUnit.MONTHS.between(startDate, nowDate).toInt() - (years * 12)

    val currentAddress = CreditCheckRequest.TimeAtCurrentAddress(years, months)

    val previousAddress = addressesUiState.previousAddress?.let { previousAddress ->
        CreditCheckRequest.PreviousAddress(
            previousAddress.flatNumber,
            previousAddress.houseName,
            previousAddress.houseNumber,
            previousAddress.addressLine1,
            previousAddress.addressLine2,
            previousAddress.addressLine3,
            previousAddress.town,
            previousAddress.county,
            previousAddress.postcode,
            previousAddress.isoCountryCode,
        )
    }

    when (val result = repository.checkCredit(
        time = currentAddress,
        cart = viewModel.cart,
        previousAddress = previousAddress,
    )) {
        is Result2.Success -> {
            viewModel.setLoading(false)
            // Only FAIL counts as a decline, and every other status reaches the success callback.
            if (result.value.status == CreditCheckResponse.CreditCheckStatus.FAIL) {
                onCreditCheckDeclined()
            } else {
                onCreditCheckSuccess(viewModel.authState.fullName, addressesUiState.homeAddress!!, result.value)
            }
        }
        is Result2.Failure -> {
            viewModel.setLoading(false)
            // SessionExpiredException reopens the login prompt, IOException sends the plain
            // SimpleEvent, and anything else sends a generic error message.
            when (result.exception) {
                is SessionExpiredException -> viewModel.setLoginPromptVisible(true)
                is IOException -> viewModel.eventChannel.emit(SimpleEvent)
                else -> viewModel.eventChannel.emit(StepState(R.string.generic_error_message))
            }
        }
    }
}
