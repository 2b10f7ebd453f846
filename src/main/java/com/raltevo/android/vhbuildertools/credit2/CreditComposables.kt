/*
 * Holds composable lambdas for the step-two error description, the error title and the radio
 * option content, created once in the companion and shared by every caller.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.radio.RadioOption

class CreditComposables {
    companion object Instance {

        @JvmField
        val step2ErrorDescLambda: @Composable () -> Unit = { CreditStep2ErrorDesc() }

        @JvmField
        val errorTitleLambda: @Composable () -> Unit = { CreditErrorTitle() }

        @JvmField
        val radioOptionLambda: @Composable (RadioOption) -> Unit = { option -> RadioOptionContent(option) }
    }
}
