package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.scaffold.x

/**
 * Renders one terms step of the credit application; all state and callbacks come from the caller,
 * so this screen holds no state of its own and only forwards them unchanged to the document
 * navigation content.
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
    // The content sits on an elevated surface of 8 dp using the palette color.
    x.i(
        backgroundColor = ColorPalette.color,
        elevation = 8.dp,
        content = {
            DocumentNavigationContent(
                documentsUiState = documentsUiState,
                onNextDocumentClick = onNextDocumentClick,
                onCancelClick = onCancelClick,
                userName = userName,
                userHasAcceptedTerms = userHasAcceptedTerms,
                hasError = hasError,
                onAcceptTermsChange = onAcceptTermsChange,
                onComplyToAgreementError = onComplyToAgreementError,
                onContinueClick = onContinueClick
            )
        }
    )
}
