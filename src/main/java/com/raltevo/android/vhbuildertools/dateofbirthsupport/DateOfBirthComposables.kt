/*
 * Supplies composable lambdas for the date-of-birth support sheet. The sheet body reads the
 * helpline number from string resources, while two lambdas named as previews render fixed content
 * instead.
 */
package com.raltevo.android.vhbuildertools.dateofbirthsupport

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.bottomsheet.helplineContent
import com.raltevo.android.vhbuildertools.bottomsheet.sheetModelContent
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.sheetmodel.SheetModel

object DateOfBirthComposables {

    /**
     * The ColumnScope receiver means this lambda can only be invoked inside a column layout.
     */
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        val numberHelpLine = stringResource(Strings.date_of_birth_helpline_number)

        helplineContent(numberHelpLine)
    }

    val sheetModelPreviewContent: @Composable () -> Unit = {
        sheetModelContent(SheetModel())
    }

    /**
     * The number is hard-coded, so no string resource lookup is involved.
     */
    val helplinePreviewContent: @Composable () -> Unit = {
        helplineContent("0123 456 7890")
    }
}
