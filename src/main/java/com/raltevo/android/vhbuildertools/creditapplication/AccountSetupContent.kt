package com.raltevo.android.vhbuildertools.creditapplication

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.credit.LoginLauncher
import com.raltevo.android.vhbuildertools.creditagreement.AcceptClicked
import com.raltevo.android.vhbuildertools.creditagreement.AgreementCancelClicked
import com.raltevo.android.vhbuildertools.creditagreement.NextPageClicked
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeader
import com.raltevo.android.vhbuildertools.loading.LoadingScreens

/**
 * Body of the credit agreement step (the Scaffold content of CreditApplicationScreen), inside the
 * scaffold's [padding]. While the accept request is in flight only the setting-up screen is shown;
 * otherwise the credit limit and APR, the step header, the documents and, once they are loaded,
 * the terms. The login dialog can show over either.
 */
@Composable
fun AccountSetupContent(
    uiState: CreditApplicationStepThreeUiState,
    activity: Activity?,
    application: ActionsHost?,
    onEvent: (Any) -> Unit,
    padding: PaddingValues = PaddingValues(),
) {
    if (uiState.performingAcceptCreditAgreement) {
        LoadingScreens.MinimalContentScreen(stringResource(Strings.setting_up_account))
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            // Scrollable content taking the remaining height
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(padding)
                    .weight(1.0f, true)
            ) {
                // The header column takes 16dp horizontal padding before fillMaxSize, so the
                // padding is kept inside the full-size bounds.
                Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()) {
                    Spacer(Modifier.height(32.dp))
                    CreditLimitText(uiState.status, uiState.creditLimitValue, uiState.aprValue)
                    Spacer(Modifier.height(20.dp))
                    // Step 3 of the application flow.
                    ApplicationStepHeader(
                        3,
                        stringResource(Strings.your_agreement),
                        stringResource(Strings.personalised_docs_desc)
                    )
                }
                // Each handler is remembered per onEvent, so the documents content is not
                // recomposed just because a new handler was made.
                val onPreviousDocumentClick = remember(onEvent) {
                    { _: CreditApplicationStepThreeUiState.LoadedDocumentsUiState -> onEvent(ViewPreviousDocumentAction.INSTANCE) }
                }
                val onDownloadDocumentClick = remember(onEvent) {
                    { document: CreditApplicationStepThreeUiState.DocumentItem -> onEvent(DocumentState(document)) }
                }
                val onRetryDocumentLoadingClick = remember(onEvent) { { onEvent(ErrorState) } }
                DocumentsContent(
                    uiState.documentsUiState,
                    onPreviousDocumentClick,
                    onDownloadDocumentClick,
                    onRetryDocumentLoadingClick,
                )
            }
            val documentsUiState = uiState.documentsUiState
            // The terms appear only once the documents have loaded, below the scroll area.
            if (documentsUiState is CreditApplicationStepThreeUiState.LoadedDocumentsUiState) {
                val onAcceptTermsChange = remember(onEvent) { { checked: Boolean -> onEvent(AcceptTermsToggle(checked)) } }
                val onNextDocumentClick = remember(onEvent) { { onEvent(NextPageClicked) } }
                val onContinueClick = remember(onEvent) { { onEvent(AcceptClicked) } }
                val onCancelClick = remember(onEvent) { { onEvent(AgreementCancelClicked) } }
                TermsScreen(
                    documentsUiState,
                    uiState.userName,
                    uiState.userHasAcceptedTerms,
                    uiState.hasError,
                    onAcceptTermsChange,
                    onNextDocumentClick,
                    onContinueClick,
                    onCancelClick,
                    { ComplyToAgreementPreview(currentComposer, 0) },
                )
            }
        }
    }
    // The login dialog is composed after either branch, so it can also show over the
    // setting-up screen.
    if (uiState.showLoginDialog) {
        val onLogin = remember(activity, application) { LoginLauncher(activity, application, 1) }
        val onCancel = remember(activity) { { activity?.finish(); Unit } }
        LoginDialog(onDismiss = onCancel, onConfirm = onLogin)
    }
}
