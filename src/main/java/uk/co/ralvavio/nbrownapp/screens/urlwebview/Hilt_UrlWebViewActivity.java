/*
 * Injects the URL web view screen. The constructor registers an ActivityContextListener.
 * injectActivity resolves the app component from the generated component and copies four services
 * into UrlWebViewActivity, once per instance.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview;

import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;
import com.raltevo.android.vhbuildertools.webclient.UrlWebViewActivity_GeneratedInjector;
import com.raltevo.android.vhbuildertools.webclient.ActivityContextListener;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

public abstract class Hilt_UrlWebViewActivity extends BaseActivity {
    /**
     * This guards injectActivity and is never reset, so an instance is injected at most once.
     */
    public boolean injected = false;

    public Hilt_UrlWebViewActivity() {
        super();
        _init_();
    }

    private void _init_() {
        // The listener is added during construction, before onCreate runs, so it can fire when the
        // context first becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Fills the activity's dependencies from the app component, only once.
    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        UrlWebViewActivity_GeneratedInjector generatedInjector = ((UrlWebViewActivity_GeneratedInjector) generatedComponent());
        // This fails with ClassCastException if a subclass other than UrlWebViewActivity extends
        // this class.
        UrlWebViewActivity activity = (UrlWebViewActivity) this;
        AppComponent2 listener2 = ((ActivityContext) generatedInjector).appComponent;
        // Field and provider names differ, so match each assignment by its pair rather than by
        // name.
        activity.appConfig = (StartupManager) listener2.consentManager.get();
        activity.remoteConfigService = (RemoteConfigService) listener2.remoteConfigService.get();
        activity.legacyService = (ABTestingService) listener2.visitorTracker.get();
        activity.analyticsService = (AnalyticsService) listener2.analyticsTracker.get();
    }
}
