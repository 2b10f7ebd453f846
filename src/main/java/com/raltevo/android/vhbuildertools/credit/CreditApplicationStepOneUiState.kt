/*
 * Holds the screen state for the first step of a credit application: title, date of birth, address
 * details, the document list, and the loading, dialog and error flags. The nested address state
 * works out its date error, its recent-move flag and its completeness from its own fields each
 * time an instance is built. As a result, copy() with a new start date refreshes all three.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.UiState
import com.raltevo.android.vhbuildertools.network.Result2
import java.io.InputStream
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth
import uk.co.ralvavio.nbrownapp.utils.Address

data class CreditApplicationStepOneUiState(
    val creditAccountTitle: String,
    val dateOfBirth: LocalDate?,
    val addressesUiState: AddressesUiState = AddressesUiState(),
    val performingCreditCheck: Boolean,
    val documents: List<DocumentItem> = emptyList(),
    val showLoginDialog: Boolean,
    val isLoadingDocuments: Boolean,
    val errorState: Boolean = false,
) {
    data class AddressesUiState(
        val selectedAddressId: String? = null,
        val homeAddress: Address? = null,

        val startMonth: Month? = null,
        val startYear: Year? = null,

        val previousAddress: Address? = null,

        val previousAddressQuery: String? = null,
        val previousAddressSearchResults: List<CreditResult>? = null,
        val previousAddressSearchError: UiState? = null,
    ) {
        /**
         * This is checked against YearMonth.now() when the instance is built. The allowed range
         * includes its ends, so a start in the current month, or exactly 70 years before it, gives
         * no error.
         */
        val dateError = if (startMonth == null || startYear == null) {
            null
        } else {
            val date = YearMonth.of(startYear.value, startMonth)
            if (date.isAfter(YearMonth.now())) {
                DateError.DATE_IN_FUTURE
            } else if (date.isBefore(YearMonth.now().minusYears(70))) {
                DateError.DATE_MORE_THAN_70_YEARS_AGO
            } else {
                null
            }
        }

        // Set when the start date is within the last two years, in which case a previous address is required
        val startedRecently = if (startMonth == null || startYear == null) {
            false
        } else {
            val date = YearMonth.of(startYear.value, startMonth)
            // A start exactly two years before the current month is not after the cutoff, so it
            // does not count as recent; an out-of-range date never counts.
            date.isAfter(YearMonth.now().minusYears(2)) && dateError == null
        }

        /**
         * A previous address is needed only when the start date is recent.
         */
        val isComplete =
            homeAddress != null && startMonth != null && startYear != null && (previousAddress != null || startedRecently.not()) && dateError == null

        enum class DateError {
            DATE_IN_FUTURE, DATE_MORE_THAN_70_YEARS_AGO
        }
    }

    class DocumentItem(
        val position: Int,
        val snippet: String,
        val html: String,
        val action: (suspend () -> Result2<InputStream>)?
    )
}
