package com.raltevo.android.vhbuildertools.credit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.credit.CreditApplicationStepOneUiState.DocumentItem
import com.raltevo.android.vhbuildertools.creditcheck.R
import com.raltevo.android.vhbuildertools.expandable.ExpandableCard
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

// Moved unchanged out of CreditScreens2.kt: the document list of another app version (its
// CreditCheckUiState, ExpandableCard slot and DocumentList parameters stand nowhere in this one);
// only decompiled previews and the hub ReviewsFilterLambda call it.

@Composable
fun itemList(
    items: List<DocumentItem>,
    onExpandClick: (String, Boolean) -> Unit,
    onReadMoreClick: (String, Boolean) -> Unit,
    onDownloadPdfClick: (DocumentItem) -> Unit,
) {
    // Heading and card stack vertically across the full width.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.credit_terms_and_conditions),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            fontSize = ThemeColors.headingFontSize,
            fontWeight = com.raltevo.android.vhbuildertools.q3.o0.X
        )
        // The card always starts collapsed; opening it is reported through onExpandClick, not kept
        // in this composable.
        ExpandableCard(expanded = false, onExpandClick = onExpandClick) {
            DocumentList(items = items, onReadMoreClick = onReadMoreClick, onDownloadPdfClick = onDownloadPdfClick)
        }
    }
}
