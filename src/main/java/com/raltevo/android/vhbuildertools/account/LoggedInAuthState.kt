/*
 * Account state for a logged-in user, carrying the identity, contact details and postal address;
 * crash reporting reads its accountRef.
 */
package com.raltevo.android.vhbuildertools.account

import java.time.LocalDate

class LoggedInAuthState(
    val accountRef: String,
    val accountTradingTitleId: String,
    hasTradingTitle: Boolean,
    isBusiness: Boolean,
    arrearsStatus: ArrearsStatus,
    loyaltyOptIn: LoyaltyOptIn,
    pAndPStatus: PAndPStatus,
    freePAndPEnd: String,
    freePAndPUnsubscribed: Boolean,
    isPAndPSportsPack: Boolean,
    customerOptIn: Boolean,
    companyOptIn: Boolean,
    val date: LocalDate?,
    val gender: String,
    title: String?,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val address: PostalAddress
) : AccountRecord() {
    /**
     * Computed once at construction, joining the names with one space: firstName "Ann" and
     * lastName "Lee" give "Ann Lee".
     */
    val fullName = "$firstName $lastName"

    companion object
}
