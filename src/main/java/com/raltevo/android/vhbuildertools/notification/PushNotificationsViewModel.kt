package com.raltevo.android.vhbuildertools.notification

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The service is typed EvdeNorConfigurer, but the permission screen casts it to PushSetup, so the
 * bound implementation must be both.
 */
@HiltViewModel
class PushNotificationsViewModel @Inject constructor(
    val pushNotificationsService: PushSetup
) : ViewModel()
