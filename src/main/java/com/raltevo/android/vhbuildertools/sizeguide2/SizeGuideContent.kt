/*
 * Lays out the size guide body in a padded box aligned to the top start, under a loading overlay.
 * The overlay is visible while the state is a LoadingSizeGuideUiState. Its content is a
 * SizeGuideBody built from the same state and both callbacks.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.components.LoadingOverlay
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.LoadingSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState

class SizeGuideContent(
    val uiState: SizeGuideUiState,
    val onFilterOptionClick: (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption) -> Unit,
    val onBackClick: () -> Unit
) {

    /**
     * The padding comes from the caller; SizeGuideScaffold passes its Scaffold padding so the box
     * sits clear of the top bar.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The result of the SizeGuideBody call is invoked at once inside the content lambda,
            // so it is rebuilt whenever that lambda recomposes.
            LoadingOverlay(
                isVisible = uiState is LoadingSizeGuideUiState,
                content = { SizeGuideBody(uiState, onFilterOptionClick, onBackClick)() }
            )
        }
    }
}
