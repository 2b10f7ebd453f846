package com.raltevo.android.vhbuildertools.gpay

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode

/**
 * The error codes a payment answer declines with (use another card; card or account issue): these
 * reach the payment error screen, any other error is shown as a message only.
 */
object PaymentUtils {
    @JvmStatic
    fun isPaymentErrorCode(code: Int): Boolean =
        code == ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.code ||
            code == ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.code
}
