/*
 * Bundles the dependencies the URL web view screen reads, such as nbFirebaseAnalytics, which
 * PurchaseTracker uses. Defaults are evaluated once when the presenter is built, so homePageUrl
 * keeps the value ConfigRepository returned at that moment.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * Presenter for UrlWebViewActivity, holding its navigator, analytics, remote config repository
 * and home page URL.
 */
class UrlPresenter (
        val navigator: AppNavigator,
        val nbFirebaseAnalytics: FirebaseEventTracker = FirebaseEventTracker.getInstance(),
        val firebaseRepository: RemoteConfigManager = RemoteConfigManager.getInstance(),
        val homePageUrl: String = ConfigRepository.getInstance().getHomePageUrl(true),
    ) {
        companion object
    }
