/*
 * Renders a horizontally paged offer carousel in Compose, where each page's width is the available
 * space divided by the number of items viewable at the current breakpoint. The pager starts at
 * componentState.currentOffer and stays in sync both ways. Page changes that hold steady are
 * reported as NextOfferProgressed events, and external changes to currentOffer animate the pager
 * when only one item is viewable. Lists that vary by breakpoint are read at the breakpoint index,
 * clamped to the last entry wherever the code clamps. Page content comes from the FeatureOne
 * feature, whose events are passed on, and response selections are tagged to say whether to move
 * to the next offer.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.uievent.DismissEvent
import com.raltevo.android.vhbuildertools.uievent.FirstOfferLoaded
import com.raltevo.android.vhbuildertools.uievent.NextOfferProgressed
import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.feature.FeatureOne
import com.raltevo.android.vhbuildertools.featureoffer.FeatureHost
import com.raltevo.android.vhbuildertools.style.containerModifier
import com.raltevo.android.vhbuildertools.style.rememberContainerProperties
import com.raltevo.android.vhbuildertools.style.rememberStyleState
import com.raltevo.android.vhbuildertools.uimodel.CarouselUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.SheetDimension
import com.raltevo.android.vhbuildertools.util.viewableItemsCount
import com.raltetia.roktsdk.di.LocalSdkProvider
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.math.ceil

private const val SNAP_VELOCITY_THRESHOLD = 20
/**
 * Milliseconds a page must stay current before it is reported, so a fast run of swipes reports
 * only the page the user settles on.
 */
private const val DEBOUNCE_SWIPEABLE_TIMEOUT = 300L
private const val OFFSCREEN_PAGE_COUNT = 5

/**
 * The first placeholder is the current group of viewable items (1-based) and the second is the
 * total number of groups.
 */
private const val ACCESSIBILITY_READOUT_TEXT = "Page %d of %d"

@Composable
fun Carousel(
    uiModel: CarouselUiModel,
    windowSize: Long,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val features = LocalSdkProvider.current.features
    val partnerAppConfigMode =
        LocalSdkProvider.current.partnerInfo.partnerAppConfigMode
    // The FeatureOne feature must be registered with the SDK provider, otherwise composition fails
    // with IllegalStateException.
    val featureOne =
        features[FeatureOne::class.java] as? FeatureOne ?: throw IllegalStateException(
            "Unable to find '${FeatureOne::class.java}' feature."
        )
    val items = uiModel.containerStyles
    val maxPageIndex = (items?.size ?: 0) - 1
    // The breakpoint index is clamped against the containerStyles size. With 3 styles and
    // breakpoint 5 it gives 2, and a null or empty list gives 0.
    val accountedPageIndex = if (breakpointIndex <= maxPageIndex) {
        breakpointIndex
    } else {
        if (items.isNullOrEmpty()) 0 else items.size - 1
    }

    // The page count lambda reads totalOffers on every access. The initial page is used only when
    // the state is first created.
    val pagerState = rememberPagerState(initialPage = componentState.currentOffer) { componentState.totalOffers }
    val focusRequester = remember { FocusRequester() }
    // Keyed on pagerState, so a single collector lives for the pager's lifetime and emits each
    // currentPage change after the debounce, along with the viewable count.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .debounce(DEBOUNCE_SWIPEABLE_TIMEOUT)
            .collect { currentOffer ->
                onEventSent(
                    NextOfferProgressed(
                        currentOffer,
                        viewableItemsCount(breakpointIndex, uiModel.viewableItems),
                    )
                )
            }
    }

    // Re-runs whenever componentState.currentOffer changes, but it only drives the pager when at
    // most one item is viewable.
    LaunchedEffect(componentState.currentOffer) {
        if (shouldAllowNavigateToNext(
                breakpointIndex,
                uiModel.viewableItems
            )
        ) {
            // The animation runs in sdkState's coroutine scope rather than this effect's scope, so
            // restarting the effect does not cancel it.
            sdkState.coroutineScope.launch {
                // Skips the scroll when the pager already shows the offer, for example when the
                // state change came from the user's own swipe.
                if (componentState.currentOffer != pagerState.currentPage) {
                    pagerState.animateScrollToPage(componentState.currentOffer)
                    // After scrolling, focus moves to the Box that carries the page readout.
                    focusRequester.requestFocus()
                }
            }
        }
    }

    // Set by onSizeChanged on the pager. It stays 0 until the first layout, so Fraction
    // peek-through is zero on the first frame.
    var viewWidth by remember { mutableIntStateOf(0) }
    val currentStyle = rememberStyleState(
        uiModel.styleProperties,
        uiModel.styleConditions,
        windowSize,
        componentState,
        breakpointIndex
    ).value
    val containerProperties = rememberContainerProperties(
        currentStyle,
        uiModel.containerStyles?.getOrNull(accountedPageIndex)?.value,
        uiModel.styleProperties,
        componentState.styleMode,
        uiModel.styleIndex
    )
    val pageSize = carouselPageSize(breakpointIndex, viewableItemsList = uiModel.viewableItems)
    val peekThroughPadding =
        getPeekThroughDimension(
            breakpointIndex = breakpointIndex,
            viewWidth = viewWidth,
            dimensions = uiModel.peekThroughSize,
            density = LocalDensity.current,
            pageIndex = componentState.currentOffer,
            total = componentState.totalOffers,
            viewableItems = uiModel.viewableItems
        )

    Box(
        modifier = Modifier
            .semantics {
                contentDescription = getAccessibilityDescription(
                    componentState.currentOffer,
                    breakpointIndex,
                    uiModel,
                    componentState
                )
            }
            .focusRequester(focusRequester)
            .focusable()
    ) {
        // Flings are limited to the number of viewable items, so one fling moves at most one
        // screenful.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .then(containerModifier(containerProperties, componentState.styleMode))
                .onSizeChanged { viewWidth = it.width },
            contentPadding = peekThroughPadding,
            pageSize = pageSize,
            pageSpacing = uiModel.pageSpacings?.getOrNull(accountedPageIndex)?.value ?: 0.dp,
            verticalAlignment = uiModel.verticalAlignments[accountedPageIndex].value,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(
                    viewableItemsCount(breakpointIndex, uiModel.viewableItems)
                )
            )
        ) { page ->
            (featureOne as FeatureHost).showFeature(
                index = page,
                partnerAppConfigMode = partnerAppConfigMode,
                onClick = {
                    if (it) onEventSent(DismissEvent)
                },
                onEventSent = {
                    when (it) {
                        is ResponseButtonSelected -> {
                            // Asks to move to the next offer only when exactly one item is
                            // viewable.
                            onEventSent(
                                it.withMoveToNextOffer(
                                    viewableItemsCount(breakpointIndex, uiModel.viewableItems) == 1
                                )
                            )
                        }

                        else -> {
                            onEventSent(it)
                        }
                    }
                }
            )
            // Keyed on Unit inside the page lambda, so FirstOfferLoaded is sent each time a page
            // enters composition.
            LaunchedEffect(Unit) {
                onEventSent(FirstOfferLoaded(viewableItemsCount(breakpointIndex, uiModel.viewableItems)))
            }
        }
    }
}

private fun carouselPageSize(breakpointIndex: Int, viewableItemsList: List<Int>): PageSize =
    object : PageSize {
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int
        ): Int {
            // Uses integer division and ignores pageSpacing. For example, 1000 px with 3 viewable
            // items gives 333 px per page.
            return availableSpace / viewableItemsCount(breakpointIndex, viewableItemsList)
        }
    }

/**
 * Groups offers by the viewable count. With currentOffer 4, 2 viewable and 5 total, it computes
 * ceil(2)+1 = 3 and ceil(2.5) = 3, giving "Page 3 of 3".
 */
private fun getAccessibilityDescription(
    currentOffer: Int,
    breakpointIndex: Int,
    uiModel: CarouselUiModel,
    componentState: ResponsiveUiModel
) = String.format(
    ACCESSIBILITY_READOUT_TEXT,
    ceil(
        currentOffer.toDouble() / viewableItemsCount(breakpointIndex, uiModel.viewableItems)
    ).toInt() + 1,
    ceil(componentState.totalOffers.toDouble() / viewableItemsCount(breakpointIndex, uiModel.viewableItems)).toInt()
)

@Composable
private fun getPeekThroughDimension(
    breakpointIndex: Int,
    viewWidth: Int,
    dimensions: List<SheetDimension>,
    density: Density,
    pageIndex: Int,
    total: Int,
    viewableItems: List<Int>
): PaddingValues {
    // With no peek-through sizes, there is no padding on any side.
    if (dimensions.isEmpty()) return PaddingValues(0.dp)
    val peekThroughSizeDimension =
        dimensions[if (breakpointIndex > dimensions.size - 1) dimensions.size - 1 else breakpointIndex]
    // A Pixels size is used directly as a dp value. A Fraction is a percentage of viewWidth in
    // pixels, converted to dp.
    val peekThroughWidth = when (peekThroughSizeDimension) {
        is SheetDimension.Pixels -> peekThroughSizeDimension.size
        is SheetDimension.Fraction -> with(density) {
            val totalWidth = viewWidth
            (peekThroughSizeDimension.size / 100 * totalWidth).toDp().value
        }
    }
    val viewableOffers = viewableItemsCount(breakpointIndex, viewableItems)
    // No peek-through on the side that has no further pages to show
    val startPadding =
        if (pageIndex == 0 || (viewableOffers > 1 && pageIndex <= viewableOffers)) 0f else peekThroughWidth
    val endPadding = when {
        // Multi-item case: with 2 viewable and 6 total, page 4 reaches the end (4+2 >= 6) and gets
        // no end padding, while page 2 keeps it.
        viewableOffers > 1 && pageIndex + viewableOffers >= total -> 0f
        // Single-item case: only the last page (index total-1 or beyond) drops the end peek.
        viewableOffers == 1 && pageIndex >= total - 1 -> 0f
        else -> peekThroughWidth
    }
    return PaddingValues(start = startPadding.dp, end = endPadding.dp)
}

// Navigation driven by the component state only applies when at most one item is viewable at a time
private fun shouldAllowNavigateToNext(breakpointIndex: Int, viewableItemsList: List<Int>) =
    if (viewableItemsList.isEmpty()) {
        // An empty viewable-items list counts as single-item viewing, so state-driven navigation
        // is allowed.
        true
    } else {
        val maxIndex = viewableItemsList.size - 1
        // Clamps to the last entry, so breakpoints beyond the list reuse the final value.
        val currentIndex = if (breakpointIndex > maxIndex) maxIndex else breakpointIndex
        viewableItemsList[currentIndex] <= 1
    }
