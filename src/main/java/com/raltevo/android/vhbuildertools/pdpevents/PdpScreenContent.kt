/*
 * Renders the product page body from the view state, picking navigation content or product details
 * by the state's subtype. When a loaded state still lacks a required size, it asks for size
 * selection. PdpScreen is drawn on every call, with the sheet state, flow and offers text.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.scaffold.z9
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.pdp.feature.FeatureViewState

@Composable
fun PdpContent(
    uiState: PdpViewState,
    uiEvent: (PdpEvent) -> Unit,
    sheetState: z9,
    flow: Flow,
    onPaddingAction: (CommonActionData) -> Unit,
    pdpOffers: String,
    title: String,
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // Remembered inside the Box, so one scroll position survives recomposition and is shared
        // by both product-details branches.
        val scrollState = rememberScrollState()
        // Feature and content states render identically, and a state matching none of the three
        // branches leaves the box empty.
        when (uiState) {
            is NavigationViewState -> NavigationContent(uiEvent)
            is FeatureViewState -> ProductDetailsContent(uiState, scrollState, uiEvent, title)
            is ContentViewState -> ProductDetailsContent(uiState, scrollState, uiEvent, title)
        }
    }
    // Opens the size selection when it is required but no size has been chosen yet
    if (uiState is LoadedViewState && uiState.isSizeSelectionRequired && uiState.selectedSize == null) {
        // Sent once each time this condition starts to hold, not on every recomposition.
        LaunchedEffect(Unit) {
            uiEvent(SizeClickEvent)
        }
    }
    PdpScreen(sheetState, flow, onPaddingAction, pdpOffers)
}
