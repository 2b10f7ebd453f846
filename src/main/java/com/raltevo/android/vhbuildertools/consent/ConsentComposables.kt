/*
 * Shows the Google consent prompt: an image filling the top, then a title, a description and grant
 * and deny buttons that report true or false. ConsentScreen builds the click handler, ConsentImage
 * lays out the image and tracks the screen, and ConsentContent draws the text and buttons. The
 * handler writes the choice to shared preferences and analytics. It then either opens the
 * notification permission screen or finishes the activity with RESULT_OK, depending on
 * updatedGoogleConsent.
 */
package com.raltevo.android.vhbuildertools.consent

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.components.PrimaryButton
import com.raltevo.android.vhbuildertools.components.SecondaryButton
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.onboardingnav.NotificationPermissionRequestScreenDestination
import com.raltevo.android.vhbuildertools.onboarding.OnboardingStringIds
import com.raltevo.android.vhbuildertools.permissionscreens.GoogleConsentModeScreen
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.util.contentHeight
import com.raltevo.android.vhbuildertools.util.drawableIdForPath

@Composable
fun ConsentContent(onConsentClick: (Boolean) -> Unit) {
    // One value drives the top padding and the gap between children, and 6dp is added for the
    // bottom, giving 12dp on top and 18dp below.
    val spacerHeight = 12.dp
    // The fixed height from contentHeight() gives the weighted Spacer known bounds to stretch
    // within, and leaves the rest of the parent Column to the image above.
    Column(
        modifier = Modifier
            .height(contentHeight())
            .padding(
                top = spacerHeight,
                start = 16.dp,
                end = 16.dp,
                bottom = spacerHeight + 6.dp
            ),
        verticalArrangement = Arrangement.spacedBy(spacerHeight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(OnboardingStringIds.google_consent_title),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Text(
            text = stringResource(OnboardingStringIds.google_consent_description),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        // Pushes the buttons to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        // Grant reports true and deny, below, reports false; both go to the same handler.
        PrimaryButton(
            text = stringResource(OnboardingStringIds.google_consent_grant_button),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onConsentClick(true) }
        )
        SecondaryButton(
            text = stringResource(OnboardingStringIds.google_consent_deny_button),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onConsentClick(false) }
        )
    }
}

@Composable
fun ConsentScreen(
    navigator: DestinationsNavigator,
    viewModel: ConsentViewModel = hiltViewModel(),
    googleConsentImagePath: String,
    notificationPermissionImagePath: String,
    updatedGoogleConsent: Boolean
) {
    val context = LocalContext.current
    // The cast yields null when the context is not an Activity, and the setResult and finish calls
    // below are then skipped.
    val activity = context as? Activity

    // Recreated only when one of its inputs changes
    val onConsentClick = remember<(Boolean) -> Unit>(
        updatedGoogleConsent,
        viewModel,
        navigator,
        activity,
        notificationPermissionImagePath
    ) {
        { isGranted: Boolean ->
            // The choice is stored (MainActivity asks again only while "isGranted" is absent)
            // and handed to analytics; then the permission page follows, or onboarding ends.
            viewModel.sharedPrefService.putBoolean("isGranted", isGranted)
            viewModel.analyticsService.setConsent(isGranted)
            // True sends the user on to the notification permission page with its image path;
            // false ends the flow by closing the host activity.
            if (updatedGoogleConsent) {
                navigator.navigate(NotificationPermissionRequestScreenDestination(notificationPermissionImagePath))
            } else {
                // The result is set before finish so the launching caller receives RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    ConsentImage(
        imagePath = googleConsentImagePath,
        onConsentClick = onConsentClick
    )
}

@Composable
fun ConsentImage(imagePath: String, onConsentClick: (Boolean) -> Unit) {
    // Passes GoogleConsentModeScreen.INSTANCE to TrackScreen each time this layout composes.
    TrackScreen(GoogleConsentModeScreen.INSTANCE)
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // With weight(1f) the image gets whatever height ConsentContent's fixed height leaves, and
        // Fit scales it without cropping; a null description marks it as decorative for
        // accessibility.
        Image(
            painter = painterResource(drawableIdForPath(imagePath)),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentScale = ContentScale.Fit
        )
        ConsentContent(onConsentClick)
    }
}
