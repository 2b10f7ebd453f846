/*
 * Groups the navigation controller, coroutine scope, window size and breakpoint that placement
 * rendering shares, and remembers one instance across recompositions. The back, next-offer and
 * offer-changed handlers all make the same single call on the controller.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.l

import com.raltevo.android.vhbuildertools.e4.g
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mz.x
import com.raltevo.android.vhbuildertools.uz.C
import com.raltevo.android.vhbuildertools.v7.b0

class RoktSdkState(
    val navController: b0,
    val coroutineScope: CoroutineScope,
    val windowSize: g,
    val breakpoint: Int
) {
    @Composable
    fun getCurrentDestination(): l? {
        return navController.E.x(null).value?.J
    }

    fun onBackClick() {
        navController.v()
    }

    fun onNextOffer() {
        navController.v()
    }

    fun onOfferChanged() {
        navController.v()
    }
}

@Composable
fun rememberRoktSdkState(
    windowSize: g,
    breakpoint: Int,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: b0 = C()
): RoktSdkState {
    // Rebuilt only when the controller, scope or window size changes; a new breakpoint on its own
    // keeps the earlier instance and its old breakpoint.
    return remember(navController, coroutineScope, windowSize) {
        RoktSdkState(
            navController,
            coroutineScope,
            windowSize,
            breakpoint
        )
    }
}
