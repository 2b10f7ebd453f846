/*
 * Exposes its injected services as public properties, so ConsentScreen can store the consent
 * choice and report it to analytics through them.
 */
package com.raltevo.android.vhbuildertools.consent

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.x20.SharedPrefService

class ConsentViewModel(
    val abTestingService: ABTestingService,
    val analyticsService: AnalyticsService,
    val sharedPrefService: SharedPrefService
) : ViewModel()
