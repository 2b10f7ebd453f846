/*
 * Shows a snackbar on a Scaffold for a preview state: a bag-limit message with an edit action, a
 * plain error message, or a moved-to-bag notice whose view action runs the navigate callback. Any
 * other state shows nothing.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import android.content.res.Resources
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.ScaffoldState

internal class ScaffoldSnackbarHandler(
    private val scaffoldState: ScaffoldState,
    private val resources: Resources,
    private val navigate: () -> Unit
) {
    /**
     * Suspends until the snackbar is dismissed or its action is pressed, so states passed in one
     * after another appear one at a time.
     */
    suspend fun handle(state: PreviewDataHolder) {
        when (state) {
            is ProductNameState -> {
                // The result is not checked, so pressing the edit action only dismisses the
                // snackbar.
                scaffoldState.snackbarHostState.showSnackbar(
                    resources.getString(StringRes.error_bag_limit_reached, state.productName),
                    resources.getString(StringRes.edit_bag),
                    SnackbarDuration.Long
                )
            }

            is ErrorMessageState -> {
                scaffoldState.snackbarHostState.showSnackbar(state.message, duration = SnackbarDuration.Long)
            }

            is MovedToBag -> {
                val result = scaffoldState.snackbarHostState.showSnackbar(
                    resources.getString(StringRes.moved_to_bag),
                    resources.getString(StringRes.view),
                    SnackbarDuration.Long
                )
                // Navigation runs only when the action is pressed, not on timeout or swipe
                // dismissal.
                if (result == SnackbarResult.ActionPerformed) {
                    navigate()
                }
            }
        }
    }
}
