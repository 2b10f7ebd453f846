/*
 * Renders the terms step of the credit application as a card holding DocumentNavigationContent. It
 * passes in the loaded documents state, the acceptance and error flags and the caller's callbacks,
 * and keeps no state of its own.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.material.Card
import com.raltevo.android.vhbuildertools.theme.ColorPalette

/**
 * The parameter names differ from the child's: userName becomes confirmationMessage, hasError
 * becomes showError and onComplyToAgreementError becomes errorContent, so the child decides when
 * the error composable is drawn.
 */
@Composable
fun TermsScreen(
    documentsUiState: CreditApplicationStepThreeUiState.LoadedDocumentsUiState,
    userName: String,
    userHasAcceptedTerms: Boolean,
    hasError: Boolean,
    onAcceptTermsChange: (Boolean) -> Unit,
    onNextDocumentClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
    onComplyToAgreementError: @Composable () -> Unit
) {
    // The content sits on an elevated card of 8 dp, as the document cards above it.
    Card(
        backgroundColor = ColorPalette.cardBackground,
        elevation = 8.dp,
        content = {
            DocumentNavigationContent(
                documentState = documentsUiState,
                onNextClick = onNextDocumentClick,
                onCancelClick = onCancelClick,
                confirmationMessage = userName,
                showError = hasError,
                isChecked = userHasAcceptedTerms,
                onCheckedChange = onAcceptTermsChange,
                errorContent = onComplyToAgreementError,
                onContinueClick = onContinueClick
            )
        }
    )
}
