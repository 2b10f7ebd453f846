/*
 * Injects the checkout screen's dependencies into CheckoutActivity: the four services shared with
 * the other screens, plus brand, cart and checkout repositories, crash reporting, the Google Play
 * location clients and a Geocoder. The constructor registers a listener that runs once the context
 * is available, and injectActivity, guarded by injected3, reads each value from the application
 * component reached through generatedComponent().
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import android.location.Geocoder;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.brands.Brand;
import com.raltevo.android.vhbuildertools.cart.CartRepository;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.checkout.CheckoutActivityComponent;
import com.raltevo.android.vhbuildertools.checkout.HiltCheckoutContextListener;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService;
import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay;

public abstract class Hilt_CheckoutActivity extends BaseActivityForGooglePay {
    /**
     * Set on the first injectActivity call; later calls leave the already injected fields
     * untouched.
     */
    public boolean injected3 = false;

    public Hilt_CheckoutActivity() {
        addOnContextAvailableListener(new HiltCheckoutContextListener(this));
    }

    @Override
    public final void injectActivity() {
      // This override does not call a superclass injectActivity, so the four common services are
      // assigned here as well.
      if (!injected3) {
        injected3 = true;
        // The casts to CheckoutActivityComponent and ActivityContext, and of this to
        // CheckoutActivity, must all succeed, or a ClassCastException is thrown before any field
        // is set.
        CheckoutActivityComponent defaultCheckoutActivityDependencies = (CheckoutActivityComponent) generatedComponent();
          CheckoutActivity defaultCheckoutActivity = (CheckoutActivity) this;
          defaultCheckoutActivity.appConfig = (StartupManager) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.consentManager.get();
          defaultCheckoutActivity.remoteConfigService = (RemoteConfigService) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.remoteConfigService.get();
          defaultCheckoutActivity.legacyService = (ABTestingService) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.visitorTracker.get();
          defaultCheckoutActivity.analyticsService = (AnalyticsService) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.analyticsTracker.get();
          defaultCheckoutActivity.brand = (Brand) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.brand.get();
          // The activity keeps only the remote cart repository taken from the shared CartService
          // at injection time, not the service itself.
          defaultCheckoutActivity.cartRepository = ((CartService) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.sharedCartApi.get()).getRemoteCartRepository();
          defaultCheckoutActivity.checkoutRepository = (CheckoutRepository) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.checkoutRepository.get();
          defaultCheckoutActivity.crashReportingService = (CrashReportingService) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.appConfig.get();
          defaultCheckoutActivity.fusedLocationClient = (FusedLocationProviderClient) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.fusedLocationClient.get();
          // The Geocoder and both location clients are taken from the application component, like
          // every other value here.
          defaultCheckoutActivity.geocoder = (Geocoder) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.geocoder.get();
          defaultCheckoutActivity.settingsClient = (SettingsClient) ((ActivityContext) defaultCheckoutActivityDependencies).appComponent.settingsClient.get();
      }

    }
}
