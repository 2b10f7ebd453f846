/*
 * Injects the make-a-payment screen. The constructor registers a context-available listener.
 * injectActivity copies four services from the app component into fields of
 * NativeMakeAPaymentActivity, and a flag limits this to once per instance.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

import com.raltevo.android.vhbuildertools.init.ABTestingService;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.resources3.ActivityContext;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.StartupManager;
import com.raltevo.android.vhbuildertools.makeAPayment.ContextAvailableListener;
import com.raltevo.android.vhbuildertools.makeAPayment.PaymentCallbacks;
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay;

public abstract class Hilt_NativeMakeAPaymentActivity extends BaseActivityForGooglePay {
    /**
     * The first injectActivity call sets this to true, and later calls then return without
     * touching the fields.
     */
    public boolean injected = false;

    public Hilt_NativeMakeAPaymentActivity() {
        super();
        _init_();
    }

    private void _init_() {
        // The listener is registered during construction, so it is in place before onCreate, where
        // androidx delivers context-available callbacks.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    // Fills the activity's dependencies from the app component, only once.
    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        PaymentCallbacks generatedInjector = ((PaymentCallbacks) generatedComponent());
        // This cast assumes the object is a NativeMakeAPaymentActivity; any other subclass fails
        // here with ClassCastException.
        NativeMakeAPaymentActivity activity = (NativeMakeAPaymentActivity) this;
        AppComponent2 listener2 = ((ActivityContext) generatedInjector).appComponent;
        activity.appConfig = (StartupManager) listener2.consentManager.get();
        activity.remoteConfigService = (RemoteConfigService) listener2.remoteConfigService.get();
        activity.legacyService = (ABTestingService) listener2.visitorTracker.get();
        activity.analyticsService = (AnalyticsService) listener2.analyticsTracker.get();
    }
}
