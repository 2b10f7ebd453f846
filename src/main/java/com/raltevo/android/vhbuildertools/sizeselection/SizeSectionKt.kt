/*
 * Builds the size-selection bottom sheet with an optional ZaldeNex recommendation flow, plus a
 * plain lazy size list. ZaldeNexSection holds remembered states for the selected size, the prompt
 * flag, whether a recommended size was found and whether the header should show. It passes these
 * MutableState objects into the header, the list sheet, the widget helpers and the dismiss reset,
 * so they all share the values this function reads. Analytics are sent during composition the
 * first time shouldShow is true. SizePicker lists every size and marks the one whose name equals
 * the current size.
 */
package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalInspectionMode
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheet
import com.raltevo.android.vhbuildertools.common.ComposeUtils
import com.raltevo.android.vhbuildertools.credit.SizeSelectionHandler
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.pdpevents.DismissTracker
import com.raltevo.android.vhbuildertools.sizeguide.DualStateUpdater
import com.raltevo.android.vhbuildertools.zaldenex.ZaldeNexWidget
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult

@Composable
internal fun ZaldeNexSection(
    sku5: Sku5,
    sizes: Array<ProductDetails.Size>,
    zaldeNexEnabled: Boolean,
    resultBackNavigator: ResultBackNavigator<SizeResult?>
) {
    val analyticsService = LocalAnalyticsService.current
    val inspecting = LocalInspectionMode.current
    // ZaldeNex is only offered when the feature is enabled and the code is not running in a preview
    // or inspection. In that mode no profile action is built and the widget is never composed.
    val showZaldeNex = zaldeNexEnabled && !inspecting
    val coroutineScope = rememberCoroutineScope()

    // The state object and a delegated var are both kept, so the same instance can be handed to
    // the header, list sheet and SizeSelectionHandler while this function reads it.
    val selectedSizeState = remember { mutableStateOf<String?>(null) }
    var selectedSize by selectedSizeState
    val zaldeNexPromptShowedState = remember { mutableStateOf(false) }
    val isRecommendedSizeFoundState = remember { mutableStateOf(true) }
    var isRecommendedSizeFound by isRecommendedSizeFoundState
    // This starts true only when ZaldeNex is enabled inside inspection mode, so previews show the
    // header state without the widget.
    val shouldShowState = remember { mutableStateOf(zaldeNexEnabled && inspecting) }
    var shouldShow by shouldShowState
    // This starts true and is set false after the first tracking pass. Recomposing while
    // shouldShow stays true therefore sends nothing again, and nothing here sets it back to true.
    val shouldTrackOnce = remember { mutableStateOf(true) }
    var shouldTrack by shouldTrackOnce
    // This is null when ZaldeNex is not shown, and the header receives that null as its
    // zaldeNexAction.
    val openProfileAction: (() -> Unit)? = if (
        showZaldeNex) {
        // Only size names are passed on. For example, sizes named 10 and 12 give the list [10,
        // 12].
        val availableSizes = sizes.map { it.name }
        ComposeUtils.createZaldeNexAction(sku5, availableSizes)
    } else null

    // This block runs in composition rather than in an effect, so the shouldTrack guard alone
    // keeps it to one pass. The first event is update profile when a size is already selected, and
    // create profile otherwise.
    if (shouldShow && shouldTrack) {
        val trackingSize = selectedSize
        analyticsService.track(
            AnalyticsEvent.ZaldeNexEvent(
                interactionCategory = if (trackingSize != null) {
                    AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_UPDATE_PROFILE
                } else {
                    AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_CREATE_PROFILE
                },
                productId = sku5.value
            )
        )
        val trackingSizeLabel = selectedSize
        // The selected name is looked up in sizes. When no size has that name, only the profile
        // event above is sent.
        val trackingSizeItem = sizes.firstOrNull { it.name == trackingSizeLabel }
        if (trackingSizeItem != null) {
            // Out-of-stock sizes get the OOS category and every other size type gets the plain
            // recommended-size category. In both cases the size name is the interaction value.
            val eventType = when (trackingSizeItem) {
                is ProductDetails.OutOfStockSize -> {
                    AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_RECOMMENDED_SIZE_OOS
                }

                else -> {
                    AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_RECOMMENDED_SIZE
                }
            }
            analyticsService.track(
                AnalyticsEvent.ZaldeNexEvent(
                    interactionCategory = eventType,
                    interactionValue = trackingSizeItem.name,
                    productId = sku5.value
                )
            )
        }
        shouldTrack = false
    }

    // The header and content receive the state objects rather than their current values, so they
    // work on the same selection and visibility this function uses for tracking.
    BottomSheet(
        header = {
            HeaderLambda(
                zaldeNexAction = openProfileAction,
                analyticsService = analyticsService,
                sku = sku5,
                shouldShow = shouldShowState,
                selectedSize = selectedSizeState
            )()
        },
        content = { SizeListSheetLambda(sizes, resultBackNavigator, selectedSizeState)() }
    )

    // Once isRecommendedSizeFound becomes false, the widget and its remembered helpers leave
    // composition until that state is true again.
    if (showZaldeNex && isRecommendedSizeFound) {
        // The handler is rebuilt only when the scope, the sizes array or the navigator instance
        // changes. It gets the shared selection and prompt states, not copies.
        val eventDispatcher = remember(coroutineScope, sizes, resultBackNavigator) {
            SizeSelectionHandler(coroutineScope, sizes, resultBackNavigator, selectedSizeState, zaldeNexPromptShowedState)
        }
        // This is remembered without keys, so it keeps the show and found states captured at first
        // composition. That pair gates both tracking and this widget.
        val dualStateUpdater = remember {
            DualStateUpdater(shouldShowState, isRecommendedSizeFoundState, 0)
        }
        ZaldeNexWidget(sku5, eventDispatcher, dualStateUpdater)
    }

    // This is composed regardless of whether ZaldeNex is shown, so dismissal always resets the
    // shared show, found and prompt states.
    val actionHandler = remember {
        DismissStateReset(shouldShowState, isRecommendedSizeFoundState, zaldeNexPromptShowedState)
    }
    DismissTracker(actionHandler)
}

@Suppress("FunctionName", "ktlint:standard:function-naming")
@Composable
internal fun SizePicker(
    sizes: Array<ProductDetails.Size>,
    size: String?,
    onSizeClicked: (String) -> Unit
) {
    // The builder lambda is rebuilt only when sizes, the current size or the callback change, so
    // LazyColumn otherwise gets the same content instance. For example, with size "12" only the
    // item named 12 is passed true.
    val sizeListContent: LazyListScope.() -> Unit = remember(sizes, size, onSizeClicked) {
        val sizeListContent: LazyListScope.() -> Unit = {
            items(sizes) { item ->
                SizeListItem(item, item.name == size, onSizeClicked)
            }
        }
        sizeListContent
    }
    LazyColumn(content = sizeListContent)
}
