/*
 * Each branch suspends in showSnackbar until the snackbar is dismissed or its action is tapped, so
 * a caller that handles messages one after another shows them one at a time. Only a tapped action
 * produces an event.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult

/**
 * Shows a snackbar for each one-shot UI message and forwards the snackbar action as an event.
 */
suspend fun SnackbarEventHandler(
    event: ProductUiMessage,
    scaffoldState: ScaffoldState,
    resources: Resources,
    onEvent: (ProductViewEvent) -> Unit,
    baseUrl: String,
) {
    // Message types with no branch here show nothing.
    when (event) {
        is ItemAddedToBagMessage -> {
            // showSnackbar returns ActionPerformed only when the user taps the action label; a
            // timeout or swipe gives Dismissed.
            when (
                scaffoldState.snackbarHostState.showSnackbar(
                    message = resources.getString(StringRes.added_to_bag),
                    actionLabel = resources.getString(StringRes.view),
                    duration = SnackbarDuration.Long,
                )
            ) {
                // Tapping View after adding to the bag navigates to the bag.
                SnackbarResult.ActionPerformed -> onEvent(NavigateToBag)
                else -> Unit
            }
        }
        is ItemAddedToWishlistMessage -> {
            when (
                scaffoldState.snackbarHostState.showSnackbar(
                    message = resources.getString(StringRes.added_to_wishlist),
                    actionLabel = resources.getString(StringRes.view),
                    duration = SnackbarDuration.Long,
                )
            ) {
                // Tapping View after saving to the wishlist opens the wishlist.
                SnackbarResult.ActionPerformed -> onEvent(NavigateToWishlist)
                else -> Unit
            }
        }
        is AttestationError -> when (
            scaffoldState.snackbarHostState.showSnackbar(
                "${resources.getString(StringRes.error_attestation)}: $baseUrl",
                actionLabel = resources.getString(StringRes.open),
                duration = SnackbarDuration.Long,
            )
        ) {
            // The snackbar text has baseUrl appended after a colon, and tapping Open opens that
            // same URL.
            SnackbarResult.ActionPerformed -> onEvent(OpenUrl(baseUrl))
            else -> Unit
        }
        is ProductAddedEvent -> {
            // The bag-limit text is formatted with event.sku, and its edit action leads to the
            // bag, as the added-to-bag message does.
            when (
                scaffoldState.snackbarHostState.showSnackbar(
                    message = resources.getString(StringRes.error_bag_limit_reached, event.sku),
                    actionLabel = resources.getString(StringRes.edit_bag),
                    duration = SnackbarDuration.Long,
                )
            ) {
                SnackbarResult.ActionPerformed -> onEvent(NavigateToBag)
                else -> Unit
            }
        }
        is MessageEvent -> {
            // There is no action label here, so the result is ignored, but the call still waits
            // until the snackbar goes away.
            scaffoldState.snackbarHostState.showSnackbar(
                message = event.message,
                actionLabel = null,
                duration = SnackbarDuration.Long,
            )
        }
    }
}
