/*
 * Injects the startup screen. The constructor registers a StartupContextListener. injectActivity
 * reaches the app component through the generated component and fills seven fields of
 * NbStartupActivity from its providers, at most once per instance.
 */
package uk.co.ralvavio.nbrownapp.screens.splash;

import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.config2.RemoteConfigProvider;
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers;
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.startup.StartupActivity_GeneratedInjector;
import com.raltevo.android.vhbuildertools.startup.StartupContextListener;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

public abstract class Hilt_NbStartupActivity extends BaseActivity {
    /**
     * After the first injection this stays true, so repeat calls leave the existing field values
     * in place.
     */
    public boolean injected = false;

    public Hilt_NbStartupActivity() {
        super();
        _init_();
    }

    private void _init_() {
        addOnContextAvailableListener(new StartupContextListener(this));
    }

    // Fills the activity's dependencies from the app component, only once.
    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        // The flag is raised before any provider is read, so a re-entrant call during the
        // assignments returns at once instead of injecting twice.
        injected = true;
        StartupActivity_GeneratedInjector generatedInjector = ((StartupActivity_GeneratedInjector) generatedComponent());
        NbStartupActivity activity = (NbStartupActivity) this;
        // The generated component is cast to ActivityContext to reach the shared AppComponent2,
        // whose providers supply every field below.
        AppComponent2 listener2 = ((ActivityContext) generatedInjector).appComponent;
        activity.appConfig = (StartupManager) listener2.consentManager.get();
        activity.remoteConfigService = (RemoteConfigService) listener2.remoteConfigService.get();
        activity.legacyService = (ABTestingService) listener2.visitorTracker.get();
        activity.analyticsService = (AnalyticsService) listener2.analyticsTracker.get();
        // Besides the four fields the other screens here receive, this screen also gets
        // dispatchers, roktService and pushNotificationsService.
        activity.dispatchers = (AppDispatchers) listener2.consentConfig.get();
        activity.roktService = (RemoteConfigProvider) listener2.appInfoProvider.get();
        activity.pushNotificationsService = (PushSetup) listener2.pushNotificationService.get();
    }
}
