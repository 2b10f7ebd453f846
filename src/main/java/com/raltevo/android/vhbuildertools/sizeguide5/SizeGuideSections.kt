@file:JvmName("SizeGuideSections")

package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideScreen
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Content of SizeGuidesDestination (restart lambda ForwardingComposable, mode 0): the size guides
 * of the product in the destination's arguments. Resolves the view model when none is passed; a
 * tapped size guide opens SizeGuideDestination with its id and name.
 */
@Composable
fun sizeGuideSummary(
    navigator: DestinationsNavigator,
    viewModel: SizeGuideViewModel?,
) {
    val currentViewModel = viewModel ?: hiltViewModel<SizeGuideViewModel>()
    val state by currentViewModel.state.collectAsState()
    val onSizeGuideClick = remember(navigator) {
        { sizeGuide: FilterConfig ->
            navigator.navigate(SizeGuideDestination(SizeGuideParams(sizeGuide.id, sizeGuide.name, null)))
        }
    }
    // The view model loads once and has no reload, so the retry action captures nothing (as
    // SizeGuideRoute's does).
    val onTryAgainClick = remember { {} }
    SizeGuideScreen(
        state,
        Sku5(currentViewModel.sku.toShortSku().value),
        currentViewModel.sizes,
        currentViewModel.showBack,
        onSizeGuideClick,
        onTryAgainClick,
    )
}
