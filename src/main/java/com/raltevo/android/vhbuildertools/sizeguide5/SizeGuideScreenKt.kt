/*
 * Renders the size guide screen: SizeGuideRoute resolves a view model, collects its uiState and
 * remembers callbacks that stay stable across recompositions, then hands them to the stateless
 * SizeGuideContent. The content shows a loading container whose indicator follows the loading
 * state and, only when loaded, a rounded bottom surface with the select-size action. Filter option
 * clicks reach the view model's selectFilterOption through FilterOptionSelector, and select size
 * navigates back with true.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.loading.LoadingContainer
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.LoadingSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel

@Composable
fun SizeGuideContent(
    uiState: SizeGuideUiState,
    onFilterOptionClick: (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption) -> Unit,
    onErrorTryAgainClick: () -> Unit,
    onSelectASizeClick: () -> Unit,
) {
    // Read once here and passed to both the state content and the select-size bar, so both report
    // through the same service.
    val analyticsService = LocalAnalyticsService.current
    // Column holding the state content and, once loaded, the bottom bar
    Column(Modifier) {
        // Box filling the remaining height of the column
        Box(Modifier.weight(1f, true)) {
            // The loading flag drives the container's loading indicator while the same content
            // stays in place.
            LoadingContainer.Content(uiState is LoadingSizeGuideUiState) {
                // ConditionalContent receives the state, callbacks and analytics service, and is
                // invoked directly with the current composer.
                ConditionalContent(uiState, onErrorTryAgainClick, onFilterOptionClick, analyticsService)
                    .invoke(currentComposer, 0)
            }
        }
        // Any state other than LoadedSizeGuideUiState gets no bottom bar, so select size is
        // offered only once data is loaded.
        if (uiState is LoadedSizeGuideUiState) {
            Surface(
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                color = MaterialTheme.colors.surface,
                elevation = 2.dp,
            ) {
                SelectSizeContent(onSelectASizeClick, analyticsService)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun SizeGuideRoute(
    viewModel: SizeGuideViewModel?,
    resultBackNavigator: ResultBackNavigator<Boolean?>,
) {
    // Resolves the view model from the current ViewModelStoreOwner
    val currentViewModel = viewModel ?: hiltViewModel<SizeGuideViewModel>()
    // The state flow's current value is the first state, and each new value recomposes this route.
    val uiState by currentViewModel.uiState.collectAsState()
    // Keyed on the view model, so recompositions reuse one function object until a different view
    // model is resolved.
    val onFilterOptionClick = remember(currentViewModel) { FilterOptionSelector(currentViewModel) }
        as (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption) -> Unit
    val onErrorTryAgainClick = remember { {} }
    // A changed navigator forces a new select-size action.
    val onSelectASizeClick = remember(resultBackNavigator) { { resultBackNavigator.navigateBack(true) } }
    SizeGuideContent(uiState, onFilterOptionClick, onErrorTryAgainClick, onSelectASizeClick)
}
