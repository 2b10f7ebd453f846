/*
 * Routes each value emitted by a flow to a snackbar handler built from the scaffold state, app
 * resources and navigation callback, collecting only under the lifecycle condition set up below.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.LocalContext

@Composable
fun Flow<Any>.HandleScaffoldLifecycle(
	scaffoldState: ScaffoldState, 
	navigate: () -> Unit
) {
	val resources = LocalContext.current.resources
	val snackbarHandler = remember(scaffoldState, resources, navigate) { 
		ScaffoldSnackbarHandler(scaffoldState, resources, navigate)
	}
	val owner = LocalLifecycleOwner.current
	val state = Lifecycle.State.STARTED
	// Collects this flow into the handler while the owner is at least STARTED
	val lifecycleCollection = remember(owner, this, state, snackbarHandler) {
		// Each emission is cast to PreviewDataHolder, so a value of any other type throws
		// ClassCastException.
		StartLifecycleCollection(owner, this, state) { snackbarHandler.handle(it as PreviewDataHolder) }
	}
	// The effect restarts with a new collection whenever remember's keys produce a new instance.
	LaunchedEffect(Unit, lifecycleCollection) { lifecycleCollection.start(this) }
}
