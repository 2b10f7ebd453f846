package com.raltevo.android.vhbuildertools.creditsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.creditapplication3.DateOfBirthClose
import com.raltevo.android.vhbuildertools.dateofbirthsupport.phoneNumberRow
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * The sheet step one opens from "not your date of birth": how to get the date of birth changed,
 * with the helpline number to call. Closing it sends false back to step one.
 */
@Composable
fun DateOfBirthBottomSheet(resultBackNavigator: ResultBackNavigator<Boolean>) {
    val analyticsService = LocalAnalyticsService.current
    BottomSheetWithTitle(
        title = stringResource(Strings.date_of_birth_title),
        showCloseButton = true,
        onClose = {
            analyticsService.track(DateOfBirthClose.INSTANCE)
            resultBackNavigator.navigateBack(false)
        },
    ) {
        Text(
            text = stringResource(Strings.date_of_birth_content),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = ThemeColors.bodyTextSize,
        )
        phoneNumberRow(stringResource(Strings.date_of_birth_helpline_number))
    }
}
