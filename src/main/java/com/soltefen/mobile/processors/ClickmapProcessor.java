/*
 * Decides, for screen-level events, whether to capture a clickmap. If it does, it traverses the
 * event's root view, collects the clickable views and attaches them to the event with a fresh
 * random id. onConfig must run first, because it sets the enabled switch, forcing, the per-session
 * cap and the capture chance that process and shouldCapture read. screenFlags keeps, per screen
 * name, the OR of the event flags that already produced a non-empty clickmap. Any later event
 * sharing one of those bits on that screen is skipped. clickmapsCaptured counts successful random
 * draws against clickmapsPerSession.
 */
package com.soltefen.mobile.processors;

import android.content.res.Resources;
import android.view.View;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.config.FeatureConfig;
import com.soltefen.mobile.core.ServiceRegistry;
import com.soltefen.mobile.event.ClickableView;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.trigger.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.Feature;
import com.soltefen.mobile.fragment.ViewState;
import com.soltefen.mobile.fragment.ViewVisibilityTracker;
import com.soltefen.mobile.traversal.ViewTraverser;
import com.soltefen.mobile.types.DataType;
import com.soltefen.mobile.types.EventKind;
import com.soltefen.mobile.utils.CommonUtils;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClickmapProcessor extends BaseProcessor implements ConfigListener {
    public static final String CLICKMAP_KEY = "clickmap";
    public static final String FORCE_CLICKMAP_KEY = "forceClickmap";
    public static final String CLICKMAPS_PER_SESSION_KEY = "clickmapsPerSession";
    public static final String CLICKMAP_CAPTURE_CHANCE_KEY = "clickmapCaptureChance";

    public static final Logger LOG = LogFactory.getLogger(ClickmapProcessor.class);
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Event types that make an event eligible on their own; any other type qualifies only when its
     * event kind supports clickmaps.
     */
    public static final Collection<EventType> CLICKMAP_SCREEN_TYPES = new HashSet<>(Arrays.asList(
            EventType.Activity, EventType.Fragment, EventType.Dialog, EventType.StartScreenName
    ));

    public final ViewTraverser<View> viewTraverser;
    public final FeatureConfig featureSwitches;
    public final ViewVisibilityTracker displayConfig;

    public boolean enabled;
    public boolean forceClickmap;
    public int clickmapsPerSession;
    public float clickmapCaptureChance;
    public int clickmapsCaptured;
    public SelectorSettings selectorSettings;

    /**
     * Screen name mapped to the OR of event flags already captured for it; isScreenAllowed reads
     * it and mergeScreenFlags writes it.
     */
    public final Map<String, Integer> screenFlags = new ConcurrentHashMap<>();

    /**
     * An unseen screen takes the event flags as they are; otherwise the bits are ORed in, e.g.
     * stored 0b01 with event 0b10 becomes 0b11, so flags are only ever added.
     */
    public final void mergeScreenFlags(String screenName, int eventFlags) {
        Integer flags = screenFlags.get(screenName);
        int newFlags = flags == null ? eventFlags : eventFlags | flags;
        screenFlags.put(screenName, newFlags);
    }

    /**
     * The registry entries are cast directly, so a registry holding a different type there fails
     * here with ClassCastException.
     */
    public ClickmapProcessor(ServiceRegistry registry, ViewTraverser<View> viewTraverser) {
        this.viewTraverser = viewTraverser;
        serviceRegistry = registry;
        featureSwitches = (FeatureConfig) registry.get(12);
        displayConfig = (ViewVisibilityTracker) registry.get(7);
    }

    /**
     * Alert events have no screen name of their own, so they use the synthesized dialog name that
     * the Dialog branches also use.
     */
    public final String getScreenName(Event event) {
        return event.getKind() == EventKind.Alert ? getDialogScreenName(event) : event.getScreenInfo().getScreenName();
    }

    /**
     * Returns null when the root view has no Resources; otherwise the collector gathers views as
     * the traverser visits them, and the result may be empty. Synchronized so concurrent events
     * don't traverse at the same time.
     */
    public final synchronized Collection<ClickableView> collectClickableViews(View rootView, ViewState rootState) {
        Collection<ClickableView> result = null;
        Resources resources;
        if ((resources = rootView.getResources()) != null) {
            ClickableViewCollector collector = new ClickableViewCollector(
                    displayConfig,
                    resources.getDisplayMetrics(),
                    selectorSettings,
                    rootState);
            viewTraverser.traverse(rootView, collector);
            result = collector.clickableViews;
        }
        return result;
    }

    @Override
    public ProcessResult process(Event event, EventType eventType) {
        // Guards run cheapest first; each early exit still reports Processed, so a skipped
        // clickmap never discards the event.
        if (!enabled) {
            return ProcessResult.Processed;
        }

        if (!isEligibleType(event, eventType)) {
            return ProcessResult.Processed;
        }

        if (shouldCapture(event, eventType)) {
            LOG.log('d', "About to capture clickmap for screen %s", event.getScreenInfo().getScreenName());
            // The traversal time is recorded even when no clickable views are found.
            final long startTime = System.currentTimeMillis();
            Collection<ClickableView> clickables = collectClickableViews(event.getRootView(), event.getViewState());
            long endTime = System.currentTimeMillis();
            event.addProperty("ClickableViewsTotalTraverseTimeMillis", endTime - startTime);
            final int flags = event.getFlags();
            // Screen flags are merged only for a non-empty capture, so a screen whose traversal
            // found nothing stays allowed for later events.
            if (!CommonUtils.isEmpty(clickables)) {
                event.setClickableViews(clickables);
                event.addDataType(DataType.clickMap);
                event.setClickmapId(UUID.randomUUID());

                // Each branch keys the screen the same way shouldCapture picks its candidate for
                // that type, so later isScreenAllowed lookups hit the same entry.
                if (eventType == EventType.Activity) {
                    mergeScreenFlags(event.getScreenInfo().activityName, flags);
                }
                if (eventType == EventType.Fragment) {
                    mergeScreenFlags(CommonUtils.nameOf(event.getScreenInfo().fragment), flags);
                }
                if (eventType == EventType.StartScreenName) {
                    mergeScreenFlags(event.getScreenInfo().startScreenName, flags);
                }
                if (eventType == EventType.Dialog) {
                    mergeScreenFlags(getDialogScreenName(event), flags);
                }
                if (eventType == EventType.Touch) {
                    mergeScreenFlags(event.getScreenInfo().getScreenName(), flags);
                }
            }
        }

        return ProcessResult.Processed;
    }

    @Override
    public void onConfig(Configuration config) {
        // When the feature is off, the other fields keep their earlier values, but process returns
        // before reading them.
        enabled = featureSwitches.isEnabled(Feature.clickmap);
        Configuration clickmapConfig = config.getSection(CLICKMAP_KEY);
        if (enabled) {
            // The defaults apply when the key is absent: no forcing, one clickmap per session, and
            // a 0.1 chance.
            forceClickmap = clickmapConfig.getValue(FORCE_CLICKMAP_KEY, Boolean.FALSE);
            clickmapsPerSession = clickmapConfig.getValue(CLICKMAPS_PER_SESSION_KEY, 1);
            clickmapCaptureChance = clickmapConfig.getValue(CLICKMAP_CAPTURE_CHANCE_KEY, 0.1f);
            selectorSettings = SelectorSettings.fromConfig(config);
            LOG.log('i',
                    "Clickmap feature enabled with configuration:[forceClickmap: %b; maxClickmapToCapture: %d; clickmapCaptureChance: %f;  selectorBuilderSettings:%s]",
                    forceClickmap,
                    clickmapsPerSession,
                    clickmapCaptureChance,
                    selectorSettings);
        }
    }

    /**
     * An unknown screen counts as 0, so it is always allowed, and so is an event with flags 0.
     * Example: stored 0b0110 and event 0b0100 give 0b0100, so the screen is not allowed.
     */
    public final boolean isScreenAllowed(Event event, String screenName) {
        Integer screenFlagsForEvent = screenFlags.get(screenName);
        int screenFlagsValue = screenFlagsForEvent == null ? 0 : screenFlagsForEvent;
        int eventFlags = event.getFlags();
        return (eventFlags & screenFlagsValue) == 0;
    }

    public final boolean shouldCapture(Event event, EventType eventType) {
        // Activity events and any unmatched type fall back to the activity name; the later
        // branches take precedence in the order written.
        String candidate = event.getScreenInfo().activityName;
        if (eventType == EventType.Fragment) {
            candidate = CommonUtils.nameOf(event.getScreenInfo().fragment);
        } else if (eventType == EventType.StartScreenName) {
            candidate = event.getScreenInfo().startScreenName;
        } else if (eventType == EventType.Dialog) {
            candidate = getDialogScreenName(event);
        } else if (EventKind.supportsClickmap(event.getKind())) {
            candidate = getScreenName(event);
        }

        final boolean isProcessedEvent = isScreenAllowed(event, candidate);
        if (!isProcessedEvent) {
            return false;
        }

        // Forcing skips the session cap and the random draw but not the per-screen flag check, and
        // forced captures don't advance clickmapsCaptured.
        if (forceClickmap) {
            return true;
        }

        if (clickmapsCaptured >= clickmapsPerSession) {
            return false;
        }

        // The chance is a fraction turned into a percent: the default 0.1 gives 10, and 1.0 gives
        // 100.
        float percentage = (clickmapCaptureChance * 100);
        if (percentage == 0) {
            return false;
        }

        // The draw is an integer from 1 to 100. With a percentage of 10, draws 1 through 10 pass,
        // giving a 10% chance; 100 always passes. The counter rises before the traversal, so a
        // capture that finds no views still uses up the quota.
        double captureRandom = RANDOM.nextInt(100) + 1;
        boolean doCapture = percentage >= captureRandom;
        if (doCapture) {
            clickmapsCaptured++;
        }
        return doCapture;
    }

    public final boolean isEligibleType(Event event, EventType eventType) {
        // The type or kind must qualify, and the event must also be neither suppressed by its view
        // state nor excluded.
        return (CLICKMAP_SCREEN_TYPES.contains(eventType) || EventKind.supportsClickmap(event.getKind())) && ((!event.getViewState().isSuppressed() && !event.isExcluded()));
    }

    public final String getDialogScreenName(Event event) {
        // The name combines the activity name with the root view's toString, so different dialog
        // views on one activity get separate flag entries.
        return event.getScreenInfo().activityName + ">Dialog>" + event.getRootView();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration.DEFAULT_TYPES;
    }

    @Override
    public String toString() {
        return "d";
    }
}
