/*
 * Hosts the SDK's Compose entry points. RoktScreen checks once whether the SDK is initialised,
 * wraps the caller's lambdas in callback and listener objects, and builds a Dagger component keyed
 * by execute id and plugin id. That component's view model factory is put in scope so a
 * RoktViewModel can be created, triggered and observed. Once the view state is Success, the app,
 * data, UI, SDK, plugin id, font and image providers are supplied as composition locals around
 * RoktLayout. RoktPlacement renders a component model for the current window size and breakpoint,
 * drawing children through DistributionComponent with a shared RoktSdkState, and interceptTap runs
 * a callback on each completed tap.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.n0.p3
import com.raltevo.android.vhbuildertools.w2.c
import com.raltevo.android.vhbuildertools.w2.n
import com.raltevo.android.vhbuildertools.w2.x0
import com.raltevo.android.vhbuildertools.w2.z
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltevo.android.vhbuildertools.data.LocalDataProvider
import com.raltevo.android.vhbuildertools.image.LocalImageLoader
import com.raltevo.android.vhbuildertools.locals.LocalFontFamilyStore
import com.raltevo.android.vhbuildertools.locals.LocalPluginId
import com.raltevo.android.vhbuildertools.locals.LocalUiProvider
import com.raltevo.android.vhbuildertools.render.renderUiModel
import com.raltevo.android.vhbuildertools.screen.breakpointIndex
import com.raltevo.android.vhbuildertools.screen.isDarkModeEnabled
import com.raltevo.android.vhbuildertools.screen.rememberCustomTabLauncher
import com.raltevo.android.vhbuildertools.screen.windowSize
import com.raltevo.android.vhbuildertools.uievent.Success
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.utilities.FontFamilyStoreImpl
import com.raltevo.android.vhbuildertools.utilities.eventListenerKey
import com.raltevo.android.vhbuildertools.utilities.findActivity
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelFactoryProvider
import com.raltevo.android.vhbuildertools.viewmodel.daggerViewModel
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope

// Calls onTap when the pointer that went down is released, and keeps
// waiting for events while that pointer is still pressed.
private suspend fun c.awaitTap(
    pass: n,
    onTap: () -> Unit
) {
    val first = p3.c(this, pass) as z
    do {
        val event = (this as x0.a).a(pass)
        if (event.a[0].a == first.a && !event.a[0].d) {
            onTap()
        }
    } while (event.a.any { it.a == first.a && it.d })
}

private const val LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS = 1000L

@Composable
internal fun RoktPlacement(
    uiModel: Component,
    componentState: ResponsiveUiModel,
    closePlacement: Boolean,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onEventSent: (UiEvent) -> Unit,
) {
    if (!closePlacement) {
        val context = LocalContext.current

        // breakpointIndex receives the breakpoint values as a list in the map's iteration order.
        val sdkState = rememberRoktSdkState(
            windowSize = windowSize(findActivity(context)),
            breakpoint = breakpointIndex(findActivity(context), componentState.breakpoints.values.toList()),
            navController = navController
        )
        // These come from the remembered state, so while the nav controller, scope and window size
        // stay the same they hold the breakpoint captured when that state was built, not the one
        // just computed.
        val windowSize = sdkState.windowSize
        val breakpoint = sdkState.breakpoint

        renderUiModel(
            uiComponent = uiModel,
            breakpoint = breakpoint,
            windowSize = windowSize,
            componentState = componentState,
            modifier = modifier,
            content = { childModel, childModifier ->
                DistributionComponent(
                    childModel, sdkState.windowSize, sdkState.breakpoint,
                    sdkState, componentState,
                    onEventSent, childModifier
                )
            },
            onEventSent = onEventSent,
        )
    }
}

@Composable
fun RoktScreen(
    modifier: Modifier = Modifier,
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
    onEvent: (RoktEvent) -> Unit = {},
) {
    // Remembered without keys, so the check runs only on first composition; an SDK that
    // initialises later is not picked up by this instance, which then renders nothing.
    val isSdkInitialised = remember {
        Rokt.roktImplementation.isSdkInitialised()
    }

    if (isSdkInitialised) {
        // These objects are remembered without keys, so they keep calling the lambdas captured on
        // first composition; lambdas passed on later recompositions are not seen.
        val roktSdkCallback = remember {
            object : Rokt.RoktCallback {
                override fun onLoad() { onLoad.invoke() }
                override fun onUnload(reason: Rokt.UnloadReasons) { onUnload.invoke(reason) }
                override fun onShouldShowLoadingIndicator() { onShouldShowLoadingIndicator.invoke() }
                override fun onShouldHideLoadingIndicator() { onShouldHideLoadingIndicator.invoke() }
            }
        }

        val roktSdkEventListener = remember {
            object : RoktEventListener {
                override fun onEvent(event: RoktEvent) {
                    onEvent.invoke(event)
                }
            }
        }

        val roktSdkEventCallback = remember {
            object : Rokt.RoktEventCallback {
                override fun onEvent(eventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) {
                    // The event handler argument is dropped; only the event type reaches the
                    // caller.
                    onEventHandler(eventType)
                }
            }
        }

        // The key is the string concatenation of executeId and pluginId, so a null pluginId adds
        // the text "null": executeId "a" with pluginId null gives "anull". Only when pluginId is
        // null are the execute state bag and event listener registered with the shared repository.
        // The bag holds the callback through a WeakReference, so the remember above is what keeps
        // that callback reachable while this composable stays in composition.
        val sdkProvider = remember(executeId + pluginId) {
            if (pluginId == null) {
                Rokt.roktImplementation.appProvider.applicationStateRepository.addExecuteStateBag(
                    pageIdentifier = executeId,
                    viewName = viewName,
                    attributes = attributes,
                    callback = WeakReference(roktSdkCallback),
                    roktEventCallback = roktSdkEventCallback
                )

                // Register event listener
                Rokt.roktImplementation.appProvider.applicationStateRepository.addEventListener(
                    eventListenerKey(viewName),
                    roktSdkEventListener
                )
            }
            val appProvider = Rokt.roktImplementation.appProvider
            // The component gets an empty plugin id when pluginId is null, and the temp execute
            // lifecycle looked up by timeStampedViewName, or by an empty name when that is null.
            DaggerRoktSdkComponent.factory().create(
                appProvider,
                PartnerDataInfo(
                    executeId,
                    viewName,
                    attributes,
                    partnerAppConfigMode = partnerAppConfigMode
                ),
                pluginId ?: "",
                executeId,
                appProvider
                    .applicationStateRepository
                    .getTempExecuteLifecycle(timeStampedViewName ?: "")
            )
        }

        ViewModelFactoryProvider(sdkProvider.viewModelFactory) {
            // Without a ViewModelStoreOwner nothing is rendered and no view model call is made.
            if (LocalViewModelStoreOwner.current != null) {
                // The key joins executeId and pluginId in the same way as the component key, so
                // each execute and plugin pair gets its own view model within the store owner.
                val viewModel = daggerViewModel<RoktViewModel>(key = "$executeId$pluginId")
                val customTabLauncher = rememberCustomTabLauncher(
                    { viewModel.openCustomTab() },
                    { viewModel.closeCustomTab() }
                )
                val isDarkMode = isDarkModeEnabled(
                    partnerAppConfigMode?.colorMode
                )
                // Updated through the lambda handed to handleEffect and passed to RoktLayout as
                // isCustomTabOpen.
                var customTabOpened by remember { mutableStateOf(false) }

                val context = LocalContext.current
                // When sdkTriggered is false the view model is created but never triggered,
                // observed or rendered.
                if (sdkTriggered) {
                    // Keyed on isDarkMode, so a colour mode change calls onSdkTriggered again with
                    // the same plugin id and location.
                    LaunchedEffect(isDarkMode) {
                        viewModel.onSdkTriggered(pluginId, location, isDarkMode)
                    }

                    // Only a non-empty map is forwarded; the effect reruns whenever a different
                    // map is passed.
                    if (fulfillmentAttributes != null && fulfillmentAttributes.isNotEmpty()
                    ) {
                        LaunchedEffect(fulfillmentAttributes) {
                            viewModel.setFulfillmentAttributes(fulfillmentAttributes)
                        }
                    }

                    // Restarts only when viewModel.effect changes; handleEffect reports the custom
                    // tab open state back through the trailing lambda.
                    LaunchedEffect(viewModel.effect) {
                        viewModel.handleEffect(
                            context,
                            customTabLauncher,
                            executeId
                        ) { customTabOpened = it }
                    }

                    // Remembered inside this branch, so it survives recomposition but is recreated
                    // if sdkTriggered turns false and then true again.
                    val navController = rememberNavController()
                    // Lifecycle-aware collection, so with the default minimum state updates stop
                    // while the lifecycle is below STARTED.
                    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                    // Any state other than Success renders nothing here.
                    if (viewState is Success<*>) {
                        // Falls back to the plugin id of the loaded view state
                        val currentPluginId = pluginId
                            ?: ((viewState as? Success<*>)?.data as RoktSdkContract.SdkViewState?)?.pluginId
                            ?: ""
                        // The app, data and UI locals all receive the same appProvider. The font
                        // store cast throws ClassCastException if the view model's store is any
                        // other implementation.
                        CompositionLocalProvider(
                            LocalAppProvider provides Rokt.roktImplementation.appProvider,
                            LocalDataProvider provides Rokt.roktImplementation.appProvider,
                            LocalUiProvider provides Rokt.roktImplementation.appProvider,
                            LocalSdkProvider provides sdkProvider,
                            LocalPluginId provides currentPluginId,
                            LocalFontFamilyStore provides (viewModel.fontFamilyStore as FontFamilyStoreImpl),
                            LocalImageLoader provides Rokt.roktImplementation.imageLoader
                        ) {
                            RoktLayout(
                                modifier = modifier,
                                navController = navController,
                                viewState = viewState,
                                viewModel = viewModel,
                                isCustomTabOpen = customTabOpened
                            )
                        }

                        // Keyed on Unit, so onLoaded runs once each time the Success branch enters
                        // composition, not on every new Success value.
                        LaunchedEffect(Unit) {
                            viewModel.onLoaded()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns at once with no gesture handling when onTap is null. Otherwise, for every gesture, it
 * waits for a first down and then an up on the given pass. With the default Initial pass this
 * handler sees events before its children do.
 */
suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    onTap: (() -> Unit)? = null
) {
    coroutineScope {
        val tapAction = onTap ?: return@coroutineScope
        awaitEachGesture {
            awaitFirstDown(pass = pass)
            // A null result means the gesture was cancelled, for example when the up was consumed
            // or the pointer left the bounds, so no tap fires.
            if (waitForUpOrCancellation(pass = pass) != null) {
                tapAction()
            }
        }
    }
}
