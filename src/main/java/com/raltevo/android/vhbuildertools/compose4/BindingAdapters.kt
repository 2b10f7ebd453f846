/*
 * Collects unrelated top-level helpers: Compose screens and their route wrappers, a navigation
 * host, pagination indicators, a crossfade, modifier-node traversal, and small JSON, URL, byte and
 * geometry utilities. AppNavHost first calls RegisterNavGraph, which checks that routes are unique
 * and records the graph under its nav controller. It then lets addNavGraphDestinations add each
 * destination and nested graph, recursing into nested graphs. showOffersRow works out the page
 * count and labels, then renders one PaginationIndicatorItem per page. Crossfade builds a
 * Transition and hands it to TransitionCrossfade. Each route composable collects view-model state
 * and passes it, with event callbacks, to its matching screen composable.
 */
package com.raltevo.android.vhbuildertools.compose4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.areObjectsOfSameType
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraverseDescendantsAction
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.visitAncestors
import androidx.compose.ui.node.visitSubtreeIf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intersect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import com.raltevo.android.vhbuildertools.ab.HttpHeader
import com.raltevo.android.vhbuildertools.alerts.Alert
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService as LocalAnalyticsTracker
import com.raltevo.android.vhbuildertools.analytics.TrackScreenView
import com.raltevo.android.vhbuildertools.bottomsheet.HandleExitBottomSheetResult
import com.raltevo.android.vhbuildertools.uimodel.BasicTextUiModel
import com.raltevo.android.vhbuildertools.components.ButtonUiModel
import com.raltevo.android.vhbuildertools.components.ComponentState
import com.raltevo.android.vhbuildertools.components.DynamicText
import com.raltevo.android.vhbuildertools.components.DynamicTextType
import com.raltevo.android.vhbuildertools.components.EmptyText
import com.raltevo.android.vhbuildertools.components.PaginationIndicatorUiModel
import com.raltevo.android.vhbuildertools.components.PaginationUiModel
import com.raltevo.android.vhbuildertools.components.ResponsiveValue
import com.raltevo.android.vhbuildertools.components.Spacing
import com.raltevo.android.vhbuildertools.components.StaticText
import com.raltevo.android.vhbuildertools.components.TextInteractions
import com.raltevo.android.vhbuildertools.components.TextStyling
import com.raltevo.android.vhbuildertools.components.UiEvent
import com.raltevo.android.vhbuildertools.componentsui.BaseButton
import com.raltevo.android.vhbuildertools.componentsui.BasicTextComponent
import com.raltevo.android.vhbuildertools.componentsui.boxStyleModifier
import com.raltevo.android.vhbuildertools.componentsui.rememberPaginationStyle
import com.raltevo.android.vhbuildertools.componentsui.resolveBoxStyle
import com.raltevo.android.vhbuildertools.credit.R
import com.raltevo.android.vhbuildertools.creditanalytics.CreditScreen
import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent
import com.raltevo.android.vhbuildertools.json.JsonReader
import com.raltevo.android.vhbuildertools.eligibility.EligibilityChoiceContent
import com.raltevo.android.vhbuildertools.eligibility.EligibilityChoiceEvent
import com.raltevo.android.vhbuildertools.eligibility.EligibilityChoiceTopBar
import com.raltevo.android.vhbuildertools.eligibility.EligibilityUiState
import com.raltevo.android.vhbuildertools.eligibility.EligibilityViewModel
import com.raltevo.android.vhbuildertools.logging.Log
import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.navlinks.deepLinksFor
import com.raltevo.android.vhbuildertools.navigation5.NavGraphRegistry
import com.raltevo.android.vhbuildertools.navregistry.NavGraphRoutes
import com.raltevo.android.vhbuildertools.navroutes.collectAllRoutes
import com.raltevo.android.vhbuildertools.responsive.resolveItemsPerPage
import com.raltevo.android.vhbuildertools.sizeguides.SizeGuideDetailsDestination
import com.raltevo.android.vhbuildertools.sizeguides.SizeGuidesContent
import com.raltevo.android.vhbuildertools.sizeguides.SizeGuidesTopBar
import com.raltevo.android.vhbuildertools.sizeguides.SizeGuidesViewModel
import com.raltevo.android.vhbuildertools.sizeguidesmodel.SizeGuide
import com.raltevo.android.vhbuildertools.sizeguidesmodel.SizeGuidesUiState
import com.raltevo.android.vhbuildertools.snackbar.SnackbarColors
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCalls
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostEngine
import com.ramcosta.composedestinations.spec.NavHostGraphSpec
import com.ramcosta.composedestinations.spec.Route
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.math.ceil
import uk.co.ralvavio.nbrownapp.account.feature.sizeguides.SizeGuidesActivity
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

@JvmField
var cachedStateHolder: StateHolder? = null

/**
 * Adapts a two-argument save function into a Compose Saver, passing the SaverScope receiver as the
 * first argument; the returned list is the saved form, and restore is cast unchecked to accept
 * that form.
 */
@Suppress("UNCHECKED_CAST")
fun buildListSaver(save: (SaverScope, Any) -> List<Any?>, restore: (List<Any?>) -> Any?): Saver<Any, Any> {
    return Saver(
        save = { value -> save(this, value) },
        restore = restore as (Any) -> Any?,
    )
}

/**
 * Opens the system notification-settings screen for this app; the package name and uid extras
 * identify which app the screen shows.
 */
fun openNotificationSettings(activity: android.app.Activity) {
    val intent =
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

            // NEW_TASK lets the settings screen start as its own task rather than on this
            // activity's back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            putExtra(Settings.EXTRA_APP_PACKAGE, activity.applicationContext.packageName)
            putExtra("app_uid", activity.applicationInfo.uid)
        }
    activity.startActivity(intent)
}

/**
 * Reads one JSON value of any shape recursively: objects become mutable maps from name to value,
 * arrays become mutable lists, and scalars become Kotlin values, with JSON null as null. The
 * reader must be positioned at the start of a value, and it is left just after that value.
 */
fun JsonReader.readJsonValue(): Any? {
    return when (val token = peek()) {
        JsonReader.Token.BEGIN_OBJECT -> {
            beginObject()
            // Keys keep their order of arrival; a repeated key overwrites the earlier value.
            val obj = mutableMapOf<String, Any?>()
            while (hasNext()) {
                obj[nextName()] = readJsonValue()
            }
            endObject()
            obj
        }

        JsonReader.Token.BEGIN_ARRAY -> {
            beginArray()
            val arr = mutableListOf<Any?>()
            while (hasNext()) {
                arr.add(readJsonValue())
            }
            endArray()
            arr
        }

        JsonReader.Token.STRING -> {
            nextString()
        }

        // Tries progressively wider readers, moving to the next only when the previous one throws,
        // so each number gets the narrowest of Int, Long or Double that reads it; nextNumber is
        // the last resort.
        JsonReader.Token.NUMBER, JsonReader.Token.LONG -> {
            try {
                nextInt()
            } catch (_: Exception) {
                try {
                    nextLong()
                } catch (_: Exception) {
                    try {
                        nextDouble()
                    } catch (_: Exception) {
                        nextNumber()
                    }
                }
            }
        }

        JsonReader.Token.BOOLEAN -> {
            nextBoolean()
        }

        JsonReader.Token.NULL -> {
            nextNull()
            null
        }

        else -> {
            // Any token not handled above, such as an end token met where a value was expected,
            // stops reading with an exception.
            throw IllegalStateException("unknown token $token")
        }
    }
}

@Composable
fun currentResources(): Resources {
    // Reading the configuration makes the caller recompose when it changes.
    LocalConfiguration.current
    return LocalContext.current.resources
}

// Rotates the content around the z axis by the given number of degrees.
fun Modifier.applyScaleFraction(fraction: Float): Modifier {
    // A zero fraction returns the receiver unchanged, so no graphics layer is added.
    return if (fraction != 0f) this.graphicsLayer(rotationZ = fraction) else this
}

/**
 * Each edge is rounded on its own with Math.round, which rounds halves up: a left of 1.5 becomes 2
 * and a left of -1.5 becomes -1, so width can change by one pixel.
 */
fun Rect.roundToIntRect(): IntRect {
    return IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
}

/**
 * Forwards to the repository with false as the third argument; the Boolean result and the optional
 * onResult callback come straight from addToWishlist.
 */
fun addSkuToWishlist(
    repository: WishlistRepository,
    sku: Sku5,
    quantity: Int,
    onResult: ((Any?) -> Unit)? = null,
): Boolean {
    return repository.addToWishlist(sku, quantity, false, onResult)
}

fun setVisibleOrGone(view: View, visible: Boolean) {
    // GONE also removes the view from layout, unlike INVISIBLE, which keeps its space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Copies the characters from startIndex up to, but not including, endIndex into destination,
 * starting at destinationOffset. A TextFieldCharSequence forwards to its underlying text; any
 * other sequence is copied one character at a time. destination must have room for endIndex -
 * startIndex characters after the offset.
 */
fun CharSequence.copyCharsTo(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    if (this is TextFieldCharSequence) {
        text.copyCharsTo(destination, destinationOffset, startIndex, endIndex)
    } else {
        var destinationIndex = destinationOffset
        for (index in startIndex until endIndex) {
            destination[destinationIndex] = this[index]
            destinationIndex++
        }
    }
}

/**
 * Walks up the tree, but only calls block for ancestors with the same traverseKey and the same
 * runtime class as this node. Returning false from block ends the walk through a non-local return;
 * returning true continues it.
 */
fun TraversableNode.traverseAncestors(block: (TraversableNode) -> Boolean) {
    visitAncestors(Nodes.Traversable) {
        val continueTraversal =
            if (traverseKey == it.traverseKey && areObjectsOfSameType(this, it)) block(it) else true
        if (!continueTraversal) return
    }
}

/**
 * Walks the subtree below this node and calls block only for nodes that match both traverseKey and
 * class. The other nodes are always descended into.
 */
fun TraversableNode.traverseDescendants(block: (TraversableNode) -> TraverseDescendantsAction) {
    visitSubtreeIf(Nodes.Traversable) {
        val action =
            if (traverseKey == it.traverseKey && areObjectsOfSameType(this, it)) {
                block(it)
            } else {
                TraverseDescendantsAction.ContinueTraversal
            }
        // CancelTraversal leaves the whole function at once.
        if (action == TraverseDescendantsAction.CancelTraversal) return
        // The Boolean returned here tells visitSubtreeIf whether to enter this node's children, so
        // SkipSubtreeAndContinueTraversal prunes only this branch.
        action != TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
    }
}

// Percent-encodes every byte except the unreserved URL characters.
fun String.urlEncode(): String {
    val builder = StringBuilder()
    // Works on the UTF-8 bytes, so a character outside ASCII yields several escapes: é becomes
    // %C3%A9.
    for (byte in encodeToByteArray()) {
        // Masking turns the signed byte into 0..255, so a byte of -61 is encoded as C3 rather than
        // as a negative number.
        val value = byte.toInt() and 0xff
        if (value in 'a'.code..'z'.code || value in 'A'.code..'Z'.code || value in '0'.code..'9'.code ||
            value == '-'.code || value == '.'.code || value == '_'.code || value == '~'.code
        ) {
            builder.append(value.toChar())
        } else {
            var hex = value.toString(16).uppercase(Locale.ROOT)
            // Pads single-digit hex so every escape has two digits: a newline, 0x0A, becomes %0A,
            // not %A.
            if (hex.length == 1) {
                hex = "0$hex"
            }
            builder.append("%$hex")
        }
    }
    return builder.toString()
}

/**
 * Header names are matched case-insensitively and the first match wins; with no such header the
 * result is null.
 */
fun List<HttpHeader>.contentType(): String? {
    return firstOrNull { it.name.equals("Content-Type", ignoreCase = true) }?.value
}

// XORs the remaining bytes of this buffer in place with the bytes of other, repeating other as needed.
fun ByteBuffer.xorInPlace(other: ByteBuffer) {
    // Slices give index 0 at each buffer's current position, so the absolute get and put below
    // neither read nor move either buffer's position.
    val target = slice()
    val key = other.slice()
    val keyLength = key.remaining()
    val length = target.remaining()
    for (index in 0 until length) {
        // The key index wraps with a modulo: with a 3-byte key, byte 4 of the target uses key byte
        // 1. An empty key makes the modulo divide by zero and throw as soon as the target has any
        // bytes.
        target.put(index, (target.get(index).toInt() xor key.get(index % keyLength).toInt()).toByte())
    }
}

// Maps an ordinal to its 1-based value, falling back to the first value.
fun valueForOrdinal(ordinal: Int): Int {
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        // Ordinal 0 gives 1 and ordinal 5 gives 6; any ordinal outside 0..5, such as -1 or 6,
        // falls through to 1.
        if (value - 1 == ordinal) {
            return value
        }
    }
    return 1
}

@Composable
fun EligibilityChoiceScreen(uiState: EligibilityUiState, onEvent: (EligibilityChoiceEvent) -> Unit) {
    // Fills the whole screen; the top bar reads the same uiState as the content, and the
    // scaffold's padding is passed on so content is not drawn under the bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EligibilityChoiceTopBar(uiState) },
    ) { contentPadding ->
        EligibilityChoiceContent(uiState, onEvent, contentPadding)
    }
}

/**
 * Collects the view model's state and forwards every UI event to the view model together with the
 * current analytics tracker and the navigator. It also records a screen view, makes back navigate
 * up, and handles the exit bottom-sheet result.
 */
@Composable
fun EligibilityChoiceRoute(
    navigator: DestinationsNavigator,
    viewModel: EligibilityViewModel = hiltViewModel(),
    exitBottomSheetResultRecipient: ResultRecipient<*, Boolean>,
) {
    val uiState by viewModel.uiState.collectAsState()
    val analyticsTracker = LocalAnalyticsTracker.current
    EligibilityChoiceScreen(
        uiState = uiState,
        onEvent = { event -> viewModel.onEvent(event, analyticsTracker, navigator) },
    )
    TrackScreenView(CreditScreen.ELIGIBILITY_CHOICE)
    BackHandler { navigator.navigateUp() }
    HandleExitBottomSheetResult(exitBottomSheetResultRecipient)
}

/**
 * Draws the content of every state that is fading in or out, stacked in one Box, each at an alpha
 * driven by the transition. Example: from A to target B, the visible list goes from [A] to [A, B];
 * A fades to 0 and B to 1, and once current equals target the list shrinks back to [B]. contentKey
 * decides when a new target replaces an entry instead of being added.
 */
@Composable
fun <T> TransitionCrossfade(
    transition: Transition<T>,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit,
) {
    // Holds the states now being drawn, in drawing order; it starts with the transition's current
    // state, so the first frame shows it without fading.
    val currentlyVisible = remember { mutableStateListOf<T>().apply { add(transition.currentState) } }
    // Caches one composable lambda per visible state. A target state missing from this map
    // triggers the rebuild below.
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
    if (transition.currentState == transition.targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.targetState) {
            // The transition has settled: keep only the target state.
            currentlyVisible.removeAll { it != transition.targetState }
            // Clearing the map forces the rebuild below on this same pass, so the lambdas match
            // the trimmed list.
            contentMap.clear()
        }
    }
    if (!contentMap.contains(transition.targetState)) {
        // An entry whose key matches the new target is replaced in place, which keeps its slot and
        // composition key instead of stacking a duplicate.
        val replacementIndex = currentlyVisible.indexOfFirst {
            contentKey(it) == contentKey(transition.targetState)
        }
        if (replacementIndex == -1) {
            currentlyVisible.add(transition.targetState)
        } else {
            currentlyVisible[replacementIndex] = transition.targetState
        }
        contentMap.clear()
        for (index in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[index]
            contentMap[stateForContent] = {
                val alpha by transition.animateFloat(transitionSpec = { animationSpec }) {
                    // Each layer's target alpha is 1 only when the transition's state is its own
                    // state, so exactly one layer fades toward full opacity.
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }
    Box(modifier) {
        for (index in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[index]
            // Keying by contentKey keeps each layer's composition and state when the list changes
            // around it.
            key(contentKey(stateForContent)) {
                contentMap[stateForContent]?.invoke()
            }
        }
    }
}

@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit,
) {
    // Creates the transition from targetState; contentKey is left at its default, so each distinct
    // state counts as new content.
    val transition = updateTransition(targetState, label)
    TransitionCrossfade(transition, modifier, animationSpec, content = content)
}

/**
 * Builds a Density from this context's display density and font scale. forScale supplies a
 * nonlinear font-scale converter, and a linear one is used when it returns null.
 */
public fun Context.createDensity(): Density {
    val fontScale = resources.configuration.fontScale
    val density = resources.displayMetrics.density
    return DensityWithConverter(
        density = density,
        fontScale = fontScale,
        converter = FontScaleConverterFactory.forScale(fontScale)
            ?: LinearFontScaleConverter(fontScale),
    )
}

/**
 * Sets up a navigation host for the given graph. The graph is registered against navController
 * before the host is built, and the host's builder then adds every destination and nested graph.
 * Manual composable calls are built once from the builder lambda and shared with every level of
 * the recursion.
 */
@Composable
fun AppNavHost(
    navGraph: NavHostGraphSpec,
    modifier: Modifier = Modifier,
    start: Direction = navGraph.defaultStartDirection,
    defaultTransitions: NavHostAnimatedDestinationStyle = navGraph.defaultTransitions,
    engine: NavHostEngine = rememberNavHostEngine(),
    navController: NavHostController = engine.rememberNavController(),
    dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<*>.() -> Unit = {},
    manualComposableCallsBuilder: ManualComposableCallsBuilder.() -> Unit = {},
) {
    RegisterNavGraph(navGraph, navController)
    engine.NavHost(
        modifier = modifier,
        route = navGraph.route,
        start = start,
        defaultTransitions = defaultTransitions,
        navController = navController,
        builder = {
            addNavGraphDestinations(
                engine,
                navGraph,
                navController,
                dependenciesContainerBuilder,
                ManualComposableCallsBuilder(navGraph).apply(manualComposableCallsBuilder).build(),
            )
        },
    )
}

fun dpOffset(x: Dp, y: Dp): DpOffset {
    return DpOffset(x, y)
}

fun dpSize(width: Dp, height: Dp): DpSize {
    return DpSize(width, height)
}

/**
 * Shows a padded error alert with a title and description, and sends one analytics screen event
 * that carries the same description text.
 */
@Composable
fun shouldShowContent() {
    val analyticsTracker = LocalAnalyticsTracker.current
    Alert(
        type = AlertType.ERROR,
        modifier = Modifier.padding(horizontal = 16.dp),
        title = { Text(text = stringResource(id = R.string.credit_step_2_error_title)) },
        message = { Text(text = stringResource(id = R.string.credit_step_2_error_desc)) },
    )
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect.
    val errorDescription = stringResource(id = R.string.credit_step_2_error_desc)
    // The Unit key runs the tracking once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsTracker.track(
            ScreenEvent("eligibilityChoice", errorDescription),
        )
    }
}

/**
 * Registers the route table for this nav controller, unless an entry already exists, and removes
 * the entry when the controller leaves composition or changes.
 */
@Composable
fun RegisterNavGraph(navGraph: NavHostGraphSpec, navController: NavHostController) {
    // The registry is looked up by nav controller, so each controller keeps its own route table.
    val registries = NavGraphRegistry.registries
    if (!registries.containsKey(navController)) {
        val routes = LinkedHashSet<String>()
        val allRoutes = ArrayList<Route>()
        collectAllRoutes(navGraph, allRoutes)
        for (route in allRoutes) {
            // LinkedHashSet.add returns false for a route seen before, so a graph with two
            // destinations on the same route string throws here, before anything is registered.
            if (!routes.add(route.route)) {
                throw IllegalStateException("Duplicate route found '${route.route}'. Routes must be unique!")
            }
        }
        val graphRoutes = NavGraphRoutes()
        graphRoutes.addGraph(navGraph)
        registries[navController] = graphRoutes
    }
    // Keyed on navController, so a new controller disposes the old effect and removes the old
    // entry.
    DisposableEffect(navController) {
        onDispose { registries.remove(navController) }
    }
}

/**
 * Builds the rect from a top-left corner and a size: offset (10, 20) with size (30, 40) gives left
 * 10, top 20, right 40, bottom 60.
 */
inline fun IntRect(offset: IntOffset, size: IntSize): IntRect {
    val left = offset.x
    val top = offset.y
    return IntRect(left, top, left + size.width, top + size.height)
}

@Composable
fun showSnackbarIfNeeded(hostState: SnackbarHostState) {
    // Sets the snackbar text color for the hosted snackbars through the ambient text style.
    ProvideTextStyle(value = TextStyle(color = SnackbarColors.text)) {
        SnackbarHost(hostState = hostState)
    }
}

/**
 * Renders one pagination indicator per page in a horizontal row whose whole content is read out as
 * a single accessibility description. Nothing is drawn when the label is empty text, or when the
 * scroll condition below is not met.
 */
@Composable
fun showOffersRow(
    uiModel: PaginationUiModel,
    color: Color,
    componentState: ComponentState,
    onEventSent: (UiEvent) -> Unit,
    breakpointIndex: Int,
    modifier: Modifier = Modifier,
) {
    val itemsPerPage = resolveItemsPerPage(breakpointIndex, componentState.columnCounts)
    // Rounds up so a partial page still counts: 10 items at 4 per page give 3 pages.
    val pageCount = ceil(componentState.itemCount.toDouble() / itemsPerPage.toDouble()).toInt()
    val lastIndex = (uiModel.spacings?.size ?: 0) - 1
    val spacings = uiModel.spacings
    // Clamps the breakpoint to the spacing list: with 3 spacings, breakpoint 5 uses index 2, and
    // with no spacings index 0 is used. The same index also selects the arrangement and the
    // alignment.
    val index = if (breakpointIndex <= lastIndex) {
        breakpointIndex
    } else if (!spacings.isNullOrEmpty()) {
        spacings.size - 1
    } else {
        0
    }
    val labels: List<String> = when (val label = uiModel.label) {
        is DynamicText -> when (label.type) {
            // Labels each page with its 1-based number, so 3 pages give "1", "2" and "3".
            DynamicTextType.OFFER_POSITION -> List(pageCount) { page -> (page + 1).toString() }
        }
        is StaticText -> List(pageCount) { label.text }
        is EmptyText -> return
    }
    val style = rememberPaginationStyle(
        uiModel.styles,
        uiModel.selectedStyles,
        color,
        componentState,
        breakpointIndex,
    ).value
    val spacing = spacings?.getOrNull(index)?.base as Spacing?
    val boxStyle = resolveBoxStyle(style, spacing, uiModel.styles, componentState.sizeClass, uiModel.borderWidth)
    // Shows the row only when the page reached by scrolling, plus one, meets minimumItemCount:
    // first visible item 5 at 4 per page gives ceil(1.25) + 1 = 3.
    if (ceil(componentState.firstVisibleItemIndex.toDouble() / itemsPerPage.toDouble()) + 1 >= uiModel.minimumItemCount) {
        LazyRow(
            modifier = modifier
                .then(boxStyleModifier(boxStyle, componentState.sizeClass))
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the children's semantics and exposes only this
                    // description.
                    paginationDescription(uiModel, componentState, itemsPerPage, pageCount)
                },
            horizontalArrangement = uiModel.arrangements[index].base as Arrangement.Horizontal,
            verticalAlignment = uiModel.alignments[index].base as Alignment.Vertical,
        ) {
            items(pageCount) { page ->
                PaginationIndicatorItem(
                    uiModel.indicator,
                    color,
                    labels,
                    page,
                    componentState,
                    onEventSent,
                    breakpointIndex,
                )
            }
        }
    }
}

/**
 * Lays out the size-guides top bar and content; the top bar only receives the back callback, and
 * the content receives the state, the item and retry callbacks, and the scaffold padding.
 */
@Composable
fun SizeGuidesScreen(
    uiState: SizeGuidesUiState,
    onBackClick: () -> Unit,
    onSizeGuideClick: (SizeGuide) -> Unit,
    onErrorTryAgainClick: () -> Unit,
) {
    Scaffold(
        topBar = { SizeGuidesTopBar(onBackClick) },
    ) { contentPadding ->
        SizeGuidesContent(uiState, onSizeGuideClick, onErrorTryAgainClick, contentPadding)
    }
}

/**
 * Wires the size-guides screen: back finishes the hosting activity, picking a guide navigates to
 * its details destination, and retry asks the view model to load again.
 */
@Composable
fun SizeGuidesRoute(
    navigator: DestinationsNavigator,
    viewModel: SizeGuidesViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // The cast requires this route to be hosted directly in SizeGuidesActivity; any other context
    // throws ClassCastException.
    val activity = LocalContext.current as SizeGuidesActivity
    SizeGuidesScreen(
        uiState = uiState,
        onBackClick = activity::finish,
        onSizeGuideClick = { sizeGuide -> navigator.navigate(SizeGuideDetailsDestination(sizeGuide)) },
        onErrorTryAgainClick = viewModel::loadSizeGuides,
    )
}

@Composable
fun ButtonUiComponent(
    uiModel: ButtonUiModel,
    color: Color,
    breakpointIndex: Int,
    componentState: ComponentState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clicks are turned into the model's click event for the current component state and sent
    // through onEventSent.
    BaseButton(
        uiModel,
        color,
        breakpointIndex,
        componentState,
        onEventSent,
        onClick = { onEventSent(uiModel.clickEvent(componentState)) },
        modifier = modifier,
    )
}

@Suppress("UNUSED_PARAMETER")
fun logFormatted(
    args: Array<Any?>,
    argCount: Int,
    format: String,
    formatDescription: String,
    logger: Logger.Companion,
    tag: Logger.Tag,
    level: Log.Level,
) {
    // copyOf(argCount) cuts args to argCount entries, or pads them with nulls, before formatting;
    // String.format uses the default locale.
    val message = String.format(format, *args.copyOf(argCount))
    logger.log(tag, level, message)
}

/**
 * Draws one page indicator, a styled box holding this page's label as text, or an empty box when
 * the label is blank.
 */
@Composable
fun PaginationIndicatorItem(
    uiModel: PaginationIndicatorUiModel,
    color: Color,
    labels: List<String>,
    page: Int,
    componentState: ComponentState,
    onEventSent: (UiEvent) -> Unit,
    breakpointIndex: Int,
    modifier: Modifier = Modifier,
) {
    val lastIndex = (uiModel.spacings?.size ?: 0) - 1
    val spacings = uiModel.spacings
    // Same clamping as in showOffersRow, applied to the indicator's own spacing list; it also
    // indexes the alignments.
    val index = if (breakpointIndex <= lastIndex) {
        breakpointIndex
    } else if (!spacings.isNullOrEmpty()) {
        spacings.size - 1
    } else {
        0
    }
    val spacing = spacings?.getOrNull(index)?.base as Spacing?
    val style = rememberPaginationStyle(
        uiModel.styles,
        uiModel.selectedStyles,
        color,
        componentState,
        breakpointIndex,
    ).value
    val boxStyle = resolveBoxStyle(style, spacing, uiModel.styles, componentState.sizeClass, uiModel.borderWidth)
    Box(
        modifier = modifier
            .then(boxStyleModifier(boxStyle, componentState.sizeClass))
            .semantics(mergeDescendants = true) {},
        contentAlignment = uiModel.alignments[index].base as Alignment,
    ) {
        if (labels[page].isNotEmpty()) {
            val textModel: BasicTextUiModel = uiModel.text
            // Replaces the text at every breakpoint with this page's label while keeping the
            // small-to-extra-large overrides, so one text model serves all pages.
            val styling = textModel.styling.map { value ->
                val textStyling = value.base as TextStyling
                ResponsiveValue(
                    textStyling.copy(text = StaticText(labels[page])),
                    value.small,
                    value.medium,
                    value.large,
                    value.extraLarge,
                )
            }
            // The content description is cleared, so this text carries no description of its own.
            BasicTextComponent(
                textModel.copy(contentDescription = null, styling = styling),
                breakpointIndex,
                color,
                componentState,
                TextInteractions(),
                onEventSent,
            )
        }
    }
}

/**
 * Adds every destination of navGraph and then each nested graph, recursing for nested graphs. An
 * animation from manualComposableCalls for a route takes precedence over the destination's own
 * style or the graph's default transitions.
 */
fun NavGraphBuilder.addNavGraphDestinations(
    engine: NavHostEngine,
    navGraph: NavGraphSpec,
    navController: NavHostController,
    dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<*>.() -> Unit,
    manualComposableCalls: ManualComposableCalls,
) {
    val manualAnimations = manualComposableCalls.manualAnimations
    for (destination in navGraph.destinations) {
        val style = manualAnimations[destination.route] ?: destination.style
        // The style is the receiver, so the style's own addComposable decides how the destination
        // is added.
        with(style) {
            addComposable(destination, navController, dependenciesContainerBuilder, manualComposableCalls)
        }
    }
    for (nestedGraph in navGraph.nestedNavGraphs) {
        // Defined once and passed to either navigation call, so nested graphs are built the same
        // way with or without transitions.
        val builder: NavGraphBuilder.() -> Unit = {
            addNavGraphDestinations(
                engine,
                nestedGraph,
                navController,
                dependenciesContainerBuilder,
                manualComposableCalls,
            )
        }
        val transitions = manualAnimations[nestedGraph.route] ?: nestedGraph.defaultTransitions
        if (transitions != null) {
            navigation(
                startDestination = nestedGraph.startRoute.route,
                route = nestedGraph.route,
                arguments = nestedGraph.arguments,
                deepLinks = deepLinksFor(nestedGraph, manualComposableCalls),
                enterTransition = transitions.enterTransition,
                exitTransition = transitions.exitTransition,
                popEnterTransition = transitions.popEnterTransition,
                popExitTransition = transitions.popExitTransition,
                sizeTransform = null,
                builder = builder,
            )
            // Skips the call without transitions below; a nested graph with no transitions from
            // either source gets null for all four.
            continue
        }
        navigation(
            startDestination = nestedGraph.startRoute.route,
            route = nestedGraph.route,
            arguments = nestedGraph.arguments,
            deepLinks = deepLinksFor(nestedGraph, manualComposableCalls),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            builder = builder,
        )
    }
}

/**
 * Starts the decay at 0, so the result is the distance the fling travels with this velocity,
 * signed like the velocity.
 */
fun DecayAnimationSpec<Float>.targetOffset(initialVelocity: Float): Float {
    return calculateTargetValue(Float.VectorConverter, 0f, initialVelocity)
}

fun dpToPx(dp: Int): Int {
    // Uses the system display density, not a context's, and truncates toward zero: 10 dp at
    // density 2.625 gives 26.25, so 26.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Returns the closest ancestor whose traverseKey equals key, of any class, or null if none
 * matches.
 */
fun DelegatableNode.findNearestAncestor(key: Any?): TraversableNode? {
    visitAncestors(Nodes.Traversable) {
        if (key == it.traverseKey) {
            return it
        }
    }
    return null
}

/**
 * Unlike findNearestAncestor, it also requires the ancestor to have the same runtime class as this
 * node.
 */
fun TraversableNode.findNearestAncestorOfSameType(): TraversableNode? {
    visitAncestors(Nodes.Traversable) {
        if (traverseKey == it.traverseKey && areObjectsOfSameType(this, it)) {
            return it
        }
    }
    return null
}

/**
 * True when any annotation is a LinkAnnotation whose range overlaps the text; a null annotation
 * list means no links.
 */
fun AnnotatedString.hasLinks(): Boolean {
    val length = text.length
    val ranges = annotations ?: return false
    for (index in 0 until ranges.size) {
        val range = ranges[index]
        if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
            return true
        }
    }
    return false
}

fun DrawModifierNode.invalidateDraw() {
    // On a node that is not attached this does nothing, so the layer is not invalidated.
    if (node.isAttached) {
        requireCoordinator(Nodes.Any).invalidateLayer()
    }
}

fun LayoutModifierNode.invalidateMeasurement() {
    // There is no attach check here, unlike invalidateDraw.
    requireLayoutNode().invalidateMeasurements()
}
