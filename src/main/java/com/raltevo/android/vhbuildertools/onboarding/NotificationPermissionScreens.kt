/*
 * Shows the notification-permission onboarding step: an image on top and, below it, either a
 * prompt to enable notifications or a confirmation, chosen by whether the system permission is
 * granted. permissionScreen holds the state and callbacks and connects the permission launcher's
 * result to OnboardingViewModel. It passes plain values and lambdas to permissionContent, which
 * picks one of two stateless bottom blocks. Both the not-now and start-shopping buttons finish the
 * hosting activity.
 */
package com.raltevo.android.vhbuildertools.onboarding

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.permissions.rememberNotificationPermissionState
import com.raltevo.android.vhbuildertools.components.PrimaryButton
import com.raltevo.android.vhbuildertools.components.SecondaryButton
import com.raltevo.android.vhbuildertools.onboarding.R
import com.raltevo.android.vhbuildertools.permissionscreens.NotificationPermissionScreen
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup
import com.raltevo.android.vhbuildertools.util.contentHeight
import com.raltevo.android.vhbuildertools.util.drawableIdForPath
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
@Suppress("FunctionName")
@Composable
fun permissionScreen(
    viewModel: OnboardingViewModel = hiltViewModel(),
    imagePath: String
) {
    TrackScreen(NotificationPermissionScreen.INSTANCE)

    // Resolves to null when the context is not an Activity; the view model then never receives the
    // result, and continuing does nothing.
    val activity = LocalContext.current as? Activity
    // Holds Long.MAX_VALUE before any request, System.currentTimeMillis() when the enable button
    // is tapped, and 0 once a result arrives.
    val latch = remember { mutableLongStateOf(Long.MAX_VALUE) }
    // Keyed on activity and viewModel, so the callback given to the launcher is rebuilt if either
    // changes, while latch stays the same remembered state object.
    val onResult: (Boolean) -> Unit = remember(activity, viewModel) {
        {
                isGranted: Boolean ->
            if (activity != null) {
                viewModel.onNotificationSystemPermissionResult(activity, isGranted)
            }
            latch.longValue = 0L
        }
    }

    val launcher = rememberNotificationPermissionState(onResult)

    // Configure push notifications once the permission is granted
    if (launcher.status.isGranted) {
        (viewModel.pushNotificationsService as PushSetup).configure()
    }

    // Read from the same status as the check above, so the confirmation block appears in exactly
    // the compositions that reach configure().
    val notificationsEnabled: Boolean = launcher.status.isGranted

    // The timestamp is written before launching, so onResult's reset to 0 always comes after it.
    val onPermissionRequestClick = remember(launcher) {
        {
            latch.longValue = System.currentTimeMillis()
            launcher.launchPermissionRequest()
        }
    }

    // Shared by both the not-now and start-shopping buttons; with a null activity it does nothing.
    val onContinueClick = remember<() -> Unit>(activity) { { activity?.finish() } }

    permissionContent(
        imagePath = imagePath,
        notificationsEnabled = notificationsEnabled,
        onPermissionRequestClick = onPermissionRequestClick,
        onContinueClick = onContinueClick
    )
}

/**
 * The image has weight 1, so it fills whatever height the fixed-height bottom block leaves.
 */
@Composable
fun permissionContent(
    imagePath: String,
    notificationsEnabled: Boolean,
    onPermissionRequestClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // drawableIdForPath turns imagePath into a resource id; a null contentDescription makes
        // accessibility services skip the image.
        Image(
            painter = painterResource(drawableIdForPath(imagePath)),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f, fill = true),
            contentScale = ContentScale.Fit
        )

        if (!notificationsEnabled) {
            enableNotificationsContent(onPermissionRequestClick, onContinueClick)
        } else {
            notificationsEnabledContent(onContinueClick)
        }
    }
}

/**
 * Sized by contentHeight(): the title and description sit at the top, 12dp apart, and the weighted
 * Spacer pushes both buttons to the bottom.
 */
@Composable
fun enableNotificationsContent(
    onPermissionRequestClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .height(contentHeight())
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.enable_notifications),
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Text(
            text = stringResource(R.string.enable_notifications_description),
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.Gray,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Spacer(
            modifier = Modifier.weight(1.0f, fill = true)
        )
        // Uses the title string as the button label; a tap records the time and starts the system
        // request.
        PrimaryButton(
            text = stringResource(R.string.enable_notifications),
            modifier = Modifier.fillMaxWidth(),
            onClick = onPermissionRequestClick
        )
        SecondaryButton(
            text = stringResource(R.string.not_now),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinueClick
        )
    }
}

/**
 * Same height and text styling as the prompt but with a single button; Arrangement.Top adds no
 * gaps, so the two texts touch and the Spacer takes the remaining height.
 */
@Composable
fun notificationsEnabledContent(onContinueClick: () -> Unit) {
    Column(
        modifier = Modifier
            .height(contentHeight())
            .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.notifications_enabled),
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Text(
            text = stringResource(R.string.notifications_enabled_description),
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.Gray,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Spacer(
            modifier = Modifier.weight(1.0f, fill = true)
        )
        PrimaryButton(
            text = stringResource(R.string.start_shopping),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinueClick
        )
    }
}
