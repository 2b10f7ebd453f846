/*
 * Compose screens for choosing a collection point, where a bottom sheet connects a
 * CollectionPointViewModel to a content layout that holds no state of its own. The ViewModel's
 * uiState decides what is drawn, and user actions go back to it as method references. The map and
 * confirm callbacks pass through from the caller unchanged. When the state asks for location
 * access, a permission step checks the current grant, then either launches the system request or
 * reports a permanent refusal, and reports the result through one of three callbacks. One-off
 * messages from the ViewModel's event flow are shown by a collector tied to the lifecycle.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.bottomsheet.VhbBottomSheet
import com.raltevo.android.vhbuildertools.common.GenericError
import com.raltevo.android.vhbuildertools.events.EventFlow
import com.raltevo.android.vhbuildertools.events.SingleEvent
import com.raltevo.android.vhbuildertools.strings.R
import com.raltevo.android.vhbuildertools.ui.CollectionDetailsFooter
import com.raltevo.android.vhbuildertools.ui.VhbElectronicButton
import com.raltevo.android.vhbuildertools.utils.currentResources
import kotlinx.coroutines.flow.collectLatest

/**
 * All values come from uiState and collectionDetails, and all actions leave through callbacks, so
 * this layout keeps no state of its own.
 */
@Composable
fun CollectionPointContent(
    uiState: ChangeCollectionPointUiState,
    collectionDetails: String,
    messages: EventFlow<SingleEvent>,
    onPostcodeFieldChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    onMyLocationClick: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onLocationPermissionAlwaysDenied: () -> Unit,
    onOptionSelected: (String) -> Unit,
    onShowMoreClick: () -> Unit,
    onMapAndOpeningTimesClick: (String) -> Unit,
    onConfirmCollectionPointClick: () -> Unit
) {
    Box {
        Column {
            // weight(1F) gives the list the height left after the footer is measured, so the
            // footer stays below the scrolling results instead of being pushed off screen.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                collectionPointBody(
                    uiState = uiState,
                    onPostcodeFieldChange = onPostcodeFieldChange,
                    onSearchClick = onSearchClick,
                    onMyLocationClick = onMyLocationClick,
                    onShowMoreClick = onShowMoreClick,
                    onMapAndOpeningTimesClick = onMapAndOpeningTimesClick,
                    onOptionSelected = onOptionSelected,
                )
            }
            // The confirm footer is shown only when uiState holds at least one collection point;
            // an empty list leaves nothing to confirm.
            if (uiState.collectionPoints.isNotEmpty()) {
                CollectionDetailsFooter(
                    collectionDetails,
                    onConfirmCollectionPointClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
                )
            }
        }
        // This composable draws nothing itself, and leaving composition when the flag turns false
        // disposes its launcher and effect.
        if (uiState.isRequestLocationPermission) {
            RequestLocationPermission(
                isFirstTimeRequest = uiState.isFirstTimeRequestLocationPermission,
                onGranted = onLocationPermissionGranted,
                onDenied = onLocationPermissionDenied,
                onAlwaysDenied = onLocationPermissionAlwaysDenied
            )
        }
        // Being later inside the Box, the error is layered over the list rather than taking space
        // in it.
        if (uiState.showError) {
            GenericError()
        }
    }
    // Kept outside the Box, so message collection does not depend on which overlays are shown and
    // lasts as long as this content is composed.
    ObserveMessages(
        context = LocalContext.current,
        messages = messages,
    )
}

@Composable
fun CollectionDetailsSection(
    viewModel: CollectionPointViewModel,
    collectionDetails: String,
    onConfirmCollectionPointClick: () -> Unit,
    onMapAndOpeningTimesClick: (String) -> Unit
) {
    // collectAsState recomposes the sheet each time the ViewModel emits a new state.
    val state by viewModel.uiState.collectAsState()

    VhbBottomSheet(
        title = stringResource(R.string.find_a_collection_point)
    ) {
        when {
            else -> {
                // Search, location, selection and show-more actions go to the ViewModel, while map
                // and confirm clicks pass straight through to the caller.
                CollectionPointContent(
                    uiState = state,
                    collectionDetails = collectionDetails,
                    messages = viewModel.events,
                    onPostcodeFieldChange = viewModel::onPostcodeFieldChange,
                    onSearchClick = viewModel::findCollectionPoint,
                    onMyLocationClick = viewModel::onMyLocationClick,
                    onLocationPermissionGranted = viewModel::onLocationPermissionGranted,
                    onLocationPermissionDenied = viewModel::onLocationPermissionDenied,
                    onLocationPermissionAlwaysDenied = viewModel::onLocationPermissionAlwaysDenied,
                    onOptionSelected = viewModel::onLocationSelectionChange,
                    onShowMoreClick = viewModel::onShowMoreClick,
                    onMapAndOpeningTimesClick = onMapAndOpeningTimesClick,
                    onConfirmCollectionPointClick = onConfirmCollectionPointClick
                )
            }
        }
    }
}


@Composable
fun MaskedErrorSection(
    message: String,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the masked message whatever row width the dismiss button leaves,
            // with 8dp between the two.
            GlaMasker(
                modifier = Modifier.weight(1f),
                content = {
                    ResultTextComposable(
                        message = message,
                    )
                }
            )
            VhbElectronicButton(onDismiss)
        }
    }
}

/**
 * Chooses one of three paths in order: already granted, ask now, or treat as permanently refused.
 * For example, with isFirstTimeRequest false and no rationale to show, onAlwaysDenied is called
 * and no dialog appears.
 */
@Composable
fun RequestLocationPermission(
    isFirstTimeRequest: Boolean,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onAlwaysDenied: () -> Unit
) {
    val context = LocalContext.current
    // Null when the composition's context is not an Activity.
    val activity = LocalContext.current as? Activity

    val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
    // Only fine location counts as granted here, although the request below asks for both fine and
    // coarse.
    val hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    // Rationale can only be queried from an Activity, so without one this falls back to false, and
    // a non-first request then goes to onAlwaysDenied.
    val shouldShowRationale = activity?.let {
        ActivityCompat.shouldShowRequestPermissionRationale(it, permission)
    } ?: false
    val permissions = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )
    when {
        // This is called during composition, so onGranted runs again on every recomposition while
        // isRequestLocationPermission stays true.
        hasPermission -> onGranted()
        isFirstTimeRequest ||
                shouldShowRationale -> {
            // request permission
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions(),
                onResult = { resultMap ->
                    when {
                        // Every requested permission must be granted. For example, fine denied
                        // with coarse granted calls onDenied. An empty map counts as granted,
                        // because all is true when there are no entries.
                        resultMap.all { it.value } -> onGranted()
                        else -> onDenied()
                    }
                }
            )

            // The constant key starts the request once when this branch enters composition, not on
            // each recomposition. It runs again only if the branch leaves composition and comes
            // back.
            LaunchedEffect(null) {
                launcher.launch(permissions)
            }
        }

        else -> onAlwaysDenied()
    }
}

@Composable
fun ObserveMessages(
    context: Context,
    messages: EventFlow<SingleEvent>,
) {
    val resources = currentResources()
    // Remembered per context and resources, so the observer lambda is rebuilt only when one of
    // them changes.
    val messageObserver: suspend (SingleEvent) -> Unit = remember(context, resources) {
        { message -> showMessage(context, resources, message) }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val minActiveState = Lifecycle.State.STARTED
    // Collects messages only while the lifecycle is at least STARTED.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            // collectLatest cancels a showMessage that is still running when a newer message
            // arrives. repeatOnLifecycle restarts this collection each time the lifecycle returns
            // to STARTED.
            messages.collectLatest(messageObserver)
        }
    }
}
