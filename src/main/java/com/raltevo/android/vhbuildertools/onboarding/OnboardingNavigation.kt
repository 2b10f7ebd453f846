package com.raltevo.android.vhbuildertools.onboarding

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.onboardingnav.NotificationPermissionRequestScreenDestination
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem

/**
 * Opens the notification permission page, drawn with the last item's image (the Notifications
 * page is the last one in onboarding.json).
 */
fun DestinationsNavigator.openNotifications(items: List<OnboardingItem>) {
    navigate(NotificationPermissionRequestScreenDestination(items.last().imagePath))
}

/**
 * Opens the Google consent page with the image of the item at index and the last item's image for
 * the permission page that may follow it.
 */
fun DestinationsNavigator.openConsent(items: List<OnboardingItem>, index: Int, shouldRequestNotificationPermission: Boolean) {
    TrackPageViewAction(this, items, index, shouldRequestNotificationPermission).invoke()
}
