/*
 * Renders the bottom-sheet placement in Compose and turns the view model's one-shot effects into
 * Android actions. invoke builds the view model and a custom-tab launcher, hands app-level
 * providers to descendants through composition locals, then collects the view state and the effect
 * flow. Effects either finish the activity or open a URL externally or in a custom tab, and each
 * outcome goes back to the view model as an event. Screen content is drawn only while the state is
 * Success, and entering that state sends a ResetEvent.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.content.ActivityNotFoundException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.raltevo.android.vhbuildertools.di.CoroutineScopes
import com.raltevo.android.vhbuildertools.di.DispatcherScopes
import com.raltevo.android.vhbuildertools.images.LocalImageLoader
import com.raltevo.android.vhbuildertools.locals.LocalSharedAppProvider
import com.raltevo.android.vhbuildertools.offers.InternalUrl
import com.raltevo.android.vhbuildertools.offers.isDarkModeEnabled
import com.raltevo.android.vhbuildertools.offers.rememberCustomTabLauncher
import com.raltevo.android.vhbuildertools.rokt.ExternalUrlOpener
import com.raltevo.android.vhbuildertools.rokt.FontFamilyStoreImpl
import com.raltevo.android.vhbuildertools.uievent.CustomTabClosed
import com.raltevo.android.vhbuildertools.uievent.ResetEvent
import com.raltevo.android.vhbuildertools.uievent.Success
import com.raltevo.android.vhbuildertools.uievent.UrlError
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.RoktSdkComponent
import com.raltetia.roktsdk.di.localSdkProvider
import com.raltetia.roktsdk.di.application.localAppProvider
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * Holds what the sheet needs from its host activity: partner config for the colour mode, the SDK
 * component and plugin id for the composition locals, and the activity for finishing and drawing
 * the screen.
 */
internal class BottomSheetActivityContent(
    private val partnerDataInfo: PartnerDataInfo,
    private val sdkProvider: RoktSdkComponent,
    private val pluginId: String,
    private val activity: BottomSheetActivity
) {
    @Composable
    operator fun invoke() {
        // Nothing is shown until a ViewModelStoreOwner is available
        if (LocalViewModelStoreOwner.current != null) {
            val viewModel: RoktViewModel = daggerViewModel()
            // The launcher reports a closed tab and launch failures back to the view model as
            // events, so it needs the view model created first.
            val customTabLauncher = rememberCustomTabLauncher(
                onTabClosed = {
                    viewModel.setEvent(CustomTabClosed(it))
                },
                onError = { urlError ->
                    viewModel.setEvent(urlError)
                }
            )
            val context = LocalContext.current
            val colorMode = partnerDataInfo.partnerAppConfigMode?.colorMode
            val isDarkMode = isDarkModeEnabled(colorMode)
            // Keyed on isDarkMode, so it runs on first composition and again each time the
            // resolved mode changes, keeping the view model's colour mode in step with the UI.
            LaunchedEffect(isDarkMode) { viewModel.colorModeEffect(isDarkMode) }
            // Everything composed inside this block, including ScreenContent, reads these values.
            // The font store is cast to FontFamilyStoreImpl, so any other implementation would
            // throw here.
            CompositionLocalProvider(
                localAppProvider provides Rokt.roktImplementation.appProvider,
                LocalSharedAppProvider provides Rokt.roktImplementation.appProvider,
                DispatcherScopes.IOScope provides Rokt.roktImplementation.appProvider,
                localSdkProvider provides sdkProvider,
                DispatcherScopes.DefaultScope provides pluginId,
                CoroutineScopes.AppScope provides (viewModel.fontFamilyStore as FontFamilyStoreImpl),
                LocalImageLoader provides Rokt.roktImplementation.imageLoader
            ) {
                val uiState by viewModel.viewState.collectAsStateWithLifecycle()
                val navController = rememberNavController()

                // LaunchedEffects & Event handling
                LaunchedEffect(viewModel.effect) {
                    // Effects are handled one at a time, in order, for as long as this effect
                    // stays composed. A new effect flow instance restarts the collection.
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            RoktSdkContract.Effect.ClosePlacement -> activity.finish()
                            is RoktSdkContract.Effect.OpenUrlExternal -> {
                                // Both callbacks pass the original effect back, so the view model
                                // knows which URL succeeded or failed.
                                ExternalUrlOpener.open(
                                    context = context,
                                    url = effect.url,
                                    onSuccess = { viewModel.onExternalUrlOpened(effect) },
                                    onError = { viewModel.onExternalUrlFailed(effect) }
                                )
                            }

                            is RoktSdkContract.Effect.OpenUrlInternal -> {
                                // If no activity can handle the tab, the launch throws. The error
                                // is turned into a UrlError that keeps moveToNextOffer, which
                                // matches the launcher's own onError path.
                                try {
                                    customTabLauncher.launch(InternalUrl(effect.url, effect.moveToNextOffer))
                                } catch (e: ActivityNotFoundException) {
                                    viewModel.setEvent(UrlError(e, effect.moveToNextOffer))
                                }
                            }
                        }
                    }
                }

                // Copying the state into a local lets it smart-cast to Success. Any other state
                // renders nothing inside the sheet.
                when (val state = uiState) {
                    is Success -> {
                        activity.ScreenContent(
                            viewState = state.model,
                            viewModel = viewModel,
                            navController = navController
                        )

                        // The Unit key fires once per entry into the Success branch. If the state
                        // leaves Success and later returns, the ResetEvent is sent again.
                        LaunchedEffect(Unit) {
                            viewModel.setEvent(ResetEvent)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
