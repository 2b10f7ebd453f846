/*
 * Registers as the application's activity lifecycle listener and, for each activity that passes
 * the include and ignore lists, builds a set of recorders (timings, keystrokes, touches, device
 * info) held in weak per-activity maps. Creation sets up the timing recorder, start attaches
 * collectors and wraps the window callback, pause and resume pause or resume recorders and chunk
 * executors, and stop flushes and sends the data and then tears the collectors down again. Data
 * leaves either as one JSON string through the single-send connector or as periodic key/value
 * chunks through the chunk connector, built by scheduled ChunkTask runs. setOptions must be called
 * before any callback reaches the activity filter, since options is read without a null check.
 */
package com.landalio.rl;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;
import com.landalio.rl.android.LogBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * Tracks and records the user's activity on the devices lifecycle callbacks
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built tracker
     * to another thread.
     */
    private static volatile ActivityTracker instance;
    /**
     * Chunk type 0 bundles timings, keystrokes and touches into one payload, used when separate
     * chunks are off.
     */
    private final int CHUNK_TYPE_ALL = 0;
    /**
     * Chunk type 1 carries timings and keystroke data only; used with type 2 when separate chunks
     * are on.
     */
    private final int CHUNK_TYPE_KEYSTROKES = 1;
    private final int CHUNK_TYPE_TOUCHES = 2;
    /**
     * Minimum span one touch payload should cover; collectChunkData divides it by the chunk
     * frequency to get a pattern size.
     */
    private final long MIN_CHUNK_TIME = 20 * 1000L; // 20sec ms
    /**
     * All per-activity maps are weak, so an entry is dropped once its activity is no longer
     * strongly referenced, even if releaseActivity never ran for it.
     */
    private WeakHashMap<Activity, ActivityRecorder> activityRecorders;
    private WeakHashMap<Activity, KeystrokeRecorder> keyboardCollectors;
    private WeakHashMap<Activity, TouchSensorCollector> touchCollectors;
    private WeakHashMap<Activity, EditTextHandler> editTextHandlers;
    private WeakHashMap<Activity, RecordingWindowCallback> windowCallbacks;
    private WeakHashMap<Activity, PausableExecutor> mainChunkExecutors;
    private WeakHashMap<Activity, PausableExecutor> keystrokeChunkExecutors;
    private WeakHashMap<Activity, PausableExecutor> touchChunkExecutors;
    private WeakHashMap<Activity, DeviceInfoRecorder> motionCollectors;
    /**
     * Source of chunk ids; each attach or restart takes the next value, so ids rise across
     * activities until resetChunkCounters replaces the counter.
     */
    private AtomicInteger chunkCounter;
    /**
     * Current chunk id per activity; sendChunkData sends nothing for an activity without an entry
     * here.
     */
    private WeakHashMap<Activity, Integer> activityChunkIds;
    private LandaLioOptions options;
    private ILandaLioConnector connector;
    private ILandaLioChunkConnector chunkConnector;
    private final String stringKey = StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5979a),
            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9));

    /**
     * Private so instances come only from getInstance; the early return leaves every map null if a
     * second instance were ever built.
     */
    private ActivityTracker() {
        if (instance != null) {
            return;
        }

        activityRecorders = new WeakHashMap<>();
        keyboardCollectors = new WeakHashMap<>();
        touchCollectors = new WeakHashMap<>();
        editTextHandlers = new WeakHashMap<>();
        windowCallbacks = new WeakHashMap<>();
        motionCollectors = new WeakHashMap<>();
        mainChunkExecutors = new WeakHashMap<>();
        keystrokeChunkExecutors = new WeakHashMap<>();
        touchChunkExecutors = new WeakHashMap<>();
        chunkCounter = new AtomicInteger(0);
        activityChunkIds = new WeakHashMap<>();
    }

    /**
     * Singleton getter for the ActivityTracker
     *
     * @return The one and only instance
     */
    public static ActivityTracker getInstance() {
        // Double-checked locking: the unsynchronized check avoids taking the lock after the first
        // call, and the inner check stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7c1),
                (char) (RandomGenerator.nextInt() ^ 0xb9c5975b), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5970a),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59722)) + activity.getLocalClassName());
        // Filtered activities get no timing recorder, so later callbacks for them find nothing to
        // pause or release.
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d11),
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf)),
                    StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73c),
                            (char) (RandomGenerator.nextInt() ^ 0xb9c59725))
                            + activity.getClass().getSimpleName());
            return;
        }
        createTimingsRecorder(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d2c),
                (char) (RandomGenerator.nextInt() ^ 0xb9c5972c), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59720),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59721)) + activity.getLocalClassName());
        // The same filter as creation is applied, so a filtered activity never reaches
        // destroyRecorder.
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c597cd),
                    (char) (RandomGenerator.nextInt() ^ 0xb9c59748), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)),
                    StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73c),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d9e),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6)) + activity.getClass().getSimpleName());
            return;
        }
        // The recorder's onDestroy runs before the map entry is dropped, because destroyRecorder
        // looks the recorder up in activityRecorders.
        destroyRecorder(activity);
        activityRecorders.remove(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d0c),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8f5), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59749),
                        (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac81b),
                    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddc)),
                    StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dcf),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac851),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4))
                            + activity.getClass().getSimpleName());
            return;
        }
        // Executors are paused before recorders so no chunk task fires while the recorders are
        // half paused.
        pauseRecorders(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c59755),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4db4), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)),
                StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7f6),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da8),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac83b),
                    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2)),
                    StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d68),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)) + activity.getClass().getSimpleName());
            return;
        }
        // Resumes the recorders, collectors and chunk executors built on start; does nothing for
        // an activity with no entries.
        resumeRecorders(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c597e4),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde)), StringDecoder.decodeTwoKeyIntern("",
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac821), (char) (RandomGenerator.nextInt() ^ 0xb9c59738),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dda)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dc7),
                    (char) (RandomGenerator.nextInt() ^ 0xb9c59722)), StringDecoder.decodeTwoKeyIntern("",
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8f7), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d2f),
                    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9))
                    + activity.getClass().getSimpleName());
            return;
        }
        // Start is where collectors are attached; attachCollectors returns early if they are
        // already in place, so a repeated start adds no second window wrapper.
        attachCollectors(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c720),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)), StringDecoder.decodeTwoKeyIntern("",
                (char) (RandomGenerator.nextInt() ^ 0xb9c5970e), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac807),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac817),
                    (char) (RandomGenerator.nextInt() ^ 0xb9c59726)), StringDecoder.decodeTwoKeyIntern("",
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac84b), (char) (RandomGenerator.nextInt() ^ 0xb9c5971f),
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b8))
                    + activity.getClass().getSimpleName());
            return;
        }
        // Stop sends the gathered data and removes collectors, so the next start builds fresh
        // ones.
        releaseActivity(activity);
    }

    /**
     * Releases every tracked activity and then destroys each recorder; releaseActivity keeps
     * activityRecorders entries, so the second loop still sees every activity before the map is
     * cleared.
     */
    public void releaseAll() {
        Set<Activity> activities = activityRecorders.keySet();
        for (Activity a : activities) {
            releaseActivity(a);
        }

        activities = activityRecorders.keySet();
        for (Activity a : activities) {
            destroyRecorder(a);
        }
        activityRecorders.clear();
    }

    /**
     * Synchronized with the other state methods so a chunk task thread and a lifecycle callback
     * never read and clear the same collectors at once.
     */
    public synchronized void sendChunkData(@NonNull Activity activity, int chunkType, boolean isAppExit) {
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c783),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73a), (char) (RandomGenerator.nextInt() ^ 0xb9c59723)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59727),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c5972e)) + activity.getClass().getSimpleName());
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c742),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0)),
                    StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4db8),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d5c),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)) + activity.getClass().getSimpleName());
            return;
        }

        // An activity gets a chunk id only from attachCollectors or restartChunks when chunking is
        // on, and resetChunkCounters drops all ids, so after a reset nothing is sent until a new
        // id is assigned.
        if (chunkConnector != null && activityChunkIds.containsKey(activity)) {
            // Collecting also clears the collected chunk data, so the data is discarded even when
            // the check below stops sending.
            Map<String, String> data = collectChunkData(activity, activityChunkIds.get(activity).intValue(), chunkType, isAppExit);

            // The chunk map is handed to the chunk connector only when this check returns
            // PERMISSION_GRANTED.
            if (com.raltevo.android.vhbuildertools.a5.a.a(activity, StringDecoder.decodeTwoKeyLookup("",
                    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7de),
                    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9))) == PackageManager.PERMISSION_GRANTED) {
                LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c597d6),
                                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d79), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)),
                        StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c597bf),
                                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddc),
                                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf)) + activity.getLocalClassName());
                chunkConnector.sendData(data);
            }
        } else {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59775),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dda)), StringDecoder.decodeTwoKeyIntern("",
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4db2), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ea),
                            (char) (RandomGenerator.nextInt() ^ 0xb9c59721)));
        }
    }

    /**
     * With a single-send connector set, timings are delivered through processActivityData instead
     * and this returns an empty string; otherwise it builds the JSON and clears the activity's
     * collected data as a side effect.
     */
    public @NonNull String getTimingsJson(@NonNull Activity activity) {
        LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da4),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8e3),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)) + activity.getClass().getSimpleName());
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac874),
                            (char) (RandomGenerator.nextInt() ^ 0xb9c59725), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0)),
                    StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac84c),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be)) + activity.getClass().getSimpleName());
            // An empty string, never null, is returned for filtered activities, keeping the
            // NonNull contract.
            return "";
        }

        if (connector != null) {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d59),
                            (char) (RandomGenerator.nextInt() ^ 0xb9c5972e)),
                    StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c5971b),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac866),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3)));
            return "";
        } else {
            return buildTimingsJson(activity);
        }
    }

    /**
     * Picks one delivery path: single-send connector first, then chunk connector if chunking is
     * on, else only logs.
     */
    public void processActivityData(@NonNull Activity activity) {
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c721),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c597e9), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac830),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd0)) + activity.getClass().getSimpleName());
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b7),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8e1),
                            (char) (RandomGenerator.nextInt() ^ 0xb9c59721)),
                    StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d60),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac895),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf)) + activity.getClass().getSimpleName());
            return;
        }

        if (connector != null) {
            // Sending builds the JSON, which already clears collector data; the timing store is
            // cleaned again afterwards.
            sendTimingsToConnector(activity);
            TimingsStore.cleanTimings(activity, false);
        } else if (options.sendInChunks() && chunkConnector != null) {
            // In chunk mode the current chunk is flushed and a new chunk id and schedule begin
            // instead of a one-off send.
            restartChunks(activity);
        } else {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c757),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bd)), StringDecoder.decodeTwoKeyLookup("",
                            (char) (RandomGenerator.nextInt() ^ 0xb9c59729), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)));
        }

    }

    public void setConnector(ILandaLioConnector conn) {
        this.connector = conn;
    }

    /**
     * Only acts in chunk mode. Replacing the id map means existing activities stop sending chunks
     * until attachCollectors or restartChunks gives them a new id; the static counters in the
     * store and collectors restart at the same time.
     */
    public synchronized void resetChunkCounters() {
        if(chunkConnector != null) {
            chunkCounter = new AtomicInteger(0);
            activityChunkIds = new WeakHashMap<>();

            TimingsStore.resetCounters();
            KeystrokeRecorder.resetCounters();
            TouchSensorCollector.resetCounters();
        }
    }

    public void setChunkConnector(ILandaLioChunkConnector conn) {
        this.chunkConnector = conn;
    }

    /**
     * Drops the activity's edit text handler entry and all stored timings without sending
     * anything.
     */
    public void removeActivityState(@NonNull Activity activity) {
        editTextHandlers.remove(activity);
        TimingsStore.cleanAll(activity);
    }

    /**
     * Runs the create, start and resume steps in one go, for an activity that is already showing
     * when tracking begins; a null activity is ignored.
     */
    public void startActivityTracking(Activity activity) {
        if(activity == null) {
            return;
        }

        LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59796),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59725)), StringDecoder.decodeTwoKeyLookup("",
                        (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac841),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59726)) + activity.getLocalClassName());
        if (!isActivityAllowed(activity)) {
            return;
        }

        createTimingsRecorder(activity);
        attachCollectors(activity);
        resumeRecorders(activity);
    }

    /**
     * Must run before any lifecycle callback, since the activity filter and most tracker methods
     * read options directly; it also pushes the relevant settings into the static TimingsStore.
     */
    public void setOptions(@NonNull LandaLioOptions options) {
        this.options = options;
        TimingsStore.setPendingSubmit(options.collectLocationData());
        TimingsStore.disableTiming(this.options.collectContextData());
        TimingsStore.setKeyFlightStart(this.options.getBhsOptions(), this.options.getExcludeData());
    }

    /**
     * The id is logged and forwarded only when a single-send connector is set; in chunk mode it
     * goes nowhere from here.
     */
    public void setJourneyId(@NonNull String journeyId) {
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac819),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d28), (char) (RandomGenerator.nextInt() ^ 0xb9c59722)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b1),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5)) + journeyId);
        if (connector != null) {
            connector.setNewJourneyId(journeyId);
        }
    }

    /**
     * Clears collected keystroke, touch and timing data for the activity without sending it or
     * removing collectors.
     */
    public void handleActivityEnd(@NonNull Activity activity) {
        LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c733),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bc)), StringDecoder.decodeTwoKeyLookup("",
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b1))
                + activity.getClass().getSimpleName());
        if (!isActivityAllowed(activity)) {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4db8),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b1)),
                    StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5974d),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde)) + activity.getClass().getSimpleName());
            return;
        }
        clearActivityData(activity);

    }

    /**
     * Matches on the simple class name. The ignore list wins; a non-empty include list then acts
     * as a whitelist. Example: ignored {A}, included {A, B} gives A false, B true, C false; with
     * an empty include list C is true.
     */
    private boolean isActivityAllowed(@NonNull Activity activity) {
        if (options.getIgnoredActivities().contains(activity.getClass().getSimpleName())) {
            return false;
        }

        if (options.getIncludedActivities().size() > 0) {
            return options.getIncludedActivities().contains(activity.getClass().getSimpleName());
        }

        return true;
    }

    /**
     * Order matters: executors are shut down first so no scheduled task sends concurrently, then
     * the pending chunk is sent, leftovers cleared, a new id taken and fresh executors scheduled.
     */
    private synchronized void restartChunks(@NonNull Activity activity) {
        PausableExecutor mainExecutor = mainChunkExecutors.get(activity);
        if (mainExecutor != null) {
            mainExecutor.shutdown();
        }

        PausableExecutor keystrokeExecutor = keystrokeChunkExecutors.get(activity);
        if (keystrokeExecutor != null) {
            keystrokeExecutor.shutdown();
        }

        PausableExecutor touchExecutor = touchChunkExecutors.get(activity);
        if(touchExecutor != null) {
            touchExecutor.shutdown();
        }

        if(options.sendSeparateChunks()) {
            sendChunkData(activity, CHUNK_TYPE_KEYSTROKES, false);
            sendChunkData(activity, CHUNK_TYPE_TOUCHES, false);
        } else {
            // The final chunk goes out under the old id, before the new id is assigned below.
            sendChunkData(activity, CHUNK_TYPE_ALL, false);
        }
        clearActivityData(activity);
        activityChunkIds.put(activity, chunkCounter.getAndIncrement());

        if(options.sendSeparateChunks()) {
            // Here the initial delay equals the period, so the first chunk of the new schedule
            // fires one full period after the restart, unlike the short delays used by
            // attachCollectors.
            keystrokeChunkExecutors.put(activity, scheduleChunkTask(activity, CHUNK_TYPE_KEYSTROKES, options.getKeystrokesFrequency()));
            touchChunkExecutors.put(activity, scheduleChunkTask(activity, CHUNK_TYPE_TOUCHES, options.getTouchFrequency()));
        } else {
            mainChunkExecutors.put(activity, scheduleChunkTask(activity, CHUNK_TYPE_ALL, options.getChunksFrequency()));
        }
    }

    /**
     * Each call makes a new single-thread executor running one ChunkTask; the period comes from
     * the chunk type, not the delay argument. Example: keystroke frequency 10000 with delay 250
     * runs at 250, 10250, 20250 ms and so on.
     */
    private PausableExecutor scheduleChunkTask(Activity activity, int chunkType, long initialDelay) {
        PausableExecutor executor = new PausableExecutor(1);
        Runnable chunkTask = new ChunkTask(this, activity, chunkType);
        long period = options.getChunksFrequency();
        if(chunkType == CHUNK_TYPE_KEYSTROKES) {
            period = options.getKeystrokesFrequency();
        } else if (chunkType == CHUNK_TYPE_TOUCHES) {
            period = options.getTouchFrequency();
        }

        executor.scheduleAtFixedRate(chunkTask,
                initialDelay,
                period,
                TimeUnit.MILLISECONDS);

        return executor;
    }

    /**
     * Stops chunk executors first so no task sends while the final data is sent and the collectors
     * are torn down; teardown runs only if a timing recorder exists for the activity.
     */
    private synchronized void releaseActivity(@NonNull Activity activity) {
        if (options.sendInChunks()) {
            PausableExecutor mainExecutor = mainChunkExecutors.get(activity);
            if (mainExecutor != null) {
                mainExecutor.shutdown();
            }

            PausableExecutor keystrokeExecutor = keystrokeChunkExecutors.get(activity);
            if(keystrokeExecutor != null) {
                keystrokeExecutor.shutdown();
            }

            PausableExecutor touchExecutor = touchChunkExecutors.get(activity);
            if(touchExecutor != null) {
                touchExecutor.shutdown();
            }
        }

        ActivityRecorder recorder = activityRecorders.get(activity);
        EditTextHandler editTextHandler = editTextHandlers.get(activity);
        TouchSensorCollector touchCollector = touchCollectors.get(activity);

        if (recorder != null) {
            recorder.onStop();

            // Activities on the no-sending list are still stopped and cleaned, their data just is
            // not delivered.
            if (!options.getNoSendingActivities().contains(activity.getClass().getSimpleName())) {
                if (options.sendInChunks()) {
                    if(options.sendSeparateChunks()) {
                        sendChunkData(activity, CHUNK_TYPE_KEYSTROKES, false);
                        sendChunkData(activity, CHUNK_TYPE_TOUCHES, false);
                    } else {
                        sendChunkData(activity, CHUNK_TYPE_ALL, false);
                    }
                } else {
                    sendTimingsToConnector(activity);
                }
            }

            if (editTextHandler != null) {
                editTextHandler.removeAll();
            }
            editTextHandlers.remove(activity);

            // Stored timings are removed only after the send above, which needs them.
            TimingsStore.cleanAll(activity);

            // The original callback is restored only if the current one is still this tracker's
            // wrapper; if something else has since replaced it, the window is left alone.
            Window w = activity.getWindow();
            Window.Callback cb = w.getCallback();
            if (cb instanceof RecordingWindowCallback) {
                w.setCallback(((RecordingWindowCallback) cb).getWindowCallback());
            }

            if (touchCollector != null) {
                touchCollector.pause();
            }

            // activityRecorders is kept here; onActivityDestroyed or releaseAll removes it, so a
            // restarted activity reuses its recorder.
            windowCallbacks.remove(activity);
            touchCollectors.remove(activity);
            motionCollectors.remove(activity);
            keyboardCollectors.remove(activity);
            mainChunkExecutors.remove(activity);
            keystrokeChunkExecutors.remove(activity);
            touchChunkExecutors.remove(activity);
        }
    }

    /**
     * Drops everything collected so far: keystroke data, buffered touches and timings, with
     * cleanTimings called in full rather than chunk mode.
     */
    private synchronized void clearActivityData(@NonNull Activity activity) {
        KeystrokeRecorder keyboardRecorder = keyboardCollectors.get(activity);
        TouchSensorCollector touchCollector = touchCollectors.get(activity);
        if(keyboardRecorder != null) {
            keyboardRecorder.clearData();
        }

        if(touchCollector != null) {
            touchCollector.flush();
        }

        TimingsStore.cleanTimings(activity, false);

    }

    /**
     * Clears only what the given chunk type carried, so with separate chunks a keystroke chunk
     * leaves pending touches for the touch task.
     */
    private void clearChunkData(@NonNull Activity activity, int chunkType) {
        KeystrokeRecorder keyboardRecorder = keyboardCollectors.get(activity);
        TouchSensorCollector touchRecorder = touchCollectors.get(activity);

        if(chunkType == CHUNK_TYPE_ALL || chunkType == CHUNK_TYPE_KEYSTROKES) {
            if(keyboardRecorder != null) {
                keyboardRecorder.clearChunk();
            }
            TimingsStore.cleanTimings(activity, true);
        }

        if((chunkType == CHUNK_TYPE_ALL || chunkType == CHUNK_TYPE_TOUCHES)) {
            if(touchRecorder != null) {
                touchRecorder.flush();
            }
        }
    }

    /**
     * Keystroke types start from the timing store's map and add keystroke fields; a touch-only
     * chunk starts from an empty map. The data sent is cleared afterwards, so each chunk holds
     * only data gathered since the previous one.
     */
    @NonNull
    private Map<String, String> collectChunkData(@NonNull Activity activity, int activityId, int chunkType, boolean isAppExit) {
        KeystrokeRecorder keyboardCollector = keyboardCollectors.get(activity);
        TouchSensorCollector touchCollector = touchCollectors.get(activity);

        Map<String, String> data = new HashMap<>();

        if (chunkType == CHUNK_TYPE_ALL || chunkType == CHUNK_TYPE_KEYSTROKES) {
            data = TimingsStore.getTimingsAsMap(activity.getClass().getSimpleName(), activity, activityId, isAppExit);
            if (keyboardCollector != null) {
                data = keyboardCollector.addChunkData(data, activityId);
            }
        }

        if (chunkType == CHUNK_TYPE_ALL || chunkType == CHUNK_TYPE_TOUCHES) {
            if (touchCollector != null) {
                // number of chunks that fit into the minimum chunk time
                int chunkFrequencyPatternSize;
                // Example: chunk frequency 5000 ms is below 20000, so the size is ceil(20000 /
                // 5000) = 4; a frequency of 30000 gives 1.
                if(chunkType == CHUNK_TYPE_ALL) {
                    if(options.getChunksFrequency() < MIN_CHUNK_TIME) {
                        chunkFrequencyPatternSize = (int) Math.ceil((float)MIN_CHUNK_TIME / options.getChunksFrequency());
                    } else {
                        chunkFrequencyPatternSize = 1;
                    }
                } else {
                    if(options.getChunksFrequency() < MIN_CHUNK_TIME) {
                        chunkFrequencyPatternSize = (int) Math.ceil((float)MIN_CHUNK_TIME / options.getTouchFrequency());
                    } else {
                        chunkFrequencyPatternSize = 1;
                    }
                }
                data = touchCollector.fillPayload(data, activityId, isAppExit, chunkFrequencyPatternSize);
            }
        }

        clearChunkData(activity, chunkType);
        return data;
    }

    /**
     * The JSON is built, and the collected data cleared, even when the connector is absent or the
     * check fails, so that data is then lost.
     */
    private void sendTimingsToConnector(@NonNull Activity activity) {
        String result = buildTimingsJson(activity);

        if (connector != null && com.raltevo.android.vhbuildertools.a5.a.a(activity, StringDecoder.decodeTwoKeyIntern("",
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7a3), (char) (RandomGenerator.nextInt() ^ 0xb9c597ea),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0))) == PackageManager.PERMISSION_GRANTED) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5973b),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddf)),
                    StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5971e),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be)) + activity.getLocalClassName());
            connector.sendData(result);
        }
    }

    /**
     * Layout of the array: timing entries from the store, then the keystroke data as one element,
     * then touch snapshots and device info appended by their collectors; collectors missing for
     * the activity are skipped.
     */
    @NonNull
    private synchronized String buildTimingsJson(@NonNull Activity activity) {
        KeystrokeRecorder keyboardCollector = keyboardCollectors.get(activity);
        TouchSensorCollector touchCollector = touchCollectors.get(activity);
        DeviceInfoRecorder motionCollector = motionCollectors.get(activity);

        JSONArray data = TimingsStore.getTimingsAsJSON(activity.getClass().getSimpleName(), activity);

        if (keyboardCollector != null) {
            data.put(keyboardCollector.getData());
        }

        if (touchCollector != null) {
            data = touchCollector.appendSnapshots(data);
        }

        if (motionCollector != null) {
            data = motionCollector.appendDeviceInfo(data);
        }

        String returnValue = data.toString();
        // The string is taken before clearing so the result keeps the data just removed.
        clearActivityData(activity);
        return returnValue;
    }

    /**
     * Recorders resume before the executors, so the first chunk after resuming sees running
     * collectors.
     */
    private synchronized void resumeRecorders(@NonNull Activity activity) {
        ActivityRecorder recorder = activityRecorders.get(activity);
        if (recorder != null) {
            recorder.onResume();
        }

        KeystrokeRecorder keyboardCollector = keyboardCollectors.get(activity);
        if (keyboardCollector != null) {
            keyboardCollector.onResume();
        }

        TouchSensorCollector touchCollector = touchCollectors.get(activity);
        if (touchCollector != null) {
            touchCollector.start();
        }

        if (options.sendInChunks()) {
            PausableExecutor mainExecutor = mainChunkExecutors.get(activity);
            if (mainExecutor != null) {
                mainExecutor.resume();
            }

            PausableExecutor keystrokeExecutor = keystrokeChunkExecutors.get(activity);
            if (keystrokeExecutor != null) {
                keystrokeExecutor.resume();
            }

            PausableExecutor touchExecutor = touchChunkExecutors.get(activity);
            if (touchExecutor != null) {
                touchExecutor.resume();
            }
        }
    }

    private synchronized void pauseRecorders(@NonNull Activity activity) {
        if (options.sendInChunks()) {
            PausableExecutor mainExecutor = mainChunkExecutors.get(activity);
            if(mainExecutor != null) {
                mainExecutor.pause();
            }

            PausableExecutor keyboardExecutor = keystrokeChunkExecutors.get(activity);
            if(keyboardExecutor != null) {
                keyboardExecutor.pause();
            }

            PausableExecutor touchExecutor = touchChunkExecutors.get(activity);
            if(touchExecutor != null) {
                touchExecutor.pause();
            }
        }

        ActivityRecorder recorder = activityRecorders.get(activity);
        if (recorder != null) {
            recorder.onPause();
        }

        KeystrokeRecorder keyboardCollector = keyboardCollectors.get(activity);
        if (keyboardCollector != null) {
            keyboardCollector.onPause();
        }

        TouchSensorCollector touchCollector = touchCollectors.get(activity);
        if (touchCollector != null) {
            touchCollector.pause();
        }

    }

    /**
     * Returns early when a keystroke collector and window wrapper are already attached; both are
     * removed by releaseActivity, so the next start attaches again.
     */
    private synchronized void attachCollectors(@NonNull Activity activity) {
        if (keyboardCollectors.containsKey(activity) && windowCallbacks.containsKey(activity)) {
            return;
        }

        // Covers activities whose create callback never reached the tracker, such as ones started
        // before registration.
        if (!activityRecorders.containsKey(activity)) {
            createTimingsRecorder(activity);
        }

        KeystrokeRecorder keyboardCollector = new KeystrokeRecorder();
        keyboardCollectors.put(activity, keyboardCollector);

        View root = activity.getWindow().getDecorView().getRootView();

        TouchSensorCollector touchCollector = null;
        // With touch data off the map holds null for this activity, and the edit text handler and
        // window callback below receive null.
        if(options.collectTouchData()) {
            ViewGroup deepestRoot = AutofillDisabler.findOrWrapViewGroup(root,
                    activity);

            touchCollector = new TouchSensorCollector(activity, deepestRoot, !options.collectLegacyTouchData(), CHUNK_TYPE_TOUCHES, options.getBhsOptions());

            touchCollector.setCollecting(options.collectRawData());
        }
        touchCollectors.put(activity, touchCollector);

        EditTextHandler editTextHandler = null;
        if (options.collectKeyboardData()) {
            editTextHandler = new EditTextHandler(activity, touchCollector, root, keyboardCollector, options);
        }
        editTextHandlers.put(activity, editTextHandler);

        // The existing callback is wrapped, not replaced, so events still reach it;
        // releaseActivity later unwraps it through getWindowCallback.
        Window activityWindow = activity.getWindow();
        Window.Callback wrappedInnerCallback = activityWindow.getCallback();
        RecordingWindowCallback callback = new RecordingWindowCallback(wrappedInnerCallback, editTextHandler, touchCollector, activity.getClass().getSimpleName());
        activityWindow.setCallback(callback);
        windowCallbacks.put(activity, callback);

        // start periodic chunking...
        if(options.sendInChunks()) {
            // A fresh chunk id per attach; the short initial delays make the first chunk run soon
            // after start, touch half a second after keystrokes.
            activityChunkIds.put(activity, chunkCounter.getAndIncrement());
            if(options.sendSeparateChunks()) {
                keystrokeChunkExecutors.put(activity, scheduleChunkTask(activity, CHUNK_TYPE_KEYSTROKES, 250));
                touchChunkExecutors.put(activity, scheduleChunkTask(activity, CHUNK_TYPE_TOUCHES, 500));
            } else {
                mainChunkExecutors.put(activity, scheduleChunkTask(activity, CHUNK_TYPE_ALL, 250));
            }
        }
    }

    /**
     * Called on create and from attachCollectors; it overwrites any recorder already stored for
     * the activity.
     */
    private void createTimingsRecorder(@NonNull Activity activity) {
        ActivityRecorder recorder = new ActivityRecorder(activity);
        recorder.onCreate(null);
        activityRecorders.put(activity, recorder);
    }

    /**
     * Only calls onDestroy; the map entry is removed by the caller.
     */
    private void destroyRecorder(@NonNull Activity activity) {
        ActivityRecorder recorder = activityRecorders.get(activity);
        if (recorder != null) {
            recorder.onDestroy();
        }
    }

    private void appendTimingEntry(JSONArray data, String action, long timing, int pageId) {
        JSONArray currentSample = new JSONArray();
        currentSample.put(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ed),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b1)));
        currentSample.put(action);
        currentSample.put(timing);
        currentSample.put(pageId);
        data.put(currentSample);
    }

    /**
     * Runnable scheduled at a fixed rate by scheduleChunkTask; it holds the activity strongly
     * until its executor is shut down.
     */
    public static class ChunkTask implements Runnable {
        private final ActivityTracker owner;
        private final Activity activity;
        private final int chunkType;
        /**
         * Counts runs of this task only; each scheduled executor gets its own task, so a restart
         * starts again from zero.
         */
        private int runCount;

        public ChunkTask(ActivityTracker owner, Activity activity, int chunkType) {
            this.owner = owner;
            this.activity = activity;
            this.chunkType = chunkType;
            runCount = 0;
        }

        @Override
        public void run() {
            // Skips sending when the executor thread has been interrupted, as happens while it is
            // shutting down.
            if (!Thread.currentThread().isInterrupted()) {
                // isAppExit is true only on the task's first run and false on every later one.
                owner.sendChunkData(activity, chunkType, runCount++ == 0);
            }
        }
    }
}
