package com.raltevo.android.vhbuildertools.onboarding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * Holds the services, brand and context the onboarding screen reads; notificationsDisabled is
 * written by the screen on every composition.
 */
class OnboardingViewModel(
    val pushNotificationsService: PushSetup,
    val remoteConfigService: RemoteConfigService,
    val brand: Brand,
    val context: Context
) : ViewModel() {

    // True when the notification permission has not been granted yet
    var notificationsDisabled = false

    /**
     * The system's answer to the notification permission request made from onboarding.
     */
    fun onNotificationSystemPermissionResult(activity: Activity, isGranted: Boolean) {
        notificationsDisabled = !isGranted
    }
}
