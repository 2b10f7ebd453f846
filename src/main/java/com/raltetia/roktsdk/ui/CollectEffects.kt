/*
 * Turns the view model's effect stream into UI actions. Each effect closes the placement, starts
 * the bottom-sheet or overlay activity, or opens a URL. The result of opening a URL is reported
 * back through setEvent. This function returns only when the effect flow ends or the calling
 * coroutine is cancelled, so it should run in a coroutine tied to the screen's lifetime.
 */
package com.raltetia.roktsdk.ui

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.offers.InternalUrl
import com.raltevo.android.vhbuildertools.rokt.ExternalUrlOpener
import com.raltevo.android.vhbuildertools.uievent.UrlError
import com.raltevo.android.vhbuildertools.uievent.UrlOpenedSuccessfully
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun RoktViewModel.collectEffects(
    context: Context,
    customTabLauncher: ActivityResultLauncher<InternalUrl>,
    closePlacement: MutableState<Boolean>,
    executeId: String?
) {
    // Each effect is handled in the order it is emitted; collect() drives the flow and discards
    // the values because all work happens in onEach.
    effect.onEach { effect ->
        when (effect) {
            // Only flips the shared state to true; the composable observing closePlacement decides
            // what closing means.
            RoktSdkContract.Effect.ClosePlacement -> {
                closePlacement.value = true
            }
            is RoktSdkContract.Effect.OpenBottomSheetLayout -> {
                // The activity is held weakly; if it has already been released, nothing is started
                // and no event is reported.
                effect.activity.get()?.let { activity ->
                    BottomSheetActivity.startActivity(
                        activity = activity,
                        partnerData = effect.partnerDataInfo,
                        pluginId = effect.pluginId,
                        executeId = executeId
                    )
                }
            }
            is RoktSdkContract.Effect.OpenOverlayLayout -> {
                effect.activity.get()?.let { activity ->
                    OverlayActivity.startActivity(
                        activity = activity,
                        partnerData = effect.partnerDataInfo,
                        pluginId = effect.pluginId,
                        executeId = executeId
                    )
                }
            }
            is RoktSdkContract.Effect.OpenUrlExternal -> {
                // The success or failure callback reports the outcome, carrying moveToNextOffer so
                // the view model knows whether to advance after the URL is handled.
                ExternalUrlOpener.openUrl(
                    context = context,
                    url = effect.url,
                    onSuccess = {
                        setEvent(UrlOpenedSuccessfully(effect.moveToNextOffer))
                    },
                    onFailure = { urlError ->
                        setEvent(UrlError.withMoveToNextOffer(urlError, effect.moveToNextOffer))
                    }
                )
            }
            is RoktSdkContract.Effect.OpenUrlInternal -> {
                // Launching can throw when no activity can handle the intent; that case is turned
                // into a UrlError instead of crashing.
                try {
                    customTabLauncher.launch(
                        InternalUrl(
                            url = effect.url,
                            shouldMoveToNextOffer = effect.moveToNextOffer
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    setEvent(UrlError(e, effect.moveToNextOffer))
                }
            }
        }
    }.collect()
}
