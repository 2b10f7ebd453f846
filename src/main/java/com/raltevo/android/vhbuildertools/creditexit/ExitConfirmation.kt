/*
 * Builds the credit application's exit confirmation sheet. showExitConfirmation takes the
 * analytics service and the activity from composition locals and renders ExitSheetContent inside a
 * titled sheet. ExitSheetContent wraps them into a mode-0 CreditActionHandler for showExitButtons.
 * Each button's ExitButtonClick then sends ConfirmEvent or DismissEvent to that handler. A system
 * back press only navigates back, with no result argument and no tracking.
 */
@file:JvmName("ExitConfirmation")

package com.raltevo.android.vhbuildertools.creditexit

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.button.badgeButton
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * The exit sheet of the credit application: a titled sheet whose body is [ExitSheetContent].
 */
@Composable
fun showExitConfirmation(
    resultBackNavigator: ResultBackNavigator<Boolean>,
) {
    val analyticsService = LocalAnalyticsService.current
    // as? gives null for any context that is not an Activity, in which case cancelling can only
    // track the event.
    val activity = LocalContext.current as? Activity
    BottomSheetWithTitle(
        title = stringResource(Strings.exit_confirmation_title),
        showCloseButton = false,
    ) {
        // A new ExitSheetContent is built and invoked in one expression, so each recomposition
        // also creates a new handler.
        ExitSheetContent(resultBackNavigator, analyticsService, activity)()
    }
    // Keyed on the navigator, so the back lambda is rebuilt only when a different navigator is
    // passed.
    val onBackPressed = remember(resultBackNavigator) { { resultBackNavigator.navigateBack() } }
    // Unlike both buttons, back press sends no analytics event.
    BackHandler(onBack = onBackPressed)
}

@Composable
fun showExitButtons(handler: CreditActionHandler) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shared by the top gap and the two gaps between elements; the bottom gap uses 12.dp
        // instead.
        val spacing = 20.dp
        Spacer(Modifier.height(spacing))
        Text(
            text = stringResource(Strings.exit_confirmation_content),
            fontSize = ThemeColors.bodyTextSize,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        Spacer(Modifier.height(spacing))
        // CreditActionHandler does not override equals, so a new handler instance, such as the one
        // ExitSheetContent makes on each call, also creates a new click object.
        val onContinueClick = remember(handler) { ExitButtonClick(handler, 0) }
        PrimaryButton(
            title = stringResource(Strings.continue_application),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinueClick,
        )
        Spacer(Modifier.height(spacing))
        val onCancelClick = remember(handler) { ExitButtonClick(handler, 1) }
        badgeButton(
            title = stringResource(Strings.cancel_application),
            modifier = Modifier.fillMaxWidth(),
            containerColor = ColorPalette.errorColor,
            onClick = onCancelClick,
        )
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * A button of the exit sheet: index 0 sends [ConfirmEvent] (continue the application), any other
 * index [DismissEvent] (cancel it) to the handler.
 */
class ExitButtonClick(
    @JvmField val handler: CreditActionHandler,
    @JvmField val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Every index other than 0 dismisses, not only 1. The handler must be in mode 0, because
        // other modes cast the argument to different types.
        handler(if (index == 0) ConfirmEvent else DismissEvent)
    }
}
