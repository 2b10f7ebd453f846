package com.raltevo.android.vhbuildertools.pushnotifications;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.di.ServiceComponentImpl;
import com.raltevo.android.vhbuildertools.di.SingletonComponentImpl;
import com.raltevo.android.vhbuildertools.coroutines.util.c0;
import com.raltevo.android.vhbuildertools.notifications.NotificationHelper;
import com.raltevo.android.vhbuildertools.tracking.EventTracker;
import com.raltevo.android.vhbuildertools.y4.h0;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.evdenor.manager.EvdeNorManager;

import uk.co.ralvavio.nbrownapp.core.pushnotifications.ResponsysMessagingService;

/**
 * Base for push messaging services. It builds its component manager on demand and fills the
 * concrete service's fields from the singleton component.
 */
public abstract class BasePushMessagingService extends FirebaseMessagingService implements com.raltevo.android.vhbuildertools.uv.b {
    public BasePushMessagingService() {
        lock = new Object();
        injected = false;
    }

    public volatile com.raltevo.android.vhbuildertools.sv.h componentManager;
    public final Object lock;
    public boolean injected;

    @Override
    public final Object e() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads each building one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null)
                    componentManager = new com.raltevo.android.vhbuildertools.sv.h(this);
            }
        }
        return componentManager.e();
    }

    @Override
    public final void onCreate() {
        // Dependencies are injected once, before the service itself is created.
        if (!injected) {
            // Setting the flag first keeps a repeated onCreate from injecting twice.
            injected = true;
            // The component must be a ServiceComponentImpl; its singleton component supplies every
            // field below.
            PushComponent pushComponent = (PushComponent) e();
            // Every concrete subclass must be ResponsysMessagingService, or this cast throws
            // ClassCastException.
            ResponsysMessagingService service = (ResponsysMessagingService) this;
            SingletonComponentImpl singletonComponent = ((ServiceComponentImpl) pushComponent).singletonComponent;
            Context context = singletonComponent.applicationContextModule.a;
            com.raltevo.android.vhbuildertools.vv.e.d(context);
            service.context = context;
            service.appsFlyerLib = (AppsFlyerLib) singletonComponent.appsFlyerLibProvider.get();
            service.evdeNorManager = (EvdeNorManager) singletonComponent.evdeNorManagerProvider.get();
            service.notificationManager = (h0) singletonComponent.notificationManagerProvider.get();
            service.notificationHelper = (NotificationHelper) singletonComponent.notificationHelperProvider.get();
            service.scope = (c0) singletonComponent.scopeProvider.get();
            service.eventTracker = (EventTracker) singletonComponent.eventTrackerProvider.get();
            service.pushSetup = com.raltevo.android.vhbuildertools.vv.a.a(singletonComponent.pushSetupProvider);
            service.activityClass = (Class) singletonComponent.activityClassProvider.get();
            service.analyticsService = (AnalyticsService) singletonComponent.analyticsServiceProvider.get();
        }
        // Runs after injection, so the fields are already set when the superclass creation runs.
        super.onCreate();
    }
}
