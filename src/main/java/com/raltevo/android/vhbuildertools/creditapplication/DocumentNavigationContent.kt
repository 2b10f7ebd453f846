/*
 * Draws the bottom controls of a multi-document review step, picking one of two layouts from
 * documentState.isLastDocument. Before the last document it shows a next-document button with a
 * progress count and a cancel button. On the last document it shows a confirmation checkbox,
 * optional error content, a divider and a continue button. All state comes from the caller, and
 * every user action is passed back through the callbacks.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.checkbox.TextWithCheckbox
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

@Composable
fun DocumentNavigationContent(
    documentState: LoadedDocumentsUiState,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit,
    confirmationMessage: String,
    showError: Boolean,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    errorContent: @Composable () -> Unit,
    onContinueClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the last document gets the checkbox and continue button, so the user cannot confirm
        // until they reach it.
        if (!documentState.isLastDocument) {
            Spacer(modifier = Modifier.height(20.dp))
            // currentIndex is zero-based, so adding 1 gives a count that starts at one: with
            // currentIndex 0 and three documents, the format arguments are 1 and 3.
            PrimaryButton(
                title = stringResource(
                    Strings.next_document_button_text,
                    documentState.currentIndex + 1,
                    documentState.documents.size
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onNextClick
            )
            Spacer(modifier = Modifier.height(20.dp))
            OutlinedButton(
                onClick = onCancelClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(Strings.cancel_application),
                    fontWeight = FontWeight.Medium,
                    color = ColorPalette.primary
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            Spacer(modifier = Modifier.height(8.dp))
            // confirmationMessage is placed into a formatted resource string; errorMessage is null
            // whenever showError is false, which the checkbox receives as no error.
            TextWithCheckbox(
                text = stringResource(Strings.confirmation_message, confirmationMessage),
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                errorMessage = if (showError) stringResource(Strings.unchecked_error_message) else null
            )
            // The caller's extra error content appears only alongside the checkbox error message,
            // and both are driven by the same showError flag.
            if (showError) {
                errorContent()
            }
            Spacer(modifier = Modifier.height(8.dp))
            Divider(color = ColorPalette.divider, thickness = 1.dp)
            Spacer(modifier = Modifier.height(32.dp))
            // This button stays enabled whatever isChecked is, so any rule that the box must be
            // ticked has to be enforced by the caller through onContinueClick and showError.
            PrimaryButton(
                title = stringResource(Strings.continue_string),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onContinueClick
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
