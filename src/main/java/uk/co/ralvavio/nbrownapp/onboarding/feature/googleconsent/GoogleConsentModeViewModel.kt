package uk.co.ralvavio.nbrownapp.onboarding.feature.googleconsent

import androidx.lifecycle.ViewModel
import eo.SharedPrefService
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService

/**
 * Holds the analytics and shared-preference services and declares no state or methods of its own.
 */
class GoogleConsentModeViewModel(
    private val analyticsService: AnalyticsService,
    private val sharedPrefService: SharedPrefService
) : ViewModel()
