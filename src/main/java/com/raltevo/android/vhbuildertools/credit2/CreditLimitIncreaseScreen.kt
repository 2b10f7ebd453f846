/*
 * Renders step two of a credit application as a scrollable column: an optional error header, a
 * card with the new credit limit, the step header, the option content on a raised surface, then
 * Continue and Cancel buttons. The screen only reads creditState and reports user actions through
 * onAction as CreditLimitEvent values, so the caller owns every state change. Because it is a
 * class with an invoke operator, an instance is called like a composable that takes the padding
 * from its container.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.creditlimit.CancelClicked
import com.raltevo.android.vhbuildertools.button.badgeButton
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeader
import com.raltevo.android.vhbuildertools.filedownload.CreditLimitCard
import com.raltevo.android.vhbuildertools.creditscreen.BindingAdapters
import com.raltevo.android.vhbuildertools.creditlimit.ContinueClicked
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitEvent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoState
import com.raltevo.android.vhbuildertools.theme.ColorPalette

class CreditLimitIncreaseScreen(
    val creditState: CreditApplicationStepTwoState,
    val onAction: (CreditLimitEvent) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // verticalScroll comes before padding, so the padded area scrolls with the content;
        // background comes after padding, so it fills only the inner area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .background(ColorPalette.backgroundSecondary)
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            // The page header and its 20 dp gap appear only when hasError is true; otherwise the
            // card follows the 32 dp top spacer directly.
            if (creditState.hasError) {
                BindingAdapters.PageHeader()
                Spacer(modifier = Modifier.height(20.dp))
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
            ) {
                // creditAmount is the format argument of the your_credit_limit_will_be string; the
                // card's second argument is null.
                CreditLimitCard(
                    stringResource(
                        Strings.your_credit_limit_will_be,
                        creditState.creditAmount
                    ),
                    null
                )

                Spacer(modifier = Modifier.height(20.dp))
                ApplicationStepHeader(
                    step = 2,
                    title = stringResource(Strings.what_would_you_like_to_do),
                    subTitle = stringResource(Strings.credit_limit_increase_desc)
                )
            }

            // The 1 dp elevation sets the option content apart from the page background; it gets
            // the same state and onAction, so its events reach the same handler.
            Surface(elevation = 1.dp) {
                CreditLimitContent(
                    creditState = creditState,
                    onAction = onAction
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The button block repeats the secondary background so it matches the rest of the
            // page.
            Column(
                modifier = Modifier
                    .background(ColorPalette.backgroundSecondary)
                    .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                val primaryBtnLabel = stringResource(Strings.continue_string)
                val primaryBtnModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)

                // remember keyed on onAction keeps the click lambda stable across recompositions
                // and rebuilds it only when a different onAction is passed.
                val primaryBtnClick = remember(onAction) {
                    { onAction(ContinueClicked) }
                }

                PrimaryButton(
                    title = primaryBtnLabel,
                    modifier = primaryBtnModifier,
                    onClick = primaryBtnClick
                )

                Spacer(modifier = Modifier.height(20.dp))

                val secondaryBtnLabel = stringResource(Strings.cancel_application)
                val secondaryBtnModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                val secondaryBtnColor = ColorPalette.actionTertiary

                // Uses the same keyed remember, so Cancel always sends CancelClicked through the
                // current onAction.
                val secondaryBtnClick = remember(onAction) {
                    { onAction(CancelClicked) }
                }

                // Cancel is drawn by badgeButton tinted with actionTertiary, not as a second
                // PrimaryButton.
                badgeButton(
                    title = secondaryBtnLabel,
                    modifier = secondaryBtnModifier,
                    contentColor = secondaryBtnColor,
                    onClick = secondaryBtnClick
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
