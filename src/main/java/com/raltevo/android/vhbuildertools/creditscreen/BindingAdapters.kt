package com.raltevo.android.vhbuildertools.creditscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.credit2.CreditComposables
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.messages.LabeledItem

/**
 * Parts of the credit limit increase page (credit2.CreditLimitIncreaseScreen).
 */
object BindingAdapters {

    /**
     * The error banner above the credit limit card, shown when continue was tapped with no
     * option chosen.
     */
    @Composable
    fun PageHeader() {
        LabeledItem(
            type = AlertType.ERROR,
            modifier = Modifier.padding(horizontal = 16.dp),
            heading = CreditComposables.errorTitleLambda,
            caption = CreditComposables.step2ErrorDescLambda,
        )
    }
}
