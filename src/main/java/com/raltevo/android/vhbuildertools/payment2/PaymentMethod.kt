/*
 * Payment method options, each carrying a fixed string indicator; the companion object is empty.
 */
package com.raltevo.android.vhbuildertools.payment2

enum class PaymentMethod(
    val indicator: String,
) {
    CASH_AND_CREDIT(
        indicator = "1",
    ),
    CASH(
        indicator = "2",
    ),
    CREDIT(
        indicator = "3",
    ),
    CONVERT_TO_CREDIT(
        indicator = "4",
    ),
    ;

    companion object
}
