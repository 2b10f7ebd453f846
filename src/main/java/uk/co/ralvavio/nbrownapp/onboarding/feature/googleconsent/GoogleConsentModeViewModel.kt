/*
 * ViewModel that receives an analytics service and a shared-preferences service through its
 * constructor and declares no other members.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature.googleconsent

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService

class GoogleConsentModeViewModel(
    private val analyticsService: AnalyticsService,
    private val sharedPrefService: SharedPrefService
) : ViewModel()
