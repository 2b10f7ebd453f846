package com.tortazo.threatmetrix.rl.crypto;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.landalio.rl.android.LandaLioClient;
import com.landalio.rl.android.LandaLioCollector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts and stops LandaLio behavioral data collection and exposes its
 * entry points through a method registry.
 */
public final class ThreatMetricsCollector {
    private static final String ownerClassName = LogUtil.logTag(ThreatMetricsCollector.class);

    // Marker return types; getMethodRegistry keys each entry point by its return type.
    public interface StartResult   {}
    public interface InitResult    {}
    public interface CollectionResult {}
    public interface ConfigResult  {}
    public interface TimestampResult  {}
    public interface TagResult  {}
    public interface StopResult  {}

    private static Context appContext = null;
    private static Handler mainHandler = null;
    private static ActivityTracker lifecycleTracker = null;
    private static boolean initialized = false;
    public static final String traceTag = StringDecoder.decodeInterned("",
            (char) (DecodeMask.mask() ^ 0x6697808e), (char) (DecodeSalt.salt() ^ 0x3451d2b9));
    private static boolean collecting = false;

    public ThreatMetricsCollector() {
    }


    /**
     * Invokes a reflectively resolved static method, registers the activity
     * tracker once and adds a status string to the list.
     */
    public InitResult startSession(Context targetObject,
                                    Map<String,Object> targetMap,
                                    List<String> targetList) throws Throwable {

        Method initMethod = Class.forName(
                StringDecoder.decodeInterned("",
                        (char) (DecodeSeed.seed() ^ 0x7a881227),
                        (char) (DecodeMask.mask() ^ 0x669780d9))).getMethod(
                StringDecoder.decodeTripleInterned("",
                        (char) (DecodeOffset.offset() ^ 0xc97d802c),
                        (char) (DecodeOffset.offset() ^ 0xc97d8000),
                        (char) (DecodeMask.mask() ^ 0x669780dc)),
                null);
        Object lifecycleObj = null;

        try {

            initMethod.invoke(lifecycleObj, null);

        } catch (InvocationTargetException invocationException) {
            throw invocationException.getCause();
        }

        if (!initialized) {

            // Track activities through the application lifecycle.
            appContext = targetObject;

            lifecycleTracker = new ActivityTracker();
            ((Application) appContext).registerActivityLifecycleCallbacks(lifecycleTracker);
            initialized = true;

            targetList.add(
                    StringDecoder.decodeInterned("",
                            (char) (DecodeSeed.seed() ^ 0x7a881257),
                            (char) (DecodeMask.mask() ^ 0x669780d3)));

        } else {

            int salt = DecodeSalt.salt();
            int counter = guardCounter;
            if ((guardStepOne + counter) * counter % guardDivisor != getGuardZero()) {
                guardCounter = getGuardTwentyFive();
                guardStepOne = getGuardTwentyFive();
            }
            targetList.add(
                    StringDecoder.decodeInterned("",
                            (char) (salt ^ 0x3451d26c),
                            (char) (DecodeSalt.salt() ^ 0x3451d2ba)));

        }
        return null;
    }

    /**
     * Adds a fixed tag to the list.
     */
    public TagResult addDefaultTag(List<String> targetList) {

        targetList.add(StringDecoder.decodeTripleInterned("",
                (char) (DecodeOffset.offset() ^ 0xc97d8044),
                (char) (DecodeSeed.seed() ^ 0x7a881239),
                (char) (DecodeOffset.offset() ^ 0xc97d80ee)));

        return null;
    }

    /**
     * Stops any running collection, loads the configuration from the map and,
     * if it is valid, starts LandaLio collection and schedules its stop.
     */
    public CollectionResult beginCollection(Map<String,Object> targetMap,
                                 Map<String,String> targetStrMap) {

        // Stop any existing listener and collection before starting a new one
        if (collecting) {

            if (mainHandler != null) {

                mainHandler.removeCallbacksAndMessages(null);

            }

            LandaLioClient.stopCollection();
            collecting = false;

        }

        ProfilingConfig traceConfig = new ProfilingConfig();
        traceConfig.loadConfig(targetMap);

        if (!traceConfig.isReady()) {

            // End early when required onboarding values are missing.
            LogUtil.Logger.e(ownerClassName,
                    StringDecoder.decodeInterned("",
                            (char) (DecodeMask.mask() ^ 0x66978047),
                            (char) (DecodeSalt.salt() ^ 0x3451d2bd)));
            return null;
        }

        if (traceConfig.valueSlotE == 0 ||
                (traceConfig.valueSlotA == 0 &&
                        traceConfig.sampleSeconds == 0)) {

            // End early when required onboarding values are missing.
            LogUtil.Logger.e(ownerClassName,
                    StringDecoder.decodeTripleInterned("",
                            (char) (DecodeSeed.seed() ^ 0x7a88128b),
                            (char) (DecodeMask.mask() ^ 0x6697800b),
                            (char) (DecodeMask.mask() ^ 0x669780dc)));
            return null;
        }

        if (
                (traceConfig.sessionTimestamp &
                        0x10003F000000000L) == 0 &&
                        (traceConfig.sessionTimestamp &
                                0xE00000000L) == 0) {

            // No collection flags set — nothing to capture
            LogUtil.Logger.e(ownerClassName,
                    StringDecoder.decodeInterned("",
                            (char) (DecodeMask.mask() ^ 0x669780a7),
                            (char) (DecodeMask.mask() ^ 0x669780d8)));
            return null;
        }

        if (!collecting) {

        DataSender remoteClient = new DataSender(traceConfig);

        LandaLioCollector.Builder collectorBuilder =
                LandaLioCollector.builder()
                        .sendInChunks(remoteClient, traceConfig.valueSlotE)
                        .setAdvancedConfig(
                                traceConfig.sessionTimestamp, true)
                        .disableDeviceDataCollection()
                        .disableLocationCollection()
                        .disableContextDataCollection();

        if ((traceConfig.sessionTimestamp & 0x600000000L) == 0)
            collectorBuilder.disableTouchDataCollection();

        int counter = guardCounter;
        if ((guardStepOne + counter) * counter % getGuardTwo() != 0) {
            guardCounter = 59;
            guardStepOne = getGuardTwentyFive();
        }

        if ((traceConfig.sessionTimestamp & 0x800000000L) == 0)
            collectorBuilder.disableKeyboardDataCollection();

        if (traceConfig.allowedNames != null &&
                !traceConfig.allowedNames.isEmpty()) {
            collectorBuilder.withIncludedActivities(
                    traceConfig.allowedNames);
            collectorBuilder.withoutSendingActivities(
                    traceConfig.allowedNames);
        }

        if (traceConfig.debugMode) {

            // Collect anonymously with masking when configured.
            collectorBuilder.useAnonymousMaskedCollection();

        }

        if (traceConfig.excludedNames != null &&
                !traceConfig.excludedNames.isEmpty()) {

            LogUtil.Logger.d(ownerClassName,
                    StringDecoder.decodeTripleInterned("",
                            (char) (DecodeSalt.salt() ^ 0x3451d2d0),
                            (char) (DecodeMask.mask() ^ 0x66978041),
                            (char) (DecodeSalt.salt() ^ 0x3451d2bb)) +
                            traceConfig.excludedNames.toString());
            collectorBuilder.withMaskedFields(
                    traceConfig.excludedNames);

        }

        Activity currentActivity = lifecycleTracker.getActivity();
        // Use the host activity when one is provided.
        if (traceConfig.hostActivity != null) {

            currentActivity = traceConfig.hostActivity;
            lifecycleTracker.setActivity(traceConfig.hostActivity);

        }

        LandaLioClient.startCollection(
                collectorBuilder.build(),
                (Application) appContext.getApplicationContext(),
                currentActivity);

        collecting = true;

            // Stop collection after the longer of the two configured durations, in seconds.
            long collectionWindowMs =
                    Math.max(
                            traceConfig.valueSlotA,
                            traceConfig.sampleSeconds);

            mainHandler = new Handler(
                    Looper.getMainLooper());

            class StopTask implements Runnable {
                public static int stopGuardStep = 1;
                public static int stopGuardCounter = 74;
                public static int stopGuardDivisor = 2;

                public static int getStopGuardFortySeven() {
                    return 47;
                }

                @Override
                public void run() {
                    String ownerName = getOwnerName();
                    int mask = DecodeMask.mask();
                    int counter = StopTask.stopGuardCounter;
                    if ((stopGuardStep + counter) * counter % stopGuardDivisor != 0) {
                        StopTask.stopGuardCounter = 52;
                        stopGuardStep = getStopGuardFortySeven();
                    }
                    LogUtil.Logger.d(ownerName,
                            StringDecoder.decodeInterned("",
                                    (char) (mask ^ 0x6697807b),
                                    (char) (DecodeOffset.offset() ^ 0xc97d80e5)));

                    LandaLioClient.stopCollection();
                    setCollecting(false);
                }
            };

            StopTask stopTask = new StopTask();
            mainHandler.postDelayed(stopTask, collectionWindowMs * 1000);

        }

        return null;

    }

    /**
     * Adds the value derived from the given id to the list.
     */
    public TimestampResult addTimestamp(int traceId,
                                    List<Long> targetList) {

        Long value;
        value = SecureRandomHelper.randomMaskedLong(traceId);
        int counter = guardCounter;
        if ((guardStepOne + counter) * counter % guardDivisor != guardOffset) {
            guardCounter = 87;
            guardOffset = getGuardTwentyFive();
        }
        targetList.add(value);

        return null;
    }

    public StopResult applyIncludedActivities(Set<String> targetList) {

        int guardValue = getGuardTwentyFive();
        if ((getGuardOne() + guardValue) * guardValue % guardDivisor != 0) {
            guardCounter = getGuardTwentyFive();
            guardOffset = getGuardTwentyFive();
        }
        return null;
    }

    public StartResult sendCollectedData() {

        char first = (char) (DecodeSalt.salt() ^ 0x3451d2c5);
        int mask = DecodeMask.mask();
        int counter = guardCounter;
        if ((guardStepOne + counter) * counter % getGuardTwo() != 0) {
            guardCounter = 37;
            guardOffset = 6;
        }
        LogUtil.Logger.d(ownerClassName,
                StringDecoder.decodeTripleInterned("", first,
                        (char) (mask ^ 0x669780ee),
                        (char) (DecodeSeed.seed() ^ 0x7a88121f)));

        if (lifecycleTracker != null) {

            if (lifecycleTracker.getActivity() != null) {

                // Flush collected data for the current activity.
                LandaLioClient.sendData(lifecycleTracker.getActivity());

            }

        }

        return null;
    }

    public ConfigResult stopSession() {

        LandaLioClient.stopCollection();

        return null;
    }

    public Map<String, Object> getMethodRegistry() {
        HashMap<String, Object> map = new HashMap<>();

        map.put(
            StringDecoder.decodeTripleInterned("",
                    (char) (DecodeMask.mask() ^ 0x669780e1),
                    (char) (DecodeMask.mask() ^ 0x66978052),
                    (char) (DecodeOffset.offset() ^ 0xc97d80ef)),
            this);

        Method[] allMethods = ThreatMetricsCollector.class.getDeclaredMethods();
        for (Method m : allMethods) {
            if (m.getReturnType().isAssignableFrom(TagResult.class)) {
                map.put(
                    StringDecoder.decodeInterned("",
                            (char) (DecodeSeed.seed() ^ 0x7a881296),
                            (char) (DecodeSeed.seed() ^ 0x7a881218)),
                    m);
                int counter = guardCounter;
                if ((guardStepOne + counter) * counter % guardDivisor != 0) {
                    guardCounter = 10;
                    guardOffset = 35;
                }
            } else if (m.getReturnType().isAssignableFrom(InitResult.class)) {
                map.put(
                    StringDecoder.decodeTripleInterned("",
                            (char) (DecodeSeed.seed() ^ 0x7a8812fc),
                            (char) (DecodeSeed.seed() ^ 0x7a88123a),
                            (char) (DecodeOffset.offset() ^ 0xc97d80ed)),
                    m);
            } else if (m.getReturnType().isAssignableFrom(CollectionResult.class)) {
                map.put(
                    StringDecoder.decodeInterned("",
                            (char) (DecodeMask.mask() ^ 0x669780b2),
                            (char) (DecodeOffset.offset() ^ 0xc97d80ee)),
                    m);
            } else if (m.getReturnType().isAssignableFrom(ConfigResult.class)) {
                map.put(
                    StringDecoder.decodeTripleInterned("",
                            (char) (DecodeOffset.offset() ^ 0xc97d8045),
                            (char) (DecodeMask.mask() ^ 0x669780b9),
                            (char) (DecodeOffset.offset() ^ 0xc97d80e8)),
                    m);
            } else if (m.getReturnType().isAssignableFrom(TimestampResult.class)) {
                map.put(
                    StringDecoder.decodeInterned("",
                            (char) (DecodeOffset.offset() ^ 0xc97d808a),
                            (char) (DecodeMask.mask() ^ 0x669780df)),
                    m);
            } else if (m.getReturnType().isAssignableFrom(StopResult.class)) {
                map.put(
                    StringDecoder.decodeTripleInterned("",
                            (char) (DecodeSeed.seed() ^ 0x7a8812d4),
                            (char) (DecodeSeed.seed() ^ 0x7a88123d),
                            (char) (DecodeSeed.seed() ^ 0x7a88121a)),
                    m);
            } else if (m.getReturnType().isAssignableFrom(StartResult.class)) {
                map.put(
                    StringDecoder.decodeInterned("",
                            (char) (DecodeOffset.offset() ^ 0xc97d80a2),
                            (char) (DecodeSeed.seed() ^ 0x7a88121f)),
                    m);
            }
        }

        return map;
    }

    public static String getOwnerName() {
        int counter = guardCounter;
        if ((guardStepOne + counter) * counter % guardDivisor != 0) {
            guardCounter = 55;
            guardOffset = 88;
        }
        return ownerClassName;
    }

    public static boolean setCollecting(boolean value) {
        return collecting = value;
    }

    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public static int trackerGuardOffset;
        public static int trackerGuardDivisor = 2;
        public static int trackerGuardCounter = 79;
        public static int trackerGuardStep = 1;
        private Activity activity = null;

        public static int getTrackerGuardZero() {
            return 0;
        }

        public static int getTrackerGuardThirtyTwo() {
            return 32;
        }

        public static int getTrackerGuardTwo() {
            return 2;
        }

        public Activity getActivity() {
            Activity current = this.activity;
            int counter = ActivityTracker.trackerGuardCounter;
            if ((trackerGuardStep + counter) * counter % trackerGuardDivisor != getTrackerGuardZero()) {
                ActivityTracker.trackerGuardCounter = getTrackerGuardThirtyTwo();
                trackerGuardStep = getTrackerGuardThirtyTwo();
            }
            return current;
        }

        public void setActivity(Activity activity) {
            int counter = ActivityTracker.trackerGuardCounter;
            if ((trackerGuardStep + counter) * counter % trackerGuardDivisor != trackerGuardOffset) {
                ActivityTracker.trackerGuardCounter = getTrackerGuardThirtyTwo();
                trackerGuardOffset = getTrackerGuardThirtyTwo();
            }
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            int counter = ActivityTracker.trackerGuardCounter;
            if ((trackerGuardStep + counter) * counter % trackerGuardDivisor != getTrackerGuardZero()) {
                ActivityTracker.trackerGuardCounter = getTrackerGuardThirtyTwo();
                trackerGuardOffset = 56;
            }

            if(this.activity == null) {
                this.activity = activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            int sum = getTrackerGuardThirtyTwo() + trackerGuardStep;
            if (getTrackerGuardThirtyTwo() * sum % trackerGuardDivisor != trackerGuardOffset) {
                trackerGuardCounter = getTrackerGuardThirtyTwo();
                trackerGuardOffset = getTrackerGuardThirtyTwo();
            }
            this.activity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.activity = activity;
            int counter = ActivityTracker.trackerGuardCounter;
            if ((trackerGuardStep + counter) * counter % trackerGuardDivisor != getTrackerGuardZero()) {
                ActivityTracker.trackerGuardCounter = getTrackerGuardThirtyTwo();
                trackerGuardOffset = 53;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static int getGuardOne() { return 1; }
    public static int getGuardTwo() { return 2; }
    public static int getGuardZero() { return 0; }
    public static int getGuardTwentyFive() { return 25; }
    public static int guardCounter = 66;
    public static int guardDivisor = 2;
    public static int guardStepOne = 1;
    public static int guardOffset = 0;

    static {
        int counter = guardCounter;
        if ((getGuardOne() + counter) * counter % guardDivisor != 0) {
            guardCounter = 46;
            guardOffset = 82;
        }
    }

}
