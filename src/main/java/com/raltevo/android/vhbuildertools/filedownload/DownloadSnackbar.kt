/*
 * Shows a snackbar for each TitleUriEvent collected from the flow while the lifecycle is at least
 * STARTED. The message includes the event's title and offers a view action. Tapping the action
 * sends an ACTION_VIEW intent for the event's URI, and a missing handler app is ignored.
 */
package com.raltevo.android.vhbuildertools.filedownload

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.raltevo.android.vhbuildertools.compose.currentResources
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun showDownloadSnackbar(
    filesStream: Flow<TitleUriEvent>,
    scaffoldState: ScaffoldState,
) {

    // This is null when the context is not an Activity, and events are then consumed without
    // showing anything.
    val activity = LocalContext.current as? Activity
        val resources = currentResources()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so a new filesStream or scaffoldState does not restart the collector.
        LaunchedEffect(Unit) {
            // Collection runs in the effect's scope, so it ends when the composable leaves composition
            launch(Dispatchers.Main.immediate) {
                // Collection pauses below STARTED and resumes when the lifecycle returns to it.
                filesStream.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                    activity ?: return@collect
                    // This suspends until the snackbar is dismissed or acted on, so events are
                    // shown one at a time.
                    val result = scaffoldState.snackbarHostState.showSnackbar(
                        resources.getString(
                            Strings.file_downloaded,
                            it.title
                        ),
                        resources.getString(Strings.view_file),
                        SnackbarDuration.Long
                    )

                    if (result == SnackbarResult.ActionPerformed) {
                        val viewFileIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = it.uri
                            // Lets the receiving app read the URI, which it may lack access to
                            // otherwise.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        try {
                            activity.startActivity(viewFileIntent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this file type.
                        }
                    }
            }
        }
    }
}
