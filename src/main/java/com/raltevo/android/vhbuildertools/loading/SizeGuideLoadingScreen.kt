package com.raltevo.android.vhbuildertools.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.legacysizeguide.LoadingDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuidesDestination
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideLoaded
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideLoaded2
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideParams
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideViewModel2

/**
 * Start screen of the size guides sheet graph (LoadingDestination): shows a progress indicator
 * while SizeGuideViewModel2 looks the product's size guide up, then replaces itself (popUpTo
 * inclusive, as carousel/NavigationActionLambda cases 16-19 build it) with the guide groups of the
 * app (SizeGuidesDestination) or the one guide from the server (SizeGuideDestination).
 */
@Composable
fun SizeGuideLoadingScreen(
    navigation: DestinationsNavigator,
    viewModel: SizeGuideViewModel2? = null,
) {
    val currentViewModel = viewModel ?: hiltViewModel<SizeGuideViewModel2>()
    val uiState by currentViewModel.uiState.collectAsState()
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is SizeGuideLoaded -> navigation.navigate(SizeGuidesDestination(state.sku, state.sizes, state.showBack)) {
                popUpTo(LoadingDestination) { inclusive = true }
            }
            is SizeGuideLoaded2 -> navigation.navigate(
                SizeGuideDestination(SizeGuideParams(state.sizeGuideId, state.sizeGuideName, state.sizeGuideDescription))
            ) {
                popUpTo(LoadingDestination) { inclusive = true }
            }
            else -> Unit
        }
    }
    LoadingContainer.Content(isLoading = true) {}
}
