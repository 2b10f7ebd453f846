/*
 * Logs one event for an app, first running it through a rule evaluator when the app has a config
 * with rules. A "_cmp" event whose "_cis" parameter names one of the two referrer sources is
 * renamed to "_cmpx" before anything else. If an evaluator is cached for the app id and applies,
 * the edited event, or the original when nothing changed, is logged, followed by any events the
 * evaluator created. In every other case the event is logged as it stands, so each run logs the
 * main event exactly once through logEvent.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.measurementinternal.EvaluatedEvent;
import com.raltevo.android.vhbuildertools.measurementinternal.EvaluationState;
import com.raltevo.android.vhbuildertools.measurementinternal.EventEvaluator;
import com.raltevo.android.vhbuildertools.measurementinternal.RemoteConfig;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;

import java.util.HashMap;
import java.util.Iterator;

public final class EventEditTask implements Runnable {
    public final zzbf event;
    public final zzo appInfo;
    public final EventViewModel service;

    public EventEditTask(EventViewModel eventViewModel, zzbf event, zzo appInfo) {
        this.event = event;
        this.appInfo = appInfo;
        this.service = eventViewModel;
    }

    @Override
    public final void run() {
        EventViewModel eventViewModel = this.service;
        eventViewModel.getClass();
        zzbf currentEvent = this.event;
        if ("_cmp".equals(currentEvent.I)) {
            zzbe eventParams = currentEvent.J;
            // Events without parameters skip the referrer check and keep their name.
            if (eventParams != null && eventParams.I.size() != 0) {
                if ("referrer broadcast".equals(eventParams.I.getString("_cis")) || "referrer API".equals(eventParams.I.getString("_cis"))) {
                    eventViewModel.service.getLogger().notice.logValue(currentEvent.toString(), "Event has been filtered ");
                    // The new event keeps the other three constructor values of the original; only
                    // the name changes.
                    currentEvent = new zzbf("_cmpx", currentEvent.J, currentEvent.K, currentEvent.L);
                }
            }
        }
        AppMeasurementImpl appMeasurementImpl = eventViewModel.service;
        String eventName = currentEvent.I;
        AppMeasurementManager manager = appMeasurementImpl.manager;
        ConfigStore configStore = appMeasurementImpl.configStore;
        AppMeasurementImpl.checkInitialized(manager);
        zzo app = this.appInfo;
        String appId = app.I;
        // An empty app id skips evaluation entirely and falls through to the plain log at the end.
        if (!TextUtils.isEmpty(appId)) {
            RemoteConfig remoteConfig = (RemoteConfig) manager.configs.get(appId);
            // A config with zero rules is treated the same as no config.
            if (remoteConfig != null && remoteConfig.getRuleCount() != 0) {
                appMeasurementImpl.getLogger().info.logValue(app.I, "EES config found for");
                AppMeasurementManager manager2 = appMeasurementImpl.manager;
                AppMeasurementImpl.checkInitialized(manager2);
                EventEvaluator evaluator = TextUtils.isEmpty(appId) ? null : (EventEvaluator) manager2.evaluatorCache.get(appId);
                // The config can exist while no evaluator is cached for the app id; the event is
                // then logged unchanged.
                if (evaluator == null) {
                    appMeasurementImpl.getLogger().info.logValue(appId, "EES not loaded for");
                    eventViewModel.logEvent(currentEvent, app);
                    return;
                }
                boolean applied = false;
                try {
                    AppMeasurementImpl.checkInitialized(configStore);
                    HashMap params = ConfigStore.bundleToMap(currentEvent.J.v0(), true);
                    // The evaluator sees the translated name when a mapping exists and the
                    // original name otherwise; the logged event keeps its own name unless the
                    // rules edit it.
                    String mappedName = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);
                    String evaluatedName = mappedName == null ? eventName : mappedName;
                    applied = evaluator.evaluate(new EvaluatedEvent(evaluatedName, currentEvent.L, params));
                } catch (zzc unused) {
                    appMeasurementImpl.getLogger().error.logValues(app.J, eventName, "EES error. appId, eventName");
                }
                if (!applied) {
                    appMeasurementImpl.getLogger().info.logValue(eventName, "EES was not applied to event");
                    eventViewModel.logEvent(currentEvent, app);
                    return;
                }
                EvaluationState state = evaluator.state;
                // Comparing the current state with the original tells whether the rules changed
                // the event; only a changed state is converted back and logged in place of the
                // original.
                boolean equals = state.current.equals(state.original);
                EvaluationState state2 = evaluator.state;
                if (equals) {
                    eventViewModel.logEvent(currentEvent, app);
                } else {
                    appMeasurementImpl.getLogger().info.logValue(eventName, "EES edited event");
                    AppMeasurementImpl.checkInitialized(configStore);
                    eventViewModel.logEvent(ConfigStore.toEvent(state2.current), app);
                }
                // Created events are logged after the main event, each one converted from the
                // evaluator state.
                if (!evaluator.state.createdEvents.isEmpty()) {
                    Iterator it = state2.createdEvents.iterator();
                    while (it.hasNext()) {
                        EvaluatedEvent createdEvent = (EvaluatedEvent) it.next();
                        appMeasurementImpl.getLogger().info.logValue(createdEvent.name, "EES logging created event");
                        AppMeasurementImpl.checkInitialized(configStore);
                        eventViewModel.logEvent(ConfigStore.toEvent(createdEvent), app);
                    }
                    return;
                }
                return;
            }
        }
        eventViewModel.logEvent(currentEvent, app);
    }
}
