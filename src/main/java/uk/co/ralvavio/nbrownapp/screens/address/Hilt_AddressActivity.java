/*
 * Injects the address screen's four services into AddressActivity. The constructor registers a
 * callback for when the context becomes available, and injectActivity, guarded by injected2, reads
 * each service from the application component reached through generatedComponent().
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import com.raltevo.android.vhbuildertools.address6.AddressScreenListener;
import com.raltevo.android.vhbuildertools.address6.ContextAvailableCallback;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment;

public abstract class Hilt_AddressActivity extends BaseActivityForFragment {
    /**
     * Set on the first injectActivity call so later calls return without reassigning the fields.
     */
    public boolean injected2 = false;

    public Hilt_AddressActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this));
    }

    @Override
    public final void injectActivity() {
      if (!injected2) {
        injected2 = true;
        // The component is cast to both AddressScreenListener and ActivityContext to reach
        // appComponent; a component lacking either type throws ClassCastException, as does casting
        // this when the runtime class is not an AddressActivity.
        AddressScreenListener defaultAddressActivityDependencies = (AddressScreenListener) generatedComponent();
        AddressActivity defaultAddressActivity = (AddressActivity) this;
        defaultAddressActivity.appConfig = (StartupManager) ((ActivityContext) defaultAddressActivityDependencies).appComponent.consentManager.get();
        defaultAddressActivity.remoteConfigService = (RemoteConfigService) ((ActivityContext) defaultAddressActivityDependencies).appComponent.remoteConfigService.get();
        defaultAddressActivity.legacyService = (ABTestingService) ((ActivityContext) defaultAddressActivityDependencies).appComponent.visitorTracker.get();
        defaultAddressActivity.analyticsService = (AnalyticsService) ((ActivityContext) defaultAddressActivityDependencies).appComponent.analyticsTracker.get();
      }

    }
}
