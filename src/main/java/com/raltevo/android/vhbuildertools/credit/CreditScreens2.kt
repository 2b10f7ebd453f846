/*
 * Shows one document from the view model's state in a titled bottom sheet, and the system back
 * action pops the navigation back stack.
 */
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
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun documentSection(document: DocumentItem) {
    // The document's position field is used as the string resource id for the title.
    BottomSheetWithTitle(
        title = stringResource(document.position),
        content = {
            BottomSheetContent(document = document)
        }
    )
}

@Composable
fun navigatorScreen(
    navigator: DestinationsNavigator,
    viewModel: CreditCheckViewModel,
    alreadyPresentStartYears: Int
) {
    val state by viewModel.uiState.collectAsState()
    // alreadyPresentStartYears is used as an index into the documents list, so it must be in range
    // or the lookup throws. The sheet recomposes whenever uiState emits.
    documentSection(state.documents[alreadyPresentStartYears])
    BackHandler { navigator.popBackStack() }
}
