/*
 * Builds the size guide screen by collecting the view model's UI state and showing it in a
 * scaffold with a titled top bar and a back button. SizeGuideScreen takes the title from the
 * navigation arguments and wraps the view model and navigator in callback objects.
 * SizeGuideScaffold holds no state: it lays out the bar and hands the state and callbacks down to
 * SizeGuideContent.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState

@Composable
fun SizeGuideScreen(
    navigator: DestinationsNavigator,
    viewModel: SizeGuideViewModel = hiltViewModel(),
    args: SizeGuideArgs
) {
    // Reading the flow as Compose state makes each emitted value recompose the screen.
    val uiState by viewModel.uiState.collectAsState()
    // The remember keys keep the same callback instances across recompositions until the view
    // model or navigator changes, so children don't receive a new lambda each time.
    SizeGuideScaffold(
        title = args.sizeGuideName,
        uiState = uiState,
        onFilterOptionClick = remember(viewModel) { FilterOptionSelector(viewModel) },
        onBackClick = remember(navigator) { NavigateUpReference(navigator) },
        onErrorTryAgainClick = {}
    )
}

@Composable
fun SizeGuideScaffold(title: String, uiState: SizeGuideUiState, onBackClick: () -> Unit, onFilterOptionClick: (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption) -> Unit, onErrorTryAgainClick: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = {
            Text(text = title)
        }, navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        })
    }) { padding ->
        SizeGuideContent(
            uiState = uiState,
            onFilterOptionClick = onFilterOptionClick,
            onBackClick = onErrorTryAgainClick
        )(padding)
    }
}
