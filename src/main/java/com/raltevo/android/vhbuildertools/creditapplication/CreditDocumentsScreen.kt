/*
 * Compose content for the document area of step three. DocumentsContent picks what to draw from
 * the DocumentsUiState subtype. The loading and error states each draw a card that fills the
 * remaining column height. The loaded state draws the current document in a card, with a previous
 * button that is hidden on the first document. User actions are passed up through callbacks. The
 * previous-document callback is bound to the loaded state it came from, so the handler knows which
 * index to step back from.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette

@Composable
fun ColumnScope.DocumentsContent(
    uiState: CreditApplicationStepThreeUiState.DocumentsUiState,
    onPreviousDocumentClick: (CreditApplicationStepThreeUiState.LoadedDocumentsUiState) -> Unit,
    onDownloadDocumentClick: (CreditApplicationStepThreeUiState.DocumentItem) -> Unit,
    onRetryDocumentLoadingClick: () -> Unit,
) {
    when (uiState) {
        is CreditApplicationStepThreeUiState.LoadingUiState -> {
            LoadingContent(uiState.isLoading)
        }

        is CreditApplicationStepThreeUiState.LoadedDocumentsUiState -> {
            // The local val shadows the parameter, but inside the block the name still means the
            // parameter. The wrapper is rebuilt only when the callback or the state changes.
            // Because LoadedDocumentsUiState is a data class, an equal state keeps the same
            // lambda.
            val onPreviousDocumentClick = remember(onPreviousDocumentClick, uiState) {
                { onPreviousDocumentClick(uiState) }
            }
            LoadedContent(
                uiState.currentDocument,
                uiState.isFirstDocument,
                onPreviousDocumentClick,
                onDownloadDocumentClick,
            )
        }

        is CreditApplicationStepThreeUiState.ErrorUiState -> {
            RetryContent(uiState.showRetry, onRetryDocumentLoadingClick)
        }
    }
}

@Composable
fun ColumnScope.LoadingContent(isLoading: Boolean) {
    // weight(1f) needs the ColumnScope receiver and makes the card take the column's leftover
    // height. The bottom padding keeps a gap under it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(bottom = 20.dp),
        backgroundColor = ColorPalette.cardBackground,
        elevation = 8.dp,
    ) {
        LoadingIndicatorContent(isLoading)
    }
}

@Composable
fun ColumnScope.RetryContent(showRetry: Boolean, onRetryClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(bottom = 20.dp),
        backgroundColor = ColorPalette.cardBackground,
        elevation = 8.dp,
    ) {
        RetryMessageContent(showRetry, onRetryClick)
    }
}

@Composable
fun LoadedContent(
    document: CreditApplicationStepThreeUiState.DocumentItem,
    isFirstDocument: Boolean,
    onPreviousClick: () -> Unit,
    onDownloadClick: (CreditApplicationStepThreeUiState.DocumentItem) -> Unit,
) {
    // Unlike the loading and error cards, this layout has no weight, so it sizes to its content.
    Column {
        // The button animates in and out as the user moves onto or off the first document.
        AnimatedVisibility(visible = !isFirstDocument) {
            PreviousDocumentButton(onPreviousClick)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = ColorPalette.cardBackground,
            elevation = 8.dp,
        ) {
            DocumentContent(document, onDownloadClick)
        }
    }
}
