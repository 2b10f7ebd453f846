/*
 * Injects the main screen's dependencies into MainActivity: the four common services, consent
 * preferences, content and product repositories, and a lazily resolved wishlist repository. The
 * constructor registers a listener that runs once the context is available, and injectActivity,
 * guarded by injected4, reads each value from the application component reached through
 * generatedComponent().
 */
package uk.co.ralvavio.nbrownapp.screens.main;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.content.ContentRepository;
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository;
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService;
import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.main.ActivityMarker;
import com.raltevo.android.vhbuildertools.main.HiltContextListener;
import com.raltevo.android.vhbuildertools.x20.SharedPrefService;
import dagger.internal.DoubleCheck;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment;

public abstract class Hilt_MainActivity extends BaseActivityForFragment {
    /**
     * Set on the first injectActivity call so a repeated call does not reassign the fields.
     */
    public boolean injected4 = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final void injectActivity() {
      if (!injected4) {
        injected4 = true;
        // The casts of the component and of this to MainActivity must succeed before any field is
        // assigned, or a ClassCastException is thrown; injected4 is already true by then, so a
        // failed call is not retried.
        ActivityMarker defaultMainActivityDependencies = (ActivityMarker) generatedComponent();
          MainActivity defaultMainActivity = (MainActivity) this;
          defaultMainActivity.appConfig = (StartupManager) ((ActivityContext) defaultMainActivityDependencies).appComponent.consentManager.get();
          defaultMainActivity.remoteConfigService = (RemoteConfigService) ((ActivityContext) defaultMainActivityDependencies).appComponent.remoteConfigService.get();
          defaultMainActivity.legacyService = (ABTestingService) ((ActivityContext) defaultMainActivityDependencies).appComponent.visitorTracker.get();
          defaultMainActivity.analyticsService = (AnalyticsService) ((ActivityContext) defaultMainActivityDependencies).appComponent.analyticsTracker.get();
          // Obtained from its provider but not stored on the activity
          CrashReportingService crashReportingService = (CrashReportingService) ((ActivityContext) defaultMainActivityDependencies).appComponent.appConfig.get();
          // The consent choice lives in the "GoogleConsentMode" preferences (id 50).
          defaultMainActivity.googleConsentSharedPrefService = (SharedPrefService) ((ActivityContext) defaultMainActivityDependencies).appComponent.appConfigRepository.get();
          // DoubleCheck.lazy wraps the tokenApi provider so its get() runs only on the first
          // access to wishlistRepo and the result is cached; the other fields are resolved
          // immediately.
          defaultMainActivity.wishlistRepo = DoubleCheck.lazy((javax.inject.Provider) ((ActivityContext) defaultMainActivityDependencies).appComponent.tokenApi);
          defaultMainActivity.contentRepository = (ContentRepository) ((ActivityContext) defaultMainActivityDependencies).appComponent.productRetrofitClient.get();
          defaultMainActivity.productRepo = (ProductDataRepository) ((ActivityContext) defaultMainActivityDependencies).appComponent.productDataRepository.get();
      }

    }
}
