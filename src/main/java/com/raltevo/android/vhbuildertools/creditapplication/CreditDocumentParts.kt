package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.html.HtmlText
import com.raltevo.android.vhbuildertools.loading.LoadingScreens

/**
 * The agreement documents' card bodies (CreditDocumentsScreen): loading, error with retry, the
 * previous-document link and one document.
 */
@Composable
fun LoadingIndicatorContent(isLoading: Boolean) {
    if (isLoading) {
        LoadingScreens.MinimalContentScreen(stringResource(Strings.loading_documents))
    }
}

/**
 * The documents could not be loaded: with [showRetry] the user may retry now, else later.
 */
@Composable
fun RetryMessageContent(showRetry: Boolean, onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                if (showRetry) Strings.error_loading_your_documents_retry_now
                else Strings.error_loading_your_documents_retry_later
            ),
            textAlign = TextAlign.Center,
        )
        if (showRetry) {
            Spacer(Modifier.height(20.dp))
            PrimaryButton(
                title = stringResource(Strings.try_again),
                modifier = Modifier.fillMaxWidth(),
                onClick = onRetryClick,
            )
        }
    }
}

@Composable
fun PreviousDocumentButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(Strings.previous_document))
    }
}

/**
 * One agreement document: its title (the document's string resource) with the download button,
 * then its html.
 */
@Composable
fun DocumentContent(
    document: CreditApplicationStepThreeUiState.DocumentItem,
    onDownloadClick: (CreditApplicationStepThreeUiState.DocumentItem) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        TitleWithDownloadButton(
            title = stringResource(document.index),
            onDownloadDocumentClick = { onDownloadClick(document) },
        )
        Spacer(Modifier.height(12.dp))
        HtmlText(
            text = document.html,
            textColor = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            maxLines = Int.MAX_VALUE,
            letterSpacing = TextUnit.Unspecified,
        )
        Spacer(Modifier.height(16.dp))
    }
}
