/*
 * Shows one of two info sheets about a credit account, with accountLabel put into the sheet title.
 * Index 0 lists new-account features and a header from the CMS config and passes an apply action
 * to the sheet. Any other index shows text about the customer's existing account, taken from the
 * payment view model.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.View
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.payment.adapters.LegalInfoAdapter
import com.raltevo.android.vhbuildertools.resources3.StringResources

class PaymentAccountClickListener(
    val host: CreditPaymentFragment,
    val accountLabel: String,
    val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                host.creditAccountSheet.run {
                    val context = host.context
                    val dialogManager = host.checkoutActivity?.dialogManager
                    // The label is put into the resource text with String.format.
                    val title = host.getString(
                        StringResources.payment_credit_brand_account
                    ).format(accountLabel)
                    // The apply action is handed to LegalInfoAdapter, which decides when it runs.
                    val applyNow = { host.openNewCreditAccount() }
                    if (context != null) {
                        // Without CMS config or new-account content, the list is empty and the
                        // header blank, and the sheet still opens with its title.
                        val newCreditList =
                            CmsContentRepository.getInstance().cmsConfig.get()?.getNewCreditAccountContent()?.getAccountFeatures()
                                ?: emptyList()
                        val subTitle =
                            CmsContentRepository.getInstance().cmsConfig.get()?.getNewCreditAccountContent()?.getNewCreditHeader()
                                ?: ""
                        val content = LegalInfoAdapter(newCreditList, subTitle, applyNow)
                        // Only the context is checked first; a missing dialog manager means no
                        // sheet.
                        dialogManager?.showComposeSheet(context, content, title, null)
                    }
                }
            }

            else -> {
                host.creditAccountSheet.run {
                    val context = host.context
                    val dialogManager = host.checkoutActivity?.dialogManager
                    val title = host.getString(
                        StringResources.payment_credit_pay_with_account
                    ).format(accountLabel)
                    // Any null along the chain, such as no customer details yet, gives empty text.
                    val content2 =
                        host.paymentViewModel.creditViewState.customerDetails.value?.getPaymentInformation()?.getExistingCreditAccountContent()
                            ?: ""
                    // Both must be present, or nothing is shown.
                    if (context != null && dialogManager != null) {
                        dialogManager.showTextSheet(context, content2, title)
                    }
                }
            }
        }
    }
}
