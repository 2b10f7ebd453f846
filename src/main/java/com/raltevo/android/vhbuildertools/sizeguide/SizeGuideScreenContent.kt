package com.raltevo.android.vhbuildertools.sizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.account.navgraphs.SizeGuidesGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel2
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideParams
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig

/**
 * The full-screen size guides of SizeGuideActivity: the size guides graph, which starts on the
 * list of all size guides.
 */
@Composable
fun SizeGuideScreenContent() {
    DestinationsNavHost(navGraph = SizeGuidesGraph)
}

/**
 * Start of the size guides graph: every size guide (SizeGuideViewModel2, the size guides query).
 * A tapped guide opens SizeGuideDestination with its id and name, as the product's list does
 * (sizeguide5.sizeGuideSummary); retry reloads the query.
 */
@Composable
fun SizeGuidesList(navigator: DestinationsNavigator, viewModel: SizeGuideViewModel2 = hiltViewModel()) {
    val state by viewModel.sizeGuides.collectAsState()
    val onSizeGuideClick = remember(navigator) {
        { sizeGuide: FilterConfig ->
            navigator.navigate(SizeGuideDestination(SizeGuideParams(sizeGuide.id, sizeGuide.name, null)))
        }
    }
    val onTryAgainClick = remember(viewModel) { { viewModel.sizeGuides.reload() } }
    // No product here: sku, sizes and the ZaldeNex flag keep their defaults (as sizeguide2/PaddedContent).
    SizeGuideScreen(state as SizeGuideDefaults, onSizeGuideClick = onSizeGuideClick, onTryAgainClick = onTryAgainClick)
}

object SizeGuidesScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {
    private const val ROUTE = "account/size_guides_screen"
    override val baseRoute: String = ROUTE

    override val deepLinks: List<Nothing>
        get() = listOf()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SizeGuidesList(destinationsNavigator)
    }

    override val route = ROUTE

    override val arguments: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override operator fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "SizeGuidesScreenDestination"
}
