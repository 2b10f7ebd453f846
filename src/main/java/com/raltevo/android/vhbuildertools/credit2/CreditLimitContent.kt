package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitEvent
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption
import com.raltevo.android.vhbuildertools.creditlimit.SelectionChanged
import com.raltevo.android.vhbuildertools.radio.RadioGroup
import com.raltevo.android.vhbuildertools.radio.RadioOption
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoState

/**
 * The two ways of handling credit limit increases; picking one sends SelectionChanged. The
 * group shows its error while continuing with neither chosen is refused.
 */
@Composable
fun CreditLimitContent(
    creditState: CreditApplicationStepTwoState,
    onAction: (CreditLimitEvent) -> Unit
) {
    RadioGroup(
        options = listOf(
            RadioOption(
                stringResource(Strings.credit_application_step_2_radio_button_1_title),
                stringResource(Strings.credit_application_step_2_radio_button_1_desc),
                CreditLimitOption.KEEP_IT_SIMPLE,
            ),
            RadioOption(
                stringResource(Strings.credit_application_step_2_radio_button_2_title),
                stringResource(Strings.credit_application_step_2_radio_button_2_desc),
                CreditLimitOption.ASK_ME_EVERYTIME,
            ),
        ),
        selectedValue = creditState.status,
        onOptionSelected = { onAction(SelectionChanged(it as CreditLimitOption)) },
        isError = creditState.hasError,
        content = CreditComposables.radioOptionLambda,
    )
}
