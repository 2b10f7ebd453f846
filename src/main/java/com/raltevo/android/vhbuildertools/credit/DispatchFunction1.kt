/*
 * Casts its one argument to a type chosen by selector and always returns Unit, discarding the cast
 * value, so its only effect is to throw when the argument has the wrong type.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.addressform.AddressFormValue
import java.time.Month
import java.time.Year

class DispatchFunction1(val selector: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any selector not listed, negatives included, falls to else and expects CreditResult.
        when (selector) {
            // Selectors 0 to 8 all expect CreditFormAction.
            0 -> value as CreditFormAction
            1 -> value as CreditFormAction
            2 -> value as CreditFormAction
            3 -> value as CreditFormAction
            4 -> value as CreditFormAction
            5 -> value as CreditFormAction
            6 -> value as CreditFormAction
            7 -> value as CreditFormAction
            8 -> value as CreditFormAction
            // From 9 to 28 the expected type repeats every four selectors: Month?, Year?, String,
            // AddressFormValue; the nullable casts accept null, while String and AddressFormValue
            // throw on it.
            9 -> value as Month?
            10 -> value as Year?
            11 -> value as String
            12 -> value as AddressFormValue
            13 -> value as Month?
            14 -> value as Year?
            15 -> value as String
            16 -> value as AddressFormValue
            17 -> value as Month?
            18 -> value as Year?
            19 -> value as String
            20 -> value as AddressFormValue
            21 -> value as Month?
            22 -> value as Year?
            23 -> value as String
            24 -> value as AddressFormValue
            25 -> value as Month?
            26 -> value as Year?
            27 -> value as String
            28 -> value as AddressFormValue
            else -> value as CreditResult
        }
    }
}
