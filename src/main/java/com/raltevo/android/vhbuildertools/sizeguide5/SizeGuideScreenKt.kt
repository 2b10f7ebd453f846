@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltevo.android.vhbuildertools.actions.StatelessAction
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService as LocalAnalytics
import com.raltevo.android.vhbuildertools.loading.LoadingContainer
import com.raltevo.android.vhbuildertools.navactions.NavigatorAction
import com.raltevo.android.vhbuildertools.restartscopes.ContentRestartLambda
import com.raltevo.android.vhbuildertools.routescopes.RouteRestartLambda
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.LoadingSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState
import com.raltevo.android.vhbuildertools.theme.AppColors
import kotlin.reflect.KFunction

/**
 * Lays out the state content in a weighted box, with a rounded bottom bar for choosing a size
 * shown only once loaded.
 */
fun SizeGuideContent(
    uiState: SizeGuideUiState,
    onFilterOptionClick: (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.Option) -> Unit,
    onErrorTryAgainClick: () -> Unit,
    onSelectASizeClick: () -> Unit,
    composer: androidx.compose.runtime.Composer?,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(-216981793)
    // Each parameter gets two bits: 4 or 32-style values mean changed, 2 or 16-style mean
    // unchanged; bit 8 selects identity comparison for uiState.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(uiState) else composerImpl.changedInstance(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onFilterOptionClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onErrorTryAgainClick)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onSelectASizeClick)) 2048 else 1024
    }
    // 0x493 masks the low bit of each parameter pair; 1170 means all four are unchanged, allowing
    // the body to be skipped.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val analyticsService = composerImpl.consume(LocalAnalytics) as AnalyticsService
        val modifier = androidx.compose.ui.Modifier

        // Column holding the state content and, once loaded, the bottom bar
        val columnPolicy = com.raltevo.android.vhbuildertools.q0.z.a(
            com.raltevo.android.vhbuildertools.q0.c.d,
            com.raltevo.android.vhbuildertools.d2.b.n,
            composerImpl,
            0,
        )
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = com.raltevo.android.vhbuildertools.d2.q.d(modifier, composerImpl)
        val nodeFactory = com.raltevo.android.vhbuildertools.c3.l.b_5
        // The node factory can only be applied inside a layout applier; without one composition
        // cannot continue.
        if (composerImpl.applier == null) {
            com.raltevo.android.vhbuildertools.mz.f.v()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // While inserting, a new layout node is created; otherwise the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = com.raltevo.android.vhbuildertools.c3.l.f
        com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = com.raltevo.android.vhbuildertools.c3.l.e_3
        com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, columnLocals, setLocals)
        val setKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
        // The key hash is written only for new nodes or when it differs, avoiding redundant
        // updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            com.raltevo.android.vhbuildertools.f6.r0.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = com.raltevo.android.vhbuildertools.c3.l.d_3
        com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, columnModifier, setModifier)

        // Box filling the remaining height of the column
        val boxModifier = com.raltevo.android.vhbuildertools.q0.d0.a.a(modifier, 1.0f, true)
        val boxPolicy = com.raltevo.android.vhbuildertools.q0.o.e(com.raltevo.android.vhbuildertools.d2.b.b, false)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxMaterializedModifier = com.raltevo.android.vhbuildertools.d2.q.d(boxModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, boxPolicy, setMeasurePolicy)
        com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            com.raltevo.android.vhbuildertools.f6.r0.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, boxMaterializedModifier, setModifier)
        // The loading flag drives the container's loading indicator while the same content lambda
        // stays remembered.
        LoadingContainer.Content(
            uiState is LoadingSizeGuideUiState,
            com.raltevo.android.vhbuildertools.z1.t.c(
                506981712,
                ConditionalContent(uiState, onErrorTryAgainClick, onFilterOptionClick, analyticsService),
                composerImpl,
            ),
            composerImpl,
            48,
        )
        // Ends the box node opened above; must come before the bottom bar so the bar is a column
        // sibling.
        composerImpl.endNode()

        composerImpl.startReplaceGroup(-1235257072)
        // The bottom bar only appears for loaded state; loading and error states show content
        // alone.
        if (uiState is LoadedSizeGuideUiState) {
            val color = AppColors.surface
            val cornerRadius = 8f
            com.raltevo.android.vhbuildertools.f1.x.i(
                null,
                com.raltevo.android.vhbuildertools.x0.h.d(cornerRadius, cornerRadius, 0.0f, 12),
                color,
                0L,
                null,
                2f,
                com.raltevo.android.vhbuildertools.z1.t.c(
                    118123500,
                    SelectSizeContent(onSelectASizeClick, analyticsService),
                    composerImpl,
                ),
                composerImpl,
                1769472,
                25,
            )
        }
        composerImpl.endReplaceGroup()
        // Ends the column node; the preceding t(false) closes the conditional group.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Registers how to recompose this scope with the same arguments when it is invalidated.
        scope.updateScope(ContentRestartLambda(uiState, onFilterOptionClick, onErrorTryAgainClick, onSelectASizeClick, changed, 10))
    }
}

/**
 * Wires view model state and actions into SizeGuideContent, resolving the view model when none is
 * passed.
 */
@Suppress("UNCHECKED_CAST")
fun SizeGuideRoute(
    viewModel: SizeGuideViewModel?,
    resultBackNavigator: com.raltevo.android.vhbuildertools.ns.e<Unit>,
    composer: androidx.compose.runtime.Composer?,
    changed: Int,
) {
    var currentViewModel = viewModel
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(832823127)
    // The view model parameter is always treated as changed-uncertain (2) since a default may be
    // computed here.
    var dirty = if ((changed and 6) == 0) changed or 2 else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(resultBackNavigator)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // When the default was already computed and the composer is not inserting, default
        // evaluation is skipped.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        } else {
            // Resolves the view model from the current ViewModelStoreOwner
            composerImpl.startReplaceableGroup(1890788296)
            val owner = com.raltevo.android.vhbuildertools.x6.a.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = com.raltevo.android.vhbuildertools.r6.a.a(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val createdViewModel = com.raltevo.android.vhbuildertools.x6.h.b(
                SizeGuideViewModel::class.java,
                owner,
                factory,
                extras,
                composerImpl,
            )
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            currentViewModel = createdViewModel as SizeGuideViewModel
        }
        // Clears the view model bits so only the navigator bits drive the checks below.
        val dirtyWithoutViewModel = dirty and 0xe.inv()
        composerImpl.endDefaults()
        // The state is read as a collected value, so a new emission recomposes this route.
        val uiState = com.raltevo.android.vhbuildertools.mz.m.y(currentViewModel!!.uiState, composerImpl).value as SizeGuideUiState

        composerImpl.startReplaceGroup(723560017)
        val viewModelChanged = composerImpl.changed(currentViewModel)
        var selectFilterOption = composerImpl.rememberedValue()
        val composerCompanion = androidx.compose.runtime.Composer.Companion
        // The filter reference is rebuilt only when the view model instance changes.
        if (viewModelChanged || selectFilterOption === androidx.compose.runtime.Composer.Empty) {
            selectFilterOption = FilterOptionSelector(currentViewModel)
            composerImpl.updateRememberedValue(selectFilterOption)
        }
        val selectFilterOptionFunction = selectFilterOption as KFunction<*>
        composerImpl.endReplaceGroup()
        val onFilterOptionClick =
            selectFilterOptionFunction as (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.Option) -> Unit

        var onErrorTryAgain = com.raltevo.android.vhbuildertools.r1.o.i(composerImpl, 723562039, composerCompanion)
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        // The retry action captures nothing, so it is created once and reused.
        if (onErrorTryAgain === emptyMarker) {
            onErrorTryAgain = StatelessAction(7)
            composerImpl.updateRememberedValue(onErrorTryAgain)
        }
        val onErrorTryAgainClick = onErrorTryAgain as () -> Unit
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(723565179)
        // 32 in the navigator bits means the navigator changed, forcing a new select-size action.
        val navigatorChanged = (dirtyWithoutViewModel and 0x70) == 32
        var onSelectASize = composerImpl.rememberedValue()
        if (navigatorChanged || onSelectASize === emptyMarker) {
            onSelectASize = NavigatorAction(resultBackNavigator, 1)
            composerImpl.updateRememberedValue(onSelectASize)
        }
        val onSelectASizeClick = onSelectASize as () -> Unit
        composerImpl.endReplaceGroup()
        // 384 marks the retry lambda stable and unchanged for the child.
        SizeGuideContent(uiState, onFilterOptionClick, onErrorTryAgainClick, onSelectASizeClick, composerImpl, 384)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RouteRestartLambda(currentViewModel, changed, 1, resultBackNavigator))
    }
}
