/*
 * Performs Hilt-style field injection for a Firebase messaging service. The service component
 * manager is created lazily, exactly once, and onCreate fills the fields of the concrete
 * ResponsysMessagingService from the singleton component before the Firebase base class starts.
 * Because of the cast in onCreate, the running instance must be a ResponsysMessagingService. The
 * casts also fix the type that each singleton provider must supply, and a mismatch fails at
 * creation with ClassCastException.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import androidx.core.app.NotificationManagerCompat;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.brands.Brand;
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService;
import com.raltevo.android.vhbuildertools.resources3.AppComponent2;
import com.raltevo.android.vhbuildertools.resources3.ServiceComponent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.evdenor.manager.EvdeNorManager;
import dagger.Lazy;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import uk.co.ralvavio.nbrownapp.core.pushnotifications.ResponsysMessagingService;

public abstract class BasePushMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public BasePushMessagingService() {
        lock = new Object();
        injected = false;
    }

    /**
     * Volatile so that the double-checked locking in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock;
    /**
     * Set before injection starts, so a repeated onCreate on the same instance injects nothing
     * twice.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check keeps later calls cheap, and the second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null)
                    componentManager = new ServiceComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Dependencies are injected once, before the service itself is created.
        if (!injected) {
            injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
            ResponsysMessagingService service = (ResponsysMessagingService) this;
            AppComponent2 singletonComponent = serviceComponent.singletonCtx;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContext);
            // Throws if the provided context is null, before the context is stored in the service.
            Preconditions.checkNotNullFromProvides(context);
            service.context = context;
            service.appsFlyerLib = (AppsFlyerLib) singletonComponent.environmentConfigHolder.get();
            service.evdeNorManager = (EvdeNorManager) singletonComponent.pushManager.get();
            service.notificationManagerCompat = (NotificationManagerCompat) singletonComponent.cartRetrofit.get();
            service.brand = (Brand) singletonComponent.brand.get();
            service.coroutineScope = (CoroutineScope) singletonComponent.appScope.get();
            service.crashReportingService = (CrashReportingService) singletonComponent.appConfig.get();
            // Only the small icon resource is wrapped in DoubleCheck.lazy, so it is resolved on
            // first use and then cached, while every other field is fetched eagerly here.
            service.pushNotificationSmallIconResId = (Lazy) DoubleCheck.lazy(singletonComponent.notificationIconRes);
            service.launcherActivityClass = (Class) singletonComponent.cartApi.get();
            service.analyticsService = (AnalyticsService) singletonComponent.analyticsTracker.get();
        }
        // Runs after the fields are set, so code reached from the base onCreate finds them filled.
        super.onCreate();
    }
}
