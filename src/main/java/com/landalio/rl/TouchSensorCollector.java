/*
 * Collects touch gestures and accelerometer, gyroscope, magnetometer and light readings for a view
 * hierarchy and packs them into JSON. The constructor builds the helper recorders chosen by bits
 * of the flags argument and registers sensors at once; pause, start and stop then unregister and
 * re-register them, with started preventing double registration. MotionEvents passed to
 * onTouchEvent are grouped per pointer in activeTouches; when a pointer lifts or the gesture is
 * cancelled, MotionRecorder turns the group into a summary in pendingEvents. buildPayload and
 * appendSnapshots append whole snapshots to a JSON array, while fillPayload writes per-screen
 * blocks and sequence numbers into a string map, and flush empties the buffers afterwards. The
 * check counters and the sequence and batch counters are static, so all instances share them.
 */
package com.landalio.rl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.landalio.rl.android.BehavioButtonTouchListener;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.NavigationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchSensorCollector {

    // Counters of the integrity checks spread through this class
    public static int checkR3 = 1;
    /**
     * checkR1 becomes 2 and checkR3 starts at 1, so most guarded blocks compute (1 + c) * c % 2
     * for c = checkR2 and compare the result with checkR4, whose default is 0.
     */
    public static int checkR1;
    public static int checkR2;
    public static int checkR4;

    /**
     * These values match the mode argument of the five-argument constructor. 2 builds no
     * NavigationListener, 1 builds one with true, and any other value builds the default one. The
     * constructor compares the literal numbers, not these constants.
     */
    public static final int MODE_ON = 1;
    public static final int MODE_OFF = 0;
    public static final int MODE_SKIP = 2;

    private static final String logTag;
    /**
     * sequenceCounter numbers the device-event blocks and batchCounter numbers the touch blocks
     * written by fillPayload. Both are static, so every instance draws from one sequence until
     * resetCounters sets them back to 0.
     */
    private static final AtomicInteger sequenceCounter;
    private static final AtomicInteger batchCounter;

    static {
        TouchSensorCollector.checkR2 = 76;
        checkR1 = 2;
        logTag = StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c5979f),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b9));
        AtomicInteger counter = new AtomicInteger(0);
        int check = TouchSensorCollector.checkR2;
        // With checkR2 at 76 this is 77 * 76 % 2 = 0, which equals checkR4's default of 0, so the
        // block is skipped at class load.
        if ((checkR3 + check) * check % checkR1 != checkR4) {
            TouchSensorCollector.checkR2 = 47;
            checkR4 = getTwentyOne();
        }
        sequenceCounter = counter;
        batchCounter = new AtomicInteger(0);
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getTwentyOne() {
        return 21;
    }

    private final String sessionKey = StringDecoder.decodeTwoKeyLookup("",
            (char) (PrimaryKeySource.getKey() ^ 0xc63c4d0a), (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd0));
    private final String touchKey = StringDecoder.decodeTwoKeyLookup("",
            (char) (PrimaryKeySource.getKey() ^ 0xc63c4d50), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bb));
    /**
     * Summaries of finished pointers collect here from onTouchEvent until flush replaces the
     * array. addDeviceSnapshot puts this array into its touch object.
     */
    private JSONArray pendingEvents = new JSONArray();
    /**
     * Maps pointer id to the samples of a touch still in progress. Insertion order is kept, so a
     * cancel emits its summaries in the order the pointers went down.
     */
    private final Map<Integer, List<TouchSample>> activeTouches = new LinkedHashMap<>();

    // Sensor groups are enabled by these bits of the flags argument
    private final long FLAG_ACCELEROMETER = 0x1000000000L;
    private final long FLAG_LIGHT = 0x4000000000L;
    private final long FLAG_GYROSCOPE = 0x10000000000L;
    private final long FLAG_MAGNETOMETER = 0x20000000000L;

    /**
     * Per-screen counters used for the slice numbers in fillPayload. Unlike the static counters
     * they belong to this instance, and a screen's counter is created at 0 on first use.
     */
    private final Map<Integer, AtomicInteger> accelCounters = new HashMap<>();
    private final Map<Integer, AtomicInteger> gyroCounters = new HashMap<>();
    private final Context context;
    /**
     * This is the inverse of skipTracking. It gates raw sensor registration, per-pointer tracking
     * and the touch snapshot. TouchTracker also receives it at construction and is still called
     * whatever its value.
     */
    private boolean touchEnabled;
    private final long sensorFlags;
    private final TouchTracker touchTracker;
    private final SensorManager sensorManager;
    private final MotionRecorder sensorCollector;
    private final AccelerometerCollector accelRecorder;
    private final GyroscopeCollector gyroRecorder;
    private final NavigationListener navListener;
    private final DeviceInfoRecorder deviceInfo;
    /**
     * Set after sensors are registered. start and pause check it so registration and
     * unregistration are not repeated. stop alone leaves it unchanged.
     */
    private boolean started;

    public TouchSensorCollector(@NonNull Context context, @NonNull ViewGroup root) {
        this(context, root, false);
    }

    public TouchSensorCollector(@NonNull Context context, @NonNull ViewGroup root, boolean skipTracking) {
        this(context, root, skipTracking, 0);
    }

    /**
     * Passes mode 0 and flags -1L. All 64 bits of -1L are set, so every FLAG_ test passes: every
     * sensor group is enabled and the default NavigationListener is built.
     */
    public TouchSensorCollector(@NonNull Context context, @NonNull ViewGroup root, boolean skipTracking, int logLevel) {
        this(context, root, skipTracking, 0, -1L);
    }

    public TouchSensorCollector(@NonNull Context context, @NonNull ViewGroup root, boolean skipTracking, int mode, long flags) {
        this.context = context;
        touchEnabled = !skipTracking;
        sensorFlags = flags;

        touchTracker = new TouchTracker(touchEnabled, root, null);
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodeTwoKeyLookup("",
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4d05), (char) (PrimaryKeySource.getKey() ^ 0xc63c4dde)));
        sensorCollector = new MotionRecorder(context, root, null);
        // A group is on only if its whole mask is present in flags. For example, flags
        // 0x1000000000 creates the accelerometer recorder and leaves gyroRecorder null.
        if ((sensorFlags & FLAG_ACCELEROMETER) == FLAG_ACCELEROMETER) {
            accelRecorder = new AccelerometerCollector(sensorManager);
        } else {
            accelRecorder = null;
        }
        if ((sensorFlags & FLAG_GYROSCOPE) == FLAG_GYROSCOPE) {
            gyroRecorder = new GyroscopeCollector(sensorManager);
        } else {
            gyroRecorder = null;
        }
        if (mode == 2) {
            navListener = null;
        } else if (mode == 1){
            navListener = new NavigationListener(root, true);
        } else {
            navListener = new NavigationListener(root);
        }
        deviceInfo = new DeviceInfoRecorder(context);
        // Sensors are registered during construction and started is set to true, so a later
        // start() does nothing until pause() has run.
        registerSensors();
        started = true;
    }

    /**
     * Re-registers only when pause has cleared started, then logs through LogBridge. A second
     * start in a row does nothing.
     */
    public void start() {
        if (!started) {
            registerSensors();
            started = true;
            String tag = StringDecoder.decodeTwoKeyIntern("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd8),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c754), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8ba));
            int key = SecondaryKeySource.getKey();
            int check = TouchSensorCollector.checkR2;
            if ((getOne() + check) * check % checkR1 != checkR4) {
                TouchSensorCollector.checkR2 = 49;
                checkR4 = getTwentyOne();
            }
            LogBridge.d(tag, StringDecoder.decodeTwoKeyLookup("",
                    (char) (key ^ 0xaf6ac8c9), (char) (TertiaryKeySource.getKey() ^ 0xb9c5972e)));
        }
    }

    /**
     * Clears started before stop() so that the next start() registers again. A repeated pause does
     * nothing.
     */
    public void pause() {
        if (started) {
            started = false;
            stop();
            LogBridge.d(StringDecoder.decodeTwoKeyLookup("",
                    (char) (TertiaryKeySource.getKey() ^ 0xb9c597c5), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b0)),
                    StringDecoder.decodeTwoKeyIntern("",
                    (char) (PrimaryKeySource.getKey() ^ 0xc63c4d22), (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c752),
                    (char) (TertiaryKeySource.getKey() ^ 0xb9c59725)));
        }
    }

    /**
     * Undoes registerSensors. One unregisterListener call removes the MotionRecorder from every
     * sensor it was registered for, then each optional helper stops, the navigation listener
     * records a tick and device info is removed. started is not changed here.
     */
    public void stop() {
        sensorManager.unregisterListener(sensorCollector);
        SensorCollector accelRecorder = this.accelRecorder;
        if (accelRecorder != null) {
            int check = TouchSensorCollector.checkR2;
            if ((checkR3 + check) * check % checkR1 != checkR4) {
                TouchSensorCollector.checkR2 = 32;
                checkR4 = 55;
            }
            accelRecorder.stopListening(sensorManager);
        }
        SensorCollector gyroRecorder = this.gyroRecorder;
        if (gyroRecorder != null) {
            gyroRecorder.stopListening(sensorManager);
        }
        NavigationListener navListener = this.navListener;
        if (navListener != null) {
            navListener.recordTick();
        }
        deviceInfo.removeIfActive();
    }

    /**
     * The helper recorders, navigation timing and device info start on every call. Direct
     * SensorManager registrations on the shared MotionRecorder listener are made only when touch
     * tracking is enabled, each at SENSOR_DELAY_GAME.
     */
    public void registerSensors() {
        SensorCollector accelRecorder = this.accelRecorder;
        if (accelRecorder != null) {
            accelRecorder.startListening(sensorManager);
        }
        SensorCollector gyroRecorder = this.gyroRecorder;
        if (gyroRecorder != null) {
            gyroRecorder.startListening(sensorManager);
        }
        NavigationListener navListener = this.navListener;
        if (navListener != null) {
            navListener.recordDuration();
        }
        deviceInfo.requestIfActive();
        boolean accelActive = false;
        boolean gyroActive;
        if (touchEnabled) {
            boolean gyroActiveFallback = false;
            if ((sensorFlags & FLAG_ACCELEROMETER) == FLAG_ACCELEROMETER) {
                // Linear acceleration is tried first. The raw accelerometer is tried only if that
                // registration fails, and rawAccelerometerActive marks that case. accelActive
                // tracks only the raw sensor, so it stays false when linear acceleration succeeds.
                if (!sensorManager.registerListener(sensorCollector, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME)) {
                    accelActive = sensorManager.registerListener(sensorCollector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
                    if (accelActive) {
                        MotionRecorder.rawAccelerometerActive = true;
                    }
                }
            }
            if ((sensorFlags & FLAG_GYROSCOPE) == FLAG_GYROSCOPE) {
                gyroActive = sensorManager.registerListener(sensorCollector, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
            } else {
                gyroActive = false;
            }
            // When no gyroscope could be registered, the magnetometer is registered as a fallback
            // and paired with the raw accelerometer.
            if (!gyroActive) {
                boolean magActive = false;
                if ((sensorFlags & FLAG_MAGNETOMETER) == FLAG_MAGNETOMETER) {
                    int check = TouchSensorCollector.checkR2;
                    if ((checkR3 + check) * check % checkR1 != checkR4) {
                        TouchSensorCollector.checkR2 = getTwentyOne();
                        checkR4 = 53;
                    }
                    magActive = sensorManager.registerListener(sensorCollector, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
                }
                // Also reached when linear acceleration succeeded, because accelActive is still
                // false then; the raw accelerometer is added alongside it so the magnetometer has
                // a partner.
                if (!accelActive && (sensorFlags & FLAG_ACCELEROMETER) == FLAG_ACCELEROMETER) {
                    accelActive = sensorManager.registerListener(sensorCollector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
                }
                // The fallback counts as active only when both registrations succeeded. For
                // example, a magnetometer that registers with no accelerometer flag gives false.
                if (!magActive || !accelActive) {
                    gyroActiveFallback = false;
                } else {
                    gyroActiveFallback = true;
                }
                // This field is static, so it is shared by every MotionRecorder and overwritten by
                // each instance. It is left untouched when gyroscope registration succeeds.
                MotionRecorder.magnetometerFallbackActive = gyroActiveFallback;
            }
            // The light sensor is independent of the others; the result of its registration is not
            // kept.
            if ((sensorFlags & FLAG_LIGHT) == FLAG_LIGHT) {
                sensorManager.registerListener(sensorCollector, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * Discards everything collected so far without reading it, so data must be taken through
     * buildPayload or fillPayload before this call. activeTouches is kept, so a gesture still in
     * progress carries over into the next batch.
     */
    public void flush() {
        // The array is replaced rather than emptied. An earlier snapshot that holds the old array
        // keeps its contents.
        pendingEvents = new JSONArray();
        SensorCollector accelRecorder = this.accelRecorder;
        if (accelRecorder != null) {
            accelRecorder.drainPendingBatches();
        }
        SensorCollector gyroRecorder = this.gyroRecorder;
        if (gyroRecorder != null) {
            gyroRecorder.drainPendingBatches();
        }
        NavigationListener navListener = this.navListener;
        if (navListener != null) {
            navListener.resetEvents();
        }
        deviceInfo.clearRecordedEvents();
        TouchTracker touchTracker = this.touchTracker;
        int check = TouchSensorCollector.checkR2;
        if ((getOne() + check) * check % getTwo() != checkR4) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR4 = 93;
        }
        touchTracker.clearBatches();
        LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c771),
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd1)),
                StringDecoder.decodeTwoKeyIntern("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4dca),
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4dfc), (char) (TertiaryKeySource.getKey() ^ 0xb9c59725)));
    }

    /**
     * Appends to the caller's array and returns it. The order is: the touch snapshot when tracking
     * is enabled, then always the sensor snapshot, then a navigation block when a
     * NavigationListener exists. From an empty array with tracking on and a listener present, the
     * result has three elements.
     */
    @NonNull
    public JSONArray appendSnapshots(@NonNull JSONArray batchArray) {
        if (touchEnabled) {
            addDeviceSnapshot(batchArray);
        }
        addSensorSnapshot(batchArray);
        if (navListener != null) {
            // The navigation block becomes one element of the form [label, label, {}, events].
            JSONArray navBlock = new JSONArray().put(StringDecoder.decodeTwoKeyLookup("",
                    (char) (TertiaryKeySource.getKey() ^ 0xb9c5978f), (char) (PrimaryKeySource.getKey() ^ 0xc63c4ddd)));
            char first = (char) (PrimaryKeySource.getKey() ^ 0xc63c4d2e);
            int key = SecondaryKeySource.getKey();
            int sum = getTwentyOne() + checkR3;
            // With checkR3 at 1 this is 21 * 22 % 2 = 0, which equals getZero(), so the block is
            // skipped.
            if (getTwentyOne() * sum % checkR1 != getZero()) {
                checkR2 = getTwentyOne();
                checkR4 = 96;
            }
            batchArray.put(navBlock.put(StringDecoder.decodeTwoKeyLookup("", first, (char) (key ^ 0xaf6ac8ba)))
                    .put(new JSONObject()).put(navListener.getEvents()));
        }
        return batchArray;
    }

    /**
     * Parses payload as a JSON array and appends the snapshots to it. For example, "[1]" becomes
     * [1, touch, sensor, navigation]. A null string, an empty string or text that fails to parse
     * all start from an empty array; a parse error is logged, not thrown.
     */
    @NonNull
    public String buildPayload(String payload) {
        StringDecoder.decodeTwoKeyLookup("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4db0),
                (char) (TertiaryKeySource.getKey() ^ 0xb9c59726));
        JSONArray batchArray = new JSONArray();
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % checkR1 != 0) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR4 = getTwentyOne();
        }
        try {
            if (payload != null && !payload.equals("")) {
                batchArray = new JSONArray(payload);
            }
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeTwoKeyIntern("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4d61),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c794), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b9)),
                    StringDecoder.decodeTwoKeyIntern("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4d7b),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c70e), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8be)),
                    e);
        }
        return appendSnapshots(batchArray).toString();
    }

    /**
     * Each event is logged and, while started, passed to TouchTracker. The per-pointer work below
     * runs only when touch tracking is enabled. The masked actions are Android's MotionEvent
     * codes: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down, 6 pointer up.
     */
    public void onTouchEvent(@NonNull MotionEvent event) {
        LogBridge.d(StringDecoder.decodeTwoKeyLookup("",
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4d92), (char) (PrimaryKeySource.getKey() ^ 0xc63c4ddf)),
                StringDecoder.decodeTwoKeyLookup("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac83c),
                (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b4)) + event.toString());
        if (started) {
            int check = TouchSensorCollector.checkR2;
            if ((checkR3 + check) * check % getTwo() != checkR4) {
                TouchSensorCollector.checkR2 = 33;
                checkR4 = 33;
            }
            touchTracker.onTouchEvent(event);
        }
        if (!touchEnabled) {
            return;
        }
        // For a move event the action index is 0, so pointerId goes unused; the move branch looks
        // up each tracked pointer itself.
        int pointerIndex = event.getActionIndex();
        int action = event.getActionMasked();
        int pointerId = event.getPointerId(pointerIndex);
        // The first finger down starts a new gesture. The recorder is reset, its earlier samples
        // are flushed, and any pointer lists left by an unfinished gesture are dropped before the
        // new list is stored.
        if (action == 0) {
            sensorCollector.reset();
            sensorCollector.flushSamples();
            activeTouches.clear();
            activeTouches.put(pointerId, new ArrayList<>(TouchSample.collectHistory(event, pointerIndex)));
        } else if (action == 5) {
            activeTouches.put(pointerId, new ArrayList<>(TouchSample.collectHistory(event, pointerIndex)));
        } else if (action == 2 && started) {
            for (Integer pointer : activeTouches.keySet()) {
                List<TouchSample> touchData = activeTouches.get(pointer);
                if (touchData == null) {
                    continue;
                }
                // findPointerIndex returns -1 for a tracked pointer missing from this event, and
                // that index is passed on as it is.
                int index = event.findPointerIndex(pointer);
                if (touchData.size() == 1 || touchData.get(touchData.size() - 1).hasMoved(event, index)) {
                    touchData.addAll(TouchSample.collectHistory(event, index));
                }
            }
        } else if (action == 1 || action == 6) {
            // Removing the list means a repeated up for the same id finds null and adds nothing.
            // The final history is appended only while started, but the summary is built even when
            // paused.
            List<TouchSample> touchData = activeTouches.remove(pointerId);
            if (touchData != null) {
                if (started) {
                    touchData.addAll(TouchSample.collectHistory(event, pointerIndex));
                }
                JSONObject summary = sensorCollector.buildSummary(touchData);
                // Null or empty summaries are dropped, so pendingEvents holds only non-empty
                // objects.
                if (summary != null && summary.length() > 0) {
                    pendingEvents.put(summary);
                }
            }
        } else if (action == 3) {
            // A cancel ends every tracked pointer at once. Each one is summarised like a lift,
            // using its own index in this event.
            for (Integer pointer : activeTouches.keySet()) {
                List<TouchSample> touchData = activeTouches.get(pointer);
                if (touchData != null) {
                    int index = event.findPointerIndex(pointer);
                    if (started) {
                        touchData.addAll(TouchSample.collectHistory(event, index));
                    }
                    JSONObject summary = sensorCollector.buildSummary(touchData);
                    if (summary != null && summary.length() > 0) {
                        pendingEvents.put(summary);
                    }
                }
            }
            activeTouches.clear();
        }
    }

    /**
     * Points both the MotionRecorder and the TouchTracker at a new root. The NavigationListener
     * keeps the root it was given at construction.
     */
    public void setTargetGroup(@NonNull ViewGroup root) {
        sensorCollector.primaryView = root;
        touchTracker.scopeView = root;
        int key = TertiaryKeySource.getKey();
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % checkR1 != checkR4) {
            TouchSensorCollector.checkR2 = 83;
            checkR4 = getTwentyOne();
        }
        LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char) (key ^ 0xb9c59768),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b9)),
                StringDecoder.decodeTwoKeyLookup("",
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4dbf), (char) (TertiaryKeySource.getKey() ^ 0xb9c59726))
                + root.toString());
    }

    /**
     * The same button listener goes to the navigation listener, when one exists, and to the touch
     * tracker.
     */
    public void setButtonListener(BehavioButtonTouchListener button) {
        NavigationListener navListener = this.navListener;
        if (navListener != null) {
            navListener.setBehavioButtonTouchListener(button);
        }
        touchTracker.setButtonListener(button);
    }

    /**
     * MotionRecorder.collecting is static, so this switch affects every collector in the process,
     * not just this instance.
     */
    public void setCollecting(boolean action) {
        MotionRecorder.collecting = action;
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % checkR1 != 0) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR3 = getTwentyOne();
        }
        LogBridge.d(
            StringDecoder.decodeTwoKeyLookup("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac819),
                (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7bd)),
            StringDecoder.decodeTwoKeyLookup("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4de9),
                (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b1))
                + (action
                    ? StringDecoder.decodeTwoKeyIntern("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac89d),
                        (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8e8), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bb))
                    : StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c597fe),
                        (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b6)))
        );
    }

    /**
     * Reverses setTargetGroup by clearing both view references. The navigation listener keeps its
     * root.
     */
    public void detachGroup() {
        sensorCollector.primaryView = null;
        int check = TouchSensorCollector.checkR2;
        if ((getOne() + check) * check % checkR1 != checkR4) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR4 = 23;
        }
        touchTracker.scopeView = null;
        LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c597d6),
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd0)),
                StringDecoder.decodeTwoKeyIntern("",
                (char) (TertiaryKeySource.getKey() ^ 0xb9c5971c), (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd6),
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd9)));
    }

    /**
     * Writes up to five key pairs into the caller's map and returns the same map. Each data block
     * has the form [[screen, data]]. A group is written only when it has data, so keys from an
     * earlier call stay unchanged if a later call has nothing new for them.
     */
    public Map<String, String> fillPayload(@NonNull Map<String, String> payload, int screen, boolean includeContext, int sliceCount) {
        if (includeContext) {
            JSONObject context = new JSONObject();
            putActivityInfo(context, false);
            JSONArray contextBlock = new JSONArray();
            contextBlock.put(StringDecoder.decodeTwoKeyLookup("", (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7a5),
                    (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b1)));
            contextBlock.put(context);
            addEntry(contextBlock, StringDecoder.decodeTwoKeyLookup("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8d2),
                    (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bc)));
            // The result is [[screen, [label, activityInfo, {label}]]]. The second key stores the
            // screen number as text.
            JSONArray invocationBlock = new JSONArray().put(new JSONArray().put(screen).put(contextBlock));
            payload.put(StringDecoder.decodeTwoKeyIntern("", (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7de),
                    (char) (PrimaryKeySource.getKey() ^ 0xc63c4d8a), (char) (TertiaryKeySource.getKey() ^ 0xb9c59722)),
                    invocationBlock.toString());
            payload.put(StringDecoder.decodeTwoKeyIntern("", (char) (TertiaryKeySource.getKey() ^ 0xb9c597ea),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7bc), (char) (TertiaryKeySource.getKey() ^ 0xb9c59725)),
                    String.valueOf(screen));
        }
        int check = TouchSensorCollector.checkR2;
        if ((getOne() + check) * check % checkR1 != 0) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR4 = getTwentyOne();
        }
        JSONArray deviceEvents = deviceInfo.getRecordedEvents();
        if (deviceEvents != null && deviceEvents.length() > 0) {
            JSONArray deviceBlock = new JSONArray();
            JSONArray screenEntry = new JSONArray();
            int deviceCheck = TouchSensorCollector.checkR2;
            if ((checkR3 + deviceCheck) * deviceCheck % checkR1 != 0) {
                TouchSensorCollector.checkR2 = 77;
                checkR4 = getTwentyOne();
            }
            deviceBlock.put(screenEntry.put(screen).put(deviceEvents));
            payload.put(StringDecoder.decodeTwoKeyLookup("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4d45),
                    (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd8)), deviceBlock.toString());
            // Device blocks are numbered from the static sequenceCounter, which increments once
            // per block written.
            payload.put(StringDecoder.decodeTwoKeyIntern("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac858),
                    (char) (TertiaryKeySource.getKey() ^ 0xb9c597da), (char) (0xb9c59725 ^ TertiaryKeySource.getKey())),
                    String.valueOf(sequenceCounter.getAndIncrement()));
        }
        SensorCollector accelRecorder = this.accelRecorder;
        if (accelRecorder != null) {
            JSONArray accelEvents = accelRecorder.buildSummaryArray();
            if (accelEvents != null && accelEvents.length() > 0) {
                if (!accelCounters.containsKey(screen)) {
                    accelCounters.put(screen, new AtomicInteger(0));
                }
                JSONArray accelBlock = new JSONArray();
                accelBlock.put(new JSONArray().put(screen).put(accelEvents));
                payload.put(StringDecoder.decodeTwoKeyIntern("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b2),
                        (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c70c),
                        (char) (0xb9c59722 ^ TertiaryKeySource.getKey())), accelBlock.toString());
                // The slice number is screen * sliceCount + counter % sliceCount. For example,
                // screen 3, sliceCount 4 and counter 5 give 12 + 1 = 13. Each screen's numbers
                // cycle through sliceCount values. A sliceCount of 0 throws ArithmeticException
                // from the modulo.
                payload.put(StringDecoder.decodeTwoKeyLookup("", (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c746),
                        (char) (PrimaryKeySource.getKey() ^ 0xc63c4dde)),
                        String.valueOf(screen * sliceCount + accelCounters.get(screen).getAndIncrement() % sliceCount));
            }
        }
        SensorCollector gyroRecorder = this.gyroRecorder;
        if (gyroRecorder != null) {
            JSONArray gyroEvents = gyroRecorder.buildSummaryArray();
            if (gyroEvents != null && gyroEvents.length() > 0) {
                if (!gyroCounters.containsKey(screen)) {
                    gyroCounters.put(screen, new AtomicInteger(0));
                }
                JSONArray gyroBlock = new JSONArray();
                gyroBlock.put(new JSONArray().put(screen).put(gyroEvents));
                payload.put(StringDecoder.decodeTwoKeyIntern("", (char) (TertiaryKeySource.getKey() ^ 0xb9c597ba),
                        (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c769),
                        (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bf)), gyroBlock.toString());
                // Same formula as the accelerometer slice, written in the other order, with the
                // gyroscope's own per-screen counter.
                payload.put(StringDecoder.decodeTwoKeyLookup("",
                        (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8eb),
                        (char) (TertiaryKeySource.getKey() ^ 0xb9c59726)),
                        String.valueOf(gyroCounters.get(screen).getAndIncrement() % sliceCount + sliceCount * screen));
            }
        }
        // Only unclassified touch batches go here (argument false). putSensorData also writes the
        // batches for true.
        JSONArray touchEntries = touchTracker.snapshotBatches(false);
        if (touchEntries != null && touchEntries.length() > 0) {
            JSONArray touchBlock = new JSONArray();
            touchBlock.put(new JSONArray().put(screen).put(touchEntries));
            payload.put(StringDecoder.decodeTwoKeyIntern("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac87f),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c712), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bd)),
                    touchBlock.toString());
            // Touch blocks are numbered from the static batchCounter, independently of the device
            // sequence.
            payload.put(StringDecoder.decodeTwoKeyIntern("",
                    (char) (SecondaryKeySource.getKey() ^ 0xaf6ac84c), (char) (TertiaryKeySource.getKey() ^ 0xb9c597b7),
                    (char) (PrimaryKeySource.getKey() ^ 0xc63c4ddf)), String.valueOf(batchCounter.getAndIncrement()));
        }
        return payload;
    }

    /**
     * Builds [label, object, {label}] and appends it as one element. The object holds activity
     * info, device events, accelerometer and gyroscope summaries, and both kinds of touch batches.
     */
    private void addSensorSnapshot(JSONArray batchArray) {
        JSONObject sensorEvents = new JSONObject();
        putActivityInfo(sensorEvents, true);
        putDeviceInfo(sensorEvents);
        putSensorData(sensorEvents);
        JSONArray entryArray = new JSONArray();
        int key = SecondaryKeySource.getKey();
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % checkR1 != 0) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR4 = getTwentyOne();
        }
        entryArray.put(StringDecoder.decodeTwoKeyIntern("", (char) (key ^ 0xaf6ac8e1),
                (char) (TertiaryKeySource.getKey() ^ 0xb9c597c1), (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b7)));
        entryArray.put(sensorEvents);
        addEntry(entryArray, StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c597a4),
                (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b1)));
        batchArray.put(entryArray);
    }

    /**
     * The touch snapshot holds activity info, device events and the pending touch summaries, and
     * later the sensor summaries and the touch tracker summary.
     */
    private void addDeviceSnapshot(JSONArray batchArray) {
        JSONObject touchObject = new JSONObject();
        putActivityInfo(touchObject, true);
        putField(touchObject, StringDecoder.decodeTwoKeyIntern("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4d27),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac809), (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8b8)),
                deviceInfo.getRecordedEvents());
        putField(touchObject, StringDecoder.decodeTwoKeyLookup("", (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c780),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bc)), pendingEvents);
        JSONArray entryArray = new JSONArray();
        String label = StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c59761),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bf));
        int sum = getTwentyOne() + checkR3;
        if (getTwentyOne() * sum % checkR1 != checkR4) {
            checkR2 = 33;
            checkR4 = getTwentyOne();
        }
        entryArray.put(label);
        entryArray.put(touchObject);
        addEntry(entryArray, StringDecoder.decodeTwoKeyLookup("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4df2),
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd8)));
        // The entry is appended before the remaining fields are added. They still appear in the
        // output because the JSON array holds this same touchObject, not a copy.
        batchArray.put(entryArray);

        SensorCollector accelRecorder = this.accelRecorder;
        if (accelRecorder != null) {
            putField(touchObject, StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c5979f),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7bc)), accelRecorder.buildSummaryArray());
        }
        SensorCollector gyroRecorder = this.gyroRecorder;
        if (gyroRecorder != null) {
            putField(touchObject, StringDecoder.decodeTwoKeyIntern("", (char) (TertiaryKeySource.getKey() ^ 0xb9c59701),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c79a), (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b0)),
                    gyroRecorder.buildSummaryArray());
        }
        putField(touchObject, StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c59749),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8ba)), touchTracker.snapshotSummary());
    }

    /**
     * Adds the device info recorder's events under their own key. addDeviceSnapshot stores the
     * same events under a different key.
     */
    private void putDeviceInfo(JSONObject event) {
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % checkR1 != 0) {
            TouchSensorCollector.checkR2 = getTwentyOne();
            checkR4 = 29;
        }
        putField(event, StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c5977e),
                (char) (PrimaryKeySource.getKey() ^ 0xc63c4ddb)), deviceInfo.getRecordedEvents());
    }

    /**
     * Each optional recorder adds its summary only when it exists. Touch batches are written
     * twice, once with false and once with true, under two separate keys.
     */
    private void putSensorData(JSONObject event) {
        SensorCollector accelRecorder = this.accelRecorder;
        if (accelRecorder != null) {
            char first = (char) (PrimaryKeySource.getKey() ^ 0xc63c4da3);
            int key = TertiaryKeySource.getKey();
            int check = TouchSensorCollector.checkR2;
            if ((checkR3 + check) * check % getTwo() != 0) {
                TouchSensorCollector.checkR2 = getTwentyOne();
                checkR4 = 54;
            }
            putField(event, StringDecoder.decodeTwoKeyIntern("", first, (char) (key ^ 0xb9c59715),
                    (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b6)), accelRecorder.buildSummaryArray());
        }
        SensorCollector gyroRecorder = this.gyroRecorder;
        if (gyroRecorder != null) {
            putField(event, StringDecoder.decodeTwoKeyLookup("", (char) (TertiaryKeySource.getKey() ^ 0xb9c597a4),
                    (char) (TertiaryKeySource.getKey() ^ 0xb9c59721)), gyroRecorder.buildSummaryArray());
        }
        putField(event, StringDecoder.decodeTwoKeyIntern("", (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c704),
                (char) (TertiaryKeySource.getKey() ^ 0xb9c59758), (char) (0xb9c59721 ^ TertiaryKeySource.getKey())),
                touchTracker.snapshotBatches(false));
        putField(event, StringDecoder.decodeTwoKeyIntern("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4d13),
                (char) (TertiaryKeySource.getKey() ^ 0xb9c59742), (char) (TertiaryKeySource.getKey() ^ 0xb9c59724)),
                touchTracker.snapshotBatches(true));
    }

    /**
     * Both static counters return to 0 for every instance. `throw null` raises a
     * NullPointerException, which the catch takes at once, so each call ends by setting checkR2 to
     * 42; (1 + 42) * 42 % 2 is still 0.
     */
    public static void resetCounters() {
        sequenceCounter.set(0);
        batchCounter.set(0);
        try {
            throw null;
        } catch (Exception e) {
            checkR2 = 42;
            return;
        }
    }

    /**
     * Appends a one-field object holding value under a fixed key. This closes each snapshot entry.
     */
    private void addEntry(JSONArray target, String value) {
        JSONObject entry = new JSONObject();
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % checkR1 != checkR4) {
            TouchSensorCollector.checkR2 = 78;
            checkR4 = getTwentyOne();
        }
        putField(entry, StringDecoder.decodeTwoKeyLookup("", (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8a7),
                (char) (SecondaryKeySource.getKey() ^ 0xaf6ac8bf)), value);
        target.put(entry);
    }

    /**
     * A JSONException from put is swallowed and the field is left out, so one bad value does not
     * stop the snapshot. org.json throws it, for example, for a non-finite number.
     */
    private void putField(JSONObject event, String key, Object value) {
        try {
            event.put(key, value);
        } catch (JSONException ignored) {
            return;
        }
        int check = TouchSensorCollector.checkR2;
        if ((checkR3 + check) * check % getTwo() != checkR4) {
            TouchSensorCollector.checkR2 = 43;
            checkR4 = getTwentyOne();
        }
    }

    /**
     * An Activity context reports its own canonical class name. Any other context asks
     * ActivityManager for the top activity of the most recent task.
     */
    private void putActivityInfo(JSONObject event, boolean forSnapshot) {
        Context context = this.context;
        if (context instanceof Activity) {
            int key = QuaternaryKeySource.getKey() ^ 0xfdd1c7ae;
            int check = TouchSensorCollector.checkR2;
            if ((checkR3 + check) * check % checkR1 != checkR4) {
                TouchSensorCollector.checkR2 = 16;
                checkR4 = 86;
            }
            putField(event, StringDecoder.decodeTwoKeyIntern("", (char) key,
                    (char) (TertiaryKeySource.getKey() ^ 0xb9c59774), (char) (QuaternaryKeySource.getKey() ^ 0xfdd1c7b2)),
                    this.context.getClass().getCanonicalName());
        } else {
            // getRunningTasks(1) returns at most one entry. With an empty list no field is
            // written.
            List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(
                    StringDecoder.decodeTwoKeyLookup("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4dee),
                    (char) (PrimaryKeySource.getKey() ^ 0xc63c4ddc)))).getRunningTasks(1);
            if (tasks.size() > 0) {
                putField(event, StringDecoder.decodeTwoKeyLookup("", (char) (PrimaryKeySource.getKey() ^ 0xc63c4dfb),
                        (char) (PrimaryKeySource.getKey() ^ 0xc63c4dd1)), tasks.get(0).topActivity.getClassName());
            }
        }
    }

    /**
     * Finds the view under screen point (x, y), preferring views that are shown in full. The
     * search walks the children of parent and recurses into nested groups. It returns null when
     * nothing under the point is shown.
     */
    public static View findViewAt(ViewGroup parent, int x, int y) {
        List<View> candidates = new ArrayList<>();
        int[] location = new int[2];
        Rect visibleRect = new Rect();
        Rect fullRect = new Rect();
        Rect rect = new Rect();
        View fallback = null;
        // Children are walked from last to first, which is the top of the drawing order. The first
        // match found is therefore the one drawn on top.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);

            if (!child.isShown()) {
                continue;
            }
            // These are on-screen bounds. For example, a 50x30 child at (100, 200) gives [100,
            // 200, 150, 230]. Rect.contains excludes the right and bottom edges, so (150, 210)
            // misses while (120, 210) hits.
            child.getLocationOnScreen(location);
            rect.left = location[0];
            rect.top = location[1];
            rect.right = rect.left + child.getWidth();
            rect.bottom = location[1] + child.getHeight();

            int check = TouchSensorCollector.checkR2;
            if ((checkR3 + check) * check % checkR1 != checkR4) {
                TouchSensorCollector.checkR2 = getTwentyOne();
                checkR4 = getTwentyOne();
            }

            if (rect.contains(x, y)) {
                boolean insetVisible = child.getGlobalVisibleRect(visibleRect);
                if (child instanceof ViewGroup) {
                    // A nested hit whose global visible rect matches its full size is returned at
                    // once. A clipped nested hit becomes a candidate.
                    View nested = findViewAt((ViewGroup) child, x, y);
                    if (nested != null && nested.isShown()) {
                        nested.getGlobalVisibleRect(fullRect);
                        if (fullRect.width() == nested.getWidth() && fullRect.height() == nested.getHeight()) {
                            return nested;
                        }
                        candidates.add(nested);
                    } else {
                        // A group with no usable nested hit is kept as a fallback. Later
                        // iterations overwrite it, so it ends up as the lowest-drawn such group.
                        fallback = child;
                    }
                } else if (insetVisible && visibleRect.width() == child.getWidth() && visibleRect.height() == child.getHeight()) {
                    return child;
                } else if (insetVisible) {
                    candidates.add(child);
                }
            }
        }

        // The topmost partly visible candidate comes before the fallback group.
        if (!candidates.isEmpty()) {
            return candidates.get(0);
        }
        if (fallback != null) {
            return fallback;
        }
        return null;
    }

}
