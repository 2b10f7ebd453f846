/*
 * Applies fetched credit details to PaymentViewModel2 as a Function1 callback. It stores the
 * response in creditViewState and creditDetailsLive, picks a brand drawable for the customer's
 * account trading title, gives it to the brand icon holder and sets iconLoadingLive to
 * Event(true). It then publishes SUCCESS for stepOrdinal when updateApiResult is true, or posts
 * Event(false) to loadingLive otherwise.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apiresult.StepEvent
import com.raltevo.android.vhbuildertools.brand.Brand
import com.raltevo.android.vhbuildertools.brandicon.BrandConstants
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

internal class PaymentIconUpdater(
    private val viewModel: PaymentViewModel2,
    private val updateApiResult: Boolean,
    private val stepOrdinal: Int
) : Function1<CreditDetailsResponse, Unit> {
    override fun invoke(response: CreditDetailsResponse) {
        viewModel.creditViewState.creditDetails = response
        viewModel.creditDetailsLive.k(response)
        val brandIconLive = viewModel.creditViewState.brandIcon
        val accountTradingTitleId = viewModel.sessionCheckoutState.customerDetails?.accountTradingTitleId
        val brand = accountTradingTitleId?.let { BrandHelper.findBrand(it) }
        // Four brands map to DrawableIds selectors and three to BrandConstants values; for
        // example, an id resolving to Brand.SB yields ic_credit_pay_sb_selector. A missing
        // customer, a missing id, an unfound brand or any other brand gives 0.
        val brandIcon = when (brand) {
            Brand.CORE -> BrandConstants.coreIcon
            Brand.CHEERS -> BrandConstants.cheersIcon
            Brand.CLASSIC -> BrandConstants.classicIcon
            Brand.JDW -> DrawableIds.ic_credit_jdw_pay_selector
            Brand.SB -> DrawableIds.ic_credit_pay_sb_selector
            Brand.AMBROSE -> DrawableIds.ic_credit_ambrose_pay_selector
            Brand.FW -> DrawableIds.ic_credit_fw_pay_selector
            else -> 0
        }
        brandIconLive.k(brandIcon)
        viewModel.iconLoadingLive.k(Event(true))
        if (updateApiResult) {
            viewModel.publishStepResult(stepOrdinal, StepEvent(ApiStatus.SUCCESS))
        } else {
            // postValue queues the update for the main thread rather than setting it immediately
            // as setValue does.
            viewModel.loadingLive.postValue(Event(false))
        }
    }
}
