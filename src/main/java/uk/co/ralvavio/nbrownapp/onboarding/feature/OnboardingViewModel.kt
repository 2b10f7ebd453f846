/*
 * Loads the onboarding pages once, at construction, from the bundled onboarding.json asset. Moshi
 * reads that asset as an object that maps brand codes to lists of OnboardingItem. The list for the
 * current brand is picked out and then filtered by remote config, and any exception while reading
 * or parsing leaves the list empty.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.content.Context
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.brands.Brand
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

class OnboardingViewModel(brand: Brand, private val remoteConfigService: RemoteConfigService, context: Context) : ViewModel() {
    val onboardingItems = try {
        context.assets.open("onboarding.json").readBytes().decodeToString().let {
            // A brand code that is missing from the file gives an empty list instead of null.
            Moshi.Builder()
                .build()
                .adapter<Map<String, List<OnboardingItem>>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Types.newParameterizedType(List::class.java, OnboardingItem::class.java)
                    )
                )
                .fromJson(it)?.get(brand.brandCode).orEmpty().filterFeatureFlag(remoteConfigService)
        }
    } catch (err: Exception) {
        err.printStackTrace()
        emptyList()
    }

    private fun List<OnboardingItem>.filterFeatureFlag(remoteConfigService: RemoteConfigService): List<OnboardingItem> {
        // With the feature_google_consent_mode flag off, items titled exactly "Google Consent
        // Mode" are dropped.
        if (remoteConfigService.isEnabled("feature_google_consent_mode")) {
            return this
        }
        return filterNot {
            it.title == "Google Consent Mode"
        }
    }
}
