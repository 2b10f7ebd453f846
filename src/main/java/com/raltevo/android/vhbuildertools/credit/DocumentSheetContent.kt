package com.raltevo.android.vhbuildertools.credit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.credit.CreditApplicationStepOneUiState.DocumentItem
import com.raltevo.android.vhbuildertools.html.HtmlText

/**
 * Body of a step one document's sheet: the document's html, scrolling, set like the agreement
 * documents of step three.
 */
@Composable
fun BottomSheetContent(document: DocumentItem) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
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
