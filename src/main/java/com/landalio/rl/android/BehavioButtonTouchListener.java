/*
 * Turns touches on bound key and text views, plus motion-sensor readings, into behaviour events
 * held by an EventRecorder. The constructor creates paired RunningStats2 accumulators and
 * registers one sensor listener, which adds absolute acceleration and rotation values to both
 * members of each axis pair; touch pressure, size and contact axes are added the same way. On
 * ACTION_DOWN one set of accumulators goes to the recorder and is then replaced with new
 * instances; on ACTION_UP the other set goes and is replaced, so each set covers the span since
 * its own last reset. Key views also edit the text of the focused bound TextView, and
 * getTimingJson bundles the recorded events with a summary of field lengths and the screen name.
 */
package com.landalio.rl.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.InputType;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.landalio.rl.ContextHelper2;
import com.landalio.rl.EventRecorder;
import com.landalio.rl.KeyTable;
import com.landalio.rl.Pair2;
import com.landalio.rl.RandomGenerator;
import com.landalio.rl.RegisterBank;
import com.landalio.rl.RunningStats2;
import com.landalio.rl.SplitMixRandom;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.TimingRecorder;
import com.landalio.rl.TouchSensorCollector;
import com.landalio.rl.XorShiftRandom;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehavioButtonTouchListener implements View.OnTouchListener {
    // Counters shuffled by opaque checks throughout the class
    public static int guardStateA;
    public static int guardStateB = 38;
    public static int guardDivisor = 2;
    public static int guardOffset = 1;

    public static int guardValueA() {
        return 0;
    }

    public static int guardValueB() {
        return 1;
    }

    public static int guardValueC() {
        return 36;
    }

    public static int guardValueD() {
        return 2;
    }

    /**
     * Codes stored in targetTypes that decide how onTouch and recordTouchEvent treat a bound view;
     * any other stored code falls into their final else branch.
     */
    public static final int INPUT_BUTTON = 1;
    public static final int DELETE_BUTTON = 2;
    public static final int CLEAR_BUTTON = 3;
    /**
     * Key code recorded for delete-key events, 127 being the ASCII DEL code; recordTouchEvent
     * forces it for delete targets whatever key code it is given.
     */
    public static final int DEL_KEY = 127;
    /**
     * Key code onTouch passes for clear-button touches; recordTouchEvent leaves it unchanged for
     * clear targets.
     */
    public static final int CLEAR_KEY = -5;
    /**
     * Weight used for both the new reading and the previous estimate in blendRotationVectors,
     * making each estimate a running average. Example: from 0, readings of 9.8 give 4.9, then
     * 7.35, then 8.575.
     */
    private static final float BLEND_WEIGHT = 0.5f;
    /**
     * Converts SensorEvent timestamps, which are in nanoseconds, to seconds. Example: events
     * 20,000,000 ns apart give dT = 0.02 s.
     */
    private static final float nanosToSeconds = 1e-9f;
    /**
     * Passed as the second argument of every RunningStats2.update call in this class, so all
     * accumulators get the same value, 60,000 ms.
     */
    private static final int HISTORY_WINDOW_MS = 60_000;
    private static final String logTag = StringDecoder.decodeTriple("",
            (char) (RandomGenerator.nextInt() ^ 0xb9c59776),
            (char) (RandomGenerator.nextInt() ^ 0xb9c59702),
            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0));
    /**
     * Accumulators come in pairs that receive the same values. The ...Stats and ...History members
     * go to the recorder on ACTION_DOWN and are replaced by resetTouchSamples; the ...Filter and
     * ...Samples members go on ACTION_UP and are replaced by resetHistories. These public fields
     * are reassigned, so any outside reference keeps the old instance.
     */
    public RunningStats2 linearAccelXStats;
    public RunningStats2 linearAccelXFilter;
    public RunningStats2 gyroXStats;
    public RunningStats2 gyroXFilter;
    public RunningStats2 linearAccelYStats;
    public RunningStats2 linearAccelYFilter;
    public RunningStats2 gyroYStats;
    public RunningStats2 gyroYFilter;
    public RunningStats2 linearAccelZStats;
    public RunningStats2 linearAccelZFilter;
    public RunningStats2 gyroZStats;
    public RunningStats2 gyroZFilter;
    public RunningStats2 pressureSamples;
    public RunningStats2 pressureHistory;
    public RunningStats2 sizeSamples;
    public RunningStats2 sizeHistory;
    public RunningStats2 touchMajorSamples;
    public RunningStats2 touchMinorSamples;
    public RunningStats2 touchMajorHistory;
    public RunningStats2 touchMinorHistory;
    /**
     * Label and amount pairs from addIntegerTarget, written into the payload by
     * buildTimingPayload; duplicate labels are kept as separate entries.
     */
    private LinkedList<Pair2<String, Integer>> intTargets;
    /**
     * Bound text fields with their names. appendText, clearText and removeLastCharacter edit text
     * only while this list is non-empty, and getCurrentTargetId uses the focused view only while
     * it is non-empty.
     */
    private LinkedList<Pair2<String, TextView>> textTargets;
    /**
     * Collector that is paused or resumed as focus and touches move between targets of different
     * types; while it is null, no switching is done.
     */
    private TouchSensorCollector actionCallback = null;
    /**
     * Simple class name of the Context given to the constructor; buildTimingPayload uses it when
     * currentTargetName is null or empty.
     */
    private String defaultTargetName;
    /**
     * Gates the text edits and the performClick call made on ACTION_UP; touch events are still
     * passed to the recorder while it is false.
     */
    private boolean recordingEnabled = true;
    private EventRecorder eventRecorder;
    /**
     * View id mapped to INPUT_BUTTON, DELETE_BUTTON or CLEAR_BUTTON by the bind methods. onTouch
     * and recordTouchEvent unbox the lookup into an int, so a view must be in this map before it
     * can deliver touches here, or a NullPointerException results.
     */
    private HashMap<Integer, Integer> targetTypes;
    /**
     * View id mapped to the character code for input keys and DEL_KEY for the delete key; clear
     * buttons get no entry, and onTouch reads this map only for input keys.
     */
    private HashMap<Integer, Integer> targetValues;
    private Context context;
    private SensorManager sensorManager;
    /**
     * Set to true only when no gyroscope could be registered but both the magnetometer and the
     * accelerometer were; it then enables the rotation estimate built from those two sensors.
     */
    private boolean gyroscopeRegistered = false;
    /**
     * True when linear acceleration could not be registered but the raw accelerometer could; the
     * listener then derives linear acceleration itself in processAccelerometer.
     */
    private boolean usingAccelerometerOnly = false;
    /**
     * Timestamp in nanoseconds of the previous accelerometer event used for the rotation estimate;
     * it starts at 0, so the first dT equals the whole event timestamp in seconds.
     */
    private long lastSensorTimestamp;
    /**
     * Id of the current non-text target, or -1 when none was set; getCurrentTargetId falls back to
     * it when no bound text field has focus.
     */
    private int lastTargetId = -1;
    private JSONArray cachedSessionData;
    private TimingRecorder timingRecorder = null;
    private boolean sensorsPaused = false;
    private boolean suspended = false;
    private String pendingText = null;
    private boolean sensorReady = false;
    private String currentTargetName;
    private Boolean lastBooleanState = null;
    /**
     * Bound TextView that holds focus, set by bindEditText and the focus listener and cleared when
     * that same view loses focus. Text edits go to it, and its text length is recorded with each
     * ACTION_DOWN event.
     */
    private TextView focusedView;
    /**
     * Single listener registered for every sensor type; each event is sorted by its sensor type,
     * and at most one of the four type checks matches.
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {

        public static int listenerStateA = 26;
        public static int listenerStateB = 1;
        public static int listenerDivisor = 2;
        public static int listenerOffset = 0;

        public static int listenerValueA() {
            return 71;
        }

        public static int listenerValueB() {
            return 1;
        }

        public static int listenerValueC() {
            return 2;
        }

        public static int listenerValueD() {
            return 0;
        }

        // Per-axis gravity estimate for processAccelerometer, starting at zero, so the first
        // readings are counted almost entirely as linear acceleration.
        public float[] lowPassValues = new float[]{0.0F, 0.0F, 0.0F};
        // Share of the old gravity estimate kept at each step. Example: a steady 9.8 reading gives
        // estimates 1.96 then 3.528, so the linear parts are 7.84 then 6.272, falling toward 0 as
        // the estimate settles.
        public final float smoothingFactor = 0.8F;

        // Linear acceleration and gyroscope events feed both accumulators of each axis pair.
        // Accelerometer events can take both branches when usingAccelerometerOnly and
        // gyroscopeRegistered are true together, as happens when only the accelerometer and
        // magnetometer registered.
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                addSample(event.values[0], linearAccelXStats);
                addSample(event.values[0], linearAccelXFilter);
                addSample(event.values[1], linearAccelYStats);
                addSample(event.values[1], linearAccelYFilter);
                addSample(event.values[2], linearAccelZStats);
                if ((listenerStateA + listenerStateB) * listenerStateA % listenerDivisor != listenerValueD()) {
                    listenerStateA = listenerValueA();
                    listenerStateB = listenerValueA();
                }
                addSample(event.values[2], linearAccelZFilter);
            }
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                addSample(event.values[0], gyroXStats);
                addSample(event.values[0], gyroXFilter);
                addSample(event.values[1], gyroYStats);
                addSample(event.values[1], gyroYFilter);
                addSample(event.values[2], gyroZStats);
                addSample(event.values[2], gyroZFilter);
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (usingAccelerometerOnly) {
                    processAccelerometer(event);
                }
                if (gyroscopeRegistered) {
                    // Skip events carrying NaN values
                    if (!Float.isNaN(event.values[0]) && !Float.isNaN(event.values[1]) && !Float.isNaN(event.values[2])) {
                        // The blended value replaces accelerometerValues, which
                        // computeRotationDelta reads; the NaN check above keeps one bad event from
                        // entering the average.
                        accelerometerValues = blendRotationVectors(event.values, accelerometerValues, BLEND_WEIGHT, BLEND_WEIGHT);
                        // The timestamp is updated before the delta is computed, so the next event
                        // measures its gap from this one.
                        float dT = (event.timestamp - lastSensorTimestamp) * nanosToSeconds;
                        lastSensorTimestamp = event.timestamp;
                        // Without a gyroscope, the estimated rotation change fills the gyroscope
                        // accumulators in the gyroscope's place.
                        float[] rotationDelta = computeRotationDelta(dT);
                        addSample(rotationDelta[0], gyroXFilter);
                        addSample(rotationDelta[0], gyroXStats);
                        addSample(rotationDelta[1], gyroYFilter);
                        addSample(rotationDelta[1], gyroYStats);
                        addSample(rotationDelta[2], gyroZFilter);
                        addSample(rotationDelta[2], gyroZStats);
                    }
                }
            }

            // Magnetometer readings feed the rotation estimate used when no gyroscope is available
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && gyroscopeRegistered) {
                // Only the magnetometer estimate is updated here; the rotation itself is computed
                // on the next accelerometer event.
                if (!Float.isNaN(event.values[0]) && !Float.isNaN(event.values[1]) && !Float.isNaN(event.values[2])) {
                    magneticValues = blendRotationVectors(event.values, magneticValues, BLEND_WEIGHT, BLEND_WEIGHT);
                }
            }
        }

        // Skips NaN and infinite samples and stores the absolute value, so readings of -0.3 and
        // 0.3 both add 0.3; direction is not kept.
        private void addSample(double sample, RunningStats2 stats) {
            if (!Double.isNaN(sample) && !Double.isInfinite(sample)) {
                stats.update(Math.abs(sample), HISTORY_WINDOW_MS);
            }
        }

        // Splits each raw axis into a low-pass gravity part and the remainder, which is recorded
        // as linear acceleration.
        private void processAccelerometer(SensorEvent sensorEvent) {
            float[] linearAcceleration = new float[3];

            // New estimate is 20% of the reading plus 80% of the old estimate; the linear part is
            // the reading minus that estimate.
            lowPassValues[0] = sensorEvent.values[0] * (1 - smoothingFactor) + lowPassValues[0] * smoothingFactor;
            linearAcceleration[0] = sensorEvent.values[0] - lowPassValues[0];
            addSample(linearAcceleration[0], linearAccelXFilter);
            addSample(linearAcceleration[0], linearAccelXStats);

            lowPassValues[1] = sensorEvent.values[1] * (1 - smoothingFactor) + lowPassValues[1] * smoothingFactor;
            linearAcceleration[1] = sensorEvent.values[1] - lowPassValues[1];
            addSample(linearAcceleration[1], linearAccelYFilter);
            addSample(linearAcceleration[1], linearAccelYStats);

            // Same update as for x and y, with the terms in a different order.
            lowPassValues[2] = lowPassValues[2] * smoothingFactor + (1 - smoothingFactor) * sensorEvent.values[2];
            int dv = 0;
            try {
                dv /= listenerValueD();
            } catch (Exception ignored){
                listenerStateA = listenerValueA();
            }
            // The z remainder is computed only after lowPassValues[2] has been updated, matching
            // the x and y axes.
            linearAcceleration[2] = sensorEvent.values[2] - lowPassValues[2];

            addSample(linearAcceleration[2], linearAccelZFilter);
            addSample(linearAcceleration[2], linearAccelZStats);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };
    /**
     * Blended accelerometer and magnetometer estimates read by computeRotationDelta. They start at
     * zero, so the first estimates are pulled toward zero until several readings have been
     * averaged in.
     */
    private float[] magneticValues = new float[3];
    private float[] accelerometerValues = new float[3];
    /**
     * Last averaged rotation returned inside computeRotationDelta; each new average is differenced
     * against it.
     */
    private float[] previousOrientation = new float[]{0.0F, 0.0F, 0.0F};
    /**
     * Hold at most 19 recent rotation vectors and 19 recent rotation differences, which
     * computeRotationDelta adds into its 20-sample averages.
     */
    private Queue<float[]> orientationHistory = new LinkedList<>();
    private Queue<float[]> rotationHistory = new LinkedList<>();

    /**
     * Every accumulator and map is created before initSensorManager registers the listener, since
     * the listener writes into the accumulators.
     */
    public BehavioButtonTouchListener(@NonNull Context context) {
        LogBridge.d(StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73d),
                (char) (RandomGenerator.nextInt() ^ 0xb9c59724)),
                StringDecoder.decodePair("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac828),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddd)));
        eventRecorder = new EventRecorder();
        textTargets = new LinkedList<>();
        intTargets = new LinkedList<>();
        // Taken from the Context's class, so a screen's class name becomes the default name in the
        // payload.
        this.defaultTargetName = context.getClass().getSimpleName();
        targetTypes = new HashMap<>();
        targetValues = new HashMap<>();
        linearAccelXFilter = new RunningStats2();
        linearAccelXStats = new RunningStats2();
        gyroXStats = new RunningStats2();
        gyroXFilter = new RunningStats2();
        linearAccelYFilter = new RunningStats2();
        linearAccelYStats = new RunningStats2();
        gyroYFilter = new RunningStats2();
        gyroYStats = new RunningStats2();
        linearAccelZFilter = new RunningStats2();
        linearAccelZStats = new RunningStats2();
        gyroZFilter = new RunningStats2();
        gyroZStats = new RunningStats2();
        pressureSamples = new RunningStats2();
        pressureHistory = new RunningStats2();
        sizeSamples = new RunningStats2();
        sizeHistory = new RunningStats2();
        touchMajorSamples = new RunningStats2();
        touchMinorSamples = new RunningStats2();
        touchMajorHistory = new RunningStats2();
        touchMinorHistory = new RunningStats2();
        this.context = context;
        initSensorManager();
    }

    /**
     * Gets the service named by the StringDecoder result, casts it to SensorManager, and registers
     * the listener straight away.
     */
    private void initSensorManager() {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = 33;
        }
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodePair("", (char) (
                XorShiftRandom.nextSeededInt() ^ 0xfdd1c76c), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3)));
        registerSensorListeners();
    }

    /**
     * Gates every use of timingRecorder, which stays null in this class; while this returns false,
     * none of those calls run.
     */
    private boolean isTimingEnabled() {
        return false;
    }

    private void flushEventsIfNeeded() {
    }

    public void flushEvents() {
        eventRecorder.initDeviceInfo();
    }

    /**
     * Later payloads from buildTimingPayload then contain no integer targets until new ones are
     * added.
     */
    public void clearIntTargets() {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        intTargets.clear();
    }

    /**
     * Writes a numeric field into the recorder's deviceInfo JSON unless the name equals one of
     * five names built by StringDecoder; those names get a warning instead. A repeated name
     * overwrites the earlier value, and a NaN or infinite value makes JSONObject.put throw, which
     * is logged and the field left out.
     */
    public void putNumericField(@NonNull String fieldName, double value) {
        if (!fieldName.equals(StringDecoder.decodePair("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d7e),
                (char) (RandomGenerator.nextInt() ^ 0xb9c59721)))
                && !fieldName.equals(StringDecoder.decodePair("",
                (char) (RandomGenerator.nextInt() ^ 0xb9c597b8), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)))) {
            int seed = RegisterBank.nextSeededValue();
            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardValueD() != guardValueA()) {
                guardStateB = 53;
                guardStateA = 29;
            }
            if (!fieldName.equals(StringDecoder.decodeTriple("", (char) (seed ^ 0xaf6ac851),
                    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d5c),
                    (char) (0xb9c59721 ^ RandomGenerator.nextInt())))
                    && !fieldName.equals(StringDecoder.decodeTriple("",
                    (char) (RandomGenerator.nextInt() ^ 0xb9c5976a),
                    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7d9),
                    (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0)))
                    && !fieldName.equals(StringDecoder.decodeTriple("",
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ff),
                    (char) (RandomGenerator.nextInt() ^ 0xb9c5973f),
                    (char) (RandomGenerator.nextInt() ^ 0xb9c59726)))) {
                try {
                    eventRecorder.deviceInfo.put(fieldName, value);
                } catch (JSONException e) {
                    LogBridge.e(StringDecoder.decodePair("", (char) (RandomGenerator.nextInt() ^ 0xb9c59740),
                            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ba)), e.getMessage(), e);
                }
                return;
            }
        }
        LogBridge.w(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c70f),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bc),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddd)),
                StringDecoder.decodeTriple("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d23),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c597f2),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59727)));
    }

    /**
     * One call detaches the listener from every sensor it was registered for;
     * registerSensorListeners can attach it again.
     */
    public void unregisterSensors() {
        sensorManager.unregisterListener(sensorListener);
        if (isTimingEnabled()) {
            timingRecorder.stopUpdates();
            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
                guardStateB = guardValueC();
                guardStateA = guardValueC();
            }
        }
    }

    /**
     * Starts fresh: clears timing and integrity data in the recorder, reloads session data from
     * the context, and replaces both accumulator sets so no old samples reach the next events.
     */
    public void resetTimingData() {
        eventRecorder.clearTimingData();
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        if (isTimingEnabled()) {
            timingRecorder.clearLocations();
        }
        cachedSessionData = ContextHelper2.SessionHelper.loadSessionData(context);
        resetTouchSamples();
        resetHistories();
        eventRecorder.clearDataIntegrity();
    }

    public void setSuspended(boolean b) {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = 99;
            guardStateA = 76;
        }
        suspended = false;
    }

    /**
     * Replacing textTargets stops text edits and focused-id lookups until fields are bound again,
     * while targetTypes is left alone, so key views still deliver touches. The focus listeners set
     * by bindEditText stay attached to their views.
     */
    public void clearAllData() {
        eventRecorder.clearData();
        if (isTimingEnabled()) {
            timingRecorder.clearLocations();
        }
        textTargets = new LinkedList<>();
        try {
            throw null;
        } catch (Exception e) {
            guardStateB = guardValueC();
        }
    }

    /**
     * Same pattern as putNumericField for string values: five names built by StringDecoder are
     * refused with a warning, and every other name is written to deviceInfo, overwriting an
     * earlier value under that name.
     */
    public void putStringField(@NonNull String fieldName, @NonNull String value) {
        if (!fieldName.equals(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c767),
                (char) (RandomGenerator.nextInt() ^ 0xb9c59702), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b8)))
                && !fieldName.equals(StringDecoder.decodeTriple("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac892),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c712),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)))
                && !fieldName.equals(StringDecoder.decodePair("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac88b),
                (char) (RandomGenerator.nextInt() ^ 0xb9c5972e)))
                && !fieldName.equals(StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c783),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b0)))
                && !fieldName.equals(StringDecoder.decodeTriple("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac844),
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac865),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb)))) {
            try {
                eventRecorder.deviceInfo.put(fieldName, value);
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5),
                        (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8f2),
                        (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be)), e.getMessage(), e);
            }
            return;
        }
        String tag = StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c787),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde));
        char first = (char) (RandomGenerator.nextInt() ^ 0xb9c5972a);
        int seed = SplitMixRandom.getLazySeed();
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = 63;
            guardStateA = guardValueC();
        }
        LogBridge.w(tag, StringDecoder.decodePair("", first, (char) (seed ^ 0xc63c4dd9)));
    }

    public void enableRecording() {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = 4;
        }
        recordingEnabled = true;
    }

    /**
     * Registers a non-text target with the recorder and makes it the id used for events while no
     * bound text field has focus.
     */
    public void addTarget(int id, @NonNull String label, @NonNull String type) {
        lastTargetId = id;
        eventRecorder.registerTarget(label, type, id);
        String tag = StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c71d),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c713),
                (char) (RandomGenerator.nextInt() ^ 0xb9c59720));
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e7),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59723)))
                .append(label);
        char first = (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c71a);
        char second = (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c75a);
        int sum = guardValueC() + guardOffset;
        if (guardValueC() * sum % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        LogBridge.d(tag, builder.append(StringDecoder.decodeTriple("", first, second,
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde))).append(type).toString());
    }

    /**
     * Builds the recorder's timing JSON from the payload of buildTimingPayload; timingData stays
     * null while isTimingEnabled returns false.
     */
    @NonNull
    public JSONArray getTimingJson() {
        flushEventsIfNeeded();
        JSONArray timingData = null;
        if (isTimingEnabled()) {
            timingData = timingRecorder.toJsonArray();
        }
        EventRecorder recorder = eventRecorder;
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        return recorder.getJSONTiming(buildTimingPayload(), timingData, null);
    }

    /**
     * Overrides the screen name written by buildTimingPayload; a null or empty name falls back to
     * defaultTargetName.
     */
    public void setTargetName(@NonNull String name) {
        this.currentTargetName = name;
    }

    /**
     * Marks the view as the delete key and routes its touches to onTouch; its value entry is
     * DEL_KEY, matching the code recordTouchEvent records.
     */
    public void bindDeleteKey(@NonNull View deleteKey) {
        int id = deleteKey.getId();
        targetTypes.put(id, DELETE_BUTTON);
        deleteKey.setOnTouchListener(this);
        int guard = guardStateB;
        if ((guardValueB() + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = 82;
            guardStateA = 47;
        }
        targetValues.put(id, DEL_KEY);
    }

    /**
     * Changes the fallback target id and, when a collector is set, resumes it if the recorder's
     * type for that id equals the string from StringDecoder and pauses it otherwise.
     */
    public void setCurrentTargetId(int targetId) {
        lastTargetId = targetId;
        if (actionCallback != null) {
            if (StringDecoder.decodePair("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac86e),
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ba)).equals(eventRecorder.getTargetType(lastTargetId))) {
                actionCallback.resume();
            } else {
                actionCallback.pause();
            }
        }
        char first = (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c76c);
        int seed = SplitMixRandom.getLazySeed();
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardValueD() != 0) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        LogBridge.d(StringDecoder.decodePair("", first, (char) (seed ^ 0xc63c4dd0)),
                StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ef),
                        (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bd))
                        + targetId);
    }

    /**
     * Registers a text field as a target and tracks its focus. TYPE_NULL is applied only when the
     * view is an EditText. If the view already has focus it becomes focusedView at once, since no
     * focus change will arrive to set it.
     */
    public void bindEditText(@NonNull final TextView editText, @NonNull String targetName, @NonNull String targetType, boolean suppressSoftInput) {
        // Prevents soft keyboard from appearing
        if (suppressSoftInput && editText instanceof EditText) {
            editText.setInputType(InputType.TYPE_NULL);
            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
                guardStateB = guardValueC();
                guardStateA = 2;
            }
        }
        eventRecorder.registerTarget(targetName, targetType, editText.getId());
        textTargets.add(new Pair2<>(targetName, editText));
        LogBridge.d(StringDecoder.decodePair("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4df8),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd1)),
                StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e1),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5))
                        + textTargets.size());
        if (editText.hasFocus()) {
            focusedView = editText;
        }
        // The existing focus listener is kept and called first in the replacement, so behaviour
        // already attached to the field keeps working.
        final View.OnFocusChangeListener originalListener = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static int focusStateA = 1;
            public static int focusDivisor = 2;

            public static int focusValueA() {
                return 6;
            }

            // On gaining focus the view becomes focusedView, and the collector is resumed unless
            // the recorder's type for it equals the StringDecoder string, in which case the code
            // falls through to pause. On losing focus, focusedView is cleared and the collector
            // paused only if this view was the focused one, so a late loss from another field does
            // not clear the current one.
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (originalListener != null) {
                    originalListener.onFocusChange(view, hasFocus);
                }

                if (hasFocus) {
                    focusedView = (TextView) view;
                    if (actionCallback == null || focusedView == null) {
                        return;
                    }
                    if (!StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c747),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d1c),
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)).
                            equals(eventRecorder.getTargetType(focusedView.getId()))) {
                        actionCallback.resume();
                        int ov = focusValueA();
                        if ((focusStateA + ov) * ov % focusDivisor != 0) {
                            focusStateA = focusValueA();
                        }
                        return;
                    }
                } else {
                    if (focusedView != view) {
                        return;
                    }
                    focusedView = null;
                    if (actionCallback == null) {
                        return;
                    }
                }
                actionCallback.pause();
            }
        });
    }

    /**
     * Binds a key that types one character; values 0 to 255 are accepted, so 97 types "a". Values
     * outside that range are not bound and only produce a warning with the value.
     */
    public void bindCharacterKey(@NonNull View characterKey, int value) {
        if (value >= 0 && value <= 255) {
            int id = characterKey.getId();
            targetTypes.put(id, INPUT_BUTTON);
            characterKey.setOnTouchListener(this);
            targetValues.put(id, value);
            return;
        }
        int first = XorShiftRandom.nextSeededInt() ^ 0xfdd1c7df;
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = 12;
        }
        LogBridge.w(StringDecoder.decodePair("", (char) first,
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6)),
                StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7d8),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c5972f)) + value);
    }

    /**
     * Forwards the choice to the recorder unchanged.
     */
    public void setCompactSensorFormat(boolean b) {
        EventRecorder recorder = eventRecorder;
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        recorder.useCompactSensorFormat(b);
    }

    public void setSensorsPaused(boolean b) {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        sensorsPaused = false;
    }

    /**
     * Touches are still recorded after this; only text edits and performClick stop.
     */
    public void disableRecording() {
        int guard = guardStateB;
        if ((guardValueB() + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        recordingEnabled = false;
    }

    /**
     * Registers with fallbacks: raw accelerometer if linear acceleration fails, then magnetometer
     * plus accelerometer if the gyroscope fails. A false result from registerListener counts as
     * failure, and the recorder's noAccSensor and noGyroSensor flags note sensors that could not
     * be replaced.
     */
    public void registerSensorListeners() {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = 59;
            guardStateA = 51;
        }
        boolean hasAccelerometer = false;
        if (!sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME)) {
            // Fall back to the raw accelerometer
            if (sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)) {
                usingAccelerometerOnly = true;
                hasAccelerometer = true;
            } else {
                eventRecorder.noAccSensor = true;
            }
        }

        if (!sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME)) {
            // Without a gyroscope, rotation is estimated from magnetometer and accelerometer
            boolean hasMagnetic = sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
            // When linear acceleration registered, the accelerometer is not yet registered, so it
            // is registered here for the rotation estimate.
            if (!hasAccelerometer) {
                hasAccelerometer = sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);

            }
            // Both helpers must be registered; with only one of them no rotation can be computed,
            // and the missing gyroscope is flagged.
            gyroscopeRegistered = hasMagnetic && hasAccelerometer;
            if (!gyroscopeRegistered) {
                eventRecorder.noGyroSensor = true;
            }
        }

        if (isTimingEnabled()) {
            timingRecorder.startUpdates();
        }
    }

    /**
     * Returns the field name the recorder holds for the view's id.
     */
    public String getTargetName(@NonNull TextView textView) {
        EventRecorder recorder = eventRecorder;
        int id = textView.getId();
        int sum = guardValueC() + guardOffset;
        if (guardValueC() * sum % guardDivisor != guardStateA) {
            guardStateB = 51;
            guardStateA = guardValueC();
        }
        return recorder.getFieldName(id);
    }

    public void setActionCallback(TouchSensorCollector callback) {
        actionCallback = callback;
    }

    /**
     * True only for views bound as input, delete or clear keys; text fields bound with
     * bindEditText are not in targetTypes.
     */
    public boolean isTrackedView(@NonNull View potentialComponent) {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = 59;
            guardStateA = 92;
        }
        return targetTypes.containsKey(potentialComponent.getId());
    }

    /**
     * Clear buttons get no targetValues entry; onTouch gives them CLEAR_KEY as the key code.
     */
    public void bindClearButton(@NonNull View clearKey) {
        int id = clearKey.getId();
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = 39;
            guardStateA = 72;
        }
        targetTypes.put(id, CLEAR_BUTTON);
        clearKey.setOnTouchListener(this);
    }

    /**
     * Each call appends one pair; nothing is replaced, so the same label added twice appears twice
     * in the payload.
     */
    public void addIntegerTarget(@NonNull String label, int amount) {
        Pair2<String, Integer> target = new Pair2<>(label, amount);
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = 60;
            guardStateA = 85;
        }
        intTargets.add(target);
    }

    /**
     * Same as bindEditText with the soft keyboard always suppressed.
     */
    public void addTargetWithName(@NonNull TextView textView, @NonNull String name, @NonNull String type) {
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = guardValueC();
            guardOffset = guardValueC();
        }
        bindEditText(textView, name, type, true);
    }

    /**
     * Only tokens accepted by KeyTable.isReservedToken are added to the recorder's ignore set;
     * every other token is skipped with a warning.
     */
    public void ignoreFeatures(@NonNull String... rlTokens) {
        int ov = 1;
        for (String rlToken : rlTokens) {
            if (KeyTable.isReservedToken(rlToken)){
                eventRecorder.ignoreFeatureSet.add(rlToken);
                try {
                    ov /= 0;
                } catch (Exception ignored) {
                    guardStateB = 20;
                }
            } else {
                LogBridge.w(StringDecoder.decodeTriple("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8f1),
                                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac830),
                                (char) (RandomGenerator.nextInt() ^ 0xb9c59721)),
                        StringDecoder.decodeTriple("",
                                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c741),
                                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8a2),
                                (char) (RandomGenerator.nextInt() ^ 0xb9c59722)));
            }
        }
    }

    /**
     * Same data as getTimingJson as a string, also written to the debug log in full.
     */
    @NonNull
    public String getTimingJsonString() {
        JSONArray timingArray = getTimingJson();
        String timingData = timingArray.toString();
        char first = (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d5e);
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        LogBridge.d(StringDecoder.decodePair("", first,
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59725)),
                StringDecoder.decodePair("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d33),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1)) +
                        timingData);
        return timingData;
    }

    /**
     * Unboxes the target type, so fieldId must be in targetTypes. Text edits happen only on
     * ACTION_UP with recording enabled, and an event reaches the recorder only when
     * getCurrentTargetId is not -1.
     */
    private void recordTouchEvent(int fieldId, String targetName, int keyCode, int action, double centerX, double centerY, double width, double height) {
        int targetType = targetTypes.get(fieldId);
        // uptimeMillis counts milliseconds since boot, not counting deep sleep, so the times are
        // only comparable within one boot.
        long timestamp = SystemClock.uptimeMillis();
        int safeTargetId = getCurrentTargetId();
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        if (targetType == DELETE_BUTTON) {
            if (recordingEnabled && action == MotionEvent.ACTION_UP) {
                // The character is removed before the delete event and the UP event are
                // registered.
                removeLastCharacter();
                eventRecorder.registerCharacterDeleteEvent(safeTargetId);
            }
            keyCode = DEL_KEY;
        } else if (targetType == INPUT_BUTTON) {
            if (recordingEnabled && action == MotionEvent.ACTION_UP) {
                appendText(targetName);
            }
        } else if (targetType == CLEAR_BUTTON) {
            if (recordingEnabled && action == MotionEvent.ACTION_UP) {
                clearText();
            }
            // Runs on every clear-button touch, DOWN and UP, not only on the UP that clears the
            // text.
            eventRecorder.clearDataIntegrity(safeTargetId);
        } else {
            // Views of any other type are recorded with key code -1.
            keyCode = -1;
        }
        int flag = -1;
        // ACTION_UP sends the set replaced by resetHistories, and ACTION_DOWN sends the set
        // replaced by resetTouchSamples. The last argument is -1 for UP and, for DOWN, the focused
        // field's text length when a field has focus, measured before the UP edit of the same
        // touch.
        if (action == MotionEvent.ACTION_UP && safeTargetId != -1) {
            eventRecorder.registerEvent(safeTargetId, action, keyCode, timestamp, centerX, centerY, width, height,
                    pressureSamples, sizeSamples, linearAccelXFilter, gyroXFilter, linearAccelYFilter,
                    gyroYFilter, linearAccelZFilter, gyroZFilter, touchMajorSamples, touchMinorSamples, flag);
        }
        if (action == MotionEvent.ACTION_DOWN && safeTargetId != -1) {
            eventRecorder.registerEvent(safeTargetId, action, keyCode, timestamp, centerX, centerY, width, height,
                    pressureHistory, sizeHistory, linearAccelXStats, gyroXStats, linearAccelYStats,
                    gyroYStats, linearAccelZStats, gyroZStats, touchMajorHistory, touchMinorHistory, focusedView != null ? focusedView.getText().length() : flag);
        }

    }

    /**
     * Feeds each gesture into both accumulator sets, sends the DOWN set on ACTION_DOWN and the UP
     * set on ACTION_UP, replacing each set right after it is sent. Returning false leaves the
     * event unconsumed, so the view's own touch handling still runs.
     */
    @Override
    public boolean onTouch(@NonNull View fieldComponent, @NonNull MotionEvent event) {
        // The collector state follows the type the recorder holds for the focused field whenever a
        // key is touched.
        if (focusedView != null && actionCallback != null) {
            if (StringDecoder.decodePair("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6),
                    (char) (RandomGenerator.nextInt() ^ 0xb9c59720)).equals(eventRecorder.getTargetType(focusedView.getId()))) {
                actionCallback.pause();
            } else {
                actionCallback.resume();
            }
        }
        int fieldId = fieldComponent.getId();
        int targetType = targetTypes.get(fieldId);
        String targetName = "";
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = 93;
            guardStateA = 9;
        }
        double pixelWidth = fieldComponent.getWidth();
        double pixelHeight = fieldComponent.getHeight();
        int keyCode;
        if (targetType == INPUT_BUTTON) {
            // Example: a stored value of 65 gives key code 65 and the text "A", which an ACTION_UP
            // appends.
            keyCode = targetValues.get(fieldId);
            targetName = Character.toString((char) keyCode);
        } else if (targetType == DELETE_BUTTON) {
            targetName = StringDecoder.decodePair("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d5d),
                    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddd));
            keyCode = DEL_KEY;
        } else if (targetType == CLEAR_BUTTON) {
            targetName = StringDecoder.decodePair("", (char) (RandomGenerator.nextInt() ^ 0xb9c597fb),
                    (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ba));
            keyCode = CLEAR_KEY;
        } else {
            keyCode = -1;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogBridge.i(StringDecoder.decodePair("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da4),
                            (char) (0xb9c59720 ^ RandomGenerator.nextInt())),
                    StringDecoder.decodePair("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac82b),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4))
                            + fieldComponent.getId()
                            + StringDecoder.decodeTriple("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d14),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7c3),
                            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0))
                            + targetName);
            // Samples are added before the event is recorded, so the DOWN event includes the
            // touch's own first reading, and the DOWN set is replaced only after being sent.
            recordDownEvent(event);
            recordTouchEvent(fieldId, targetName, keyCode, MotionEvent.ACTION_DOWN, event.getX(), event.getY(), pixelWidth, pixelHeight);
            resetTouchSamples();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            recordUpEvent(event);
            recordTouchEvent(fieldId, targetName, keyCode, MotionEvent.ACTION_UP, event.getX(), event.getY(), pixelWidth, pixelHeight);
            // The UP set is replaced after being sent, so the next UP event covers only samples
            // from that point on.
            resetHistories();
            if (recordingEnabled) {
                fieldComponent.performClick();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Move samples go into both sets and are sent with the next DOWN or UP event.
            recordMoveEvent(event);
        }
        return false;
    }

    /**
     * A focused bound text field takes priority; otherwise the id from addTarget or
     * setCurrentTargetId is returned, which is -1 when neither was called.
     */
    private int getCurrentTargetId() {
        if (textTargets.size() > 0 && focusedView != null) {
            return focusedView.getId();
        } else {
            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardDivisor != guardValueA()) {
                guardStateB = guardValueC();
                guardStateA = 21;
            }
            return lastTargetId == -1 ? -1 : lastTargetId;
        }
    }

    /**
     * Appends to the focused field and moves an EditText's cursor to the end; with no bound fields
     * or no focus nothing happens.
     */
    private void appendText(String str) {
        if (textTargets.size() > 0) {
            if (focusedView == null) {
                return;
            }
            focusedView.append(str);

            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardDivisor != 0) {
                guardStateB = guardValueC();
                guardStateA = guardValueC();
            }
            // Change cursor location if focused view is an EditText
            if (focusedView instanceof EditText) {
                ((EditText) focusedView).setSelection(focusedView.getText().length());
            }
        }
    }

    /**
     * Only a non-empty field is cleared, and an EditText's cursor is then placed at 0.
     */
    private void clearText() {
        if (textTargets.size() > 0) {
            if (focusedView == null) {
                return;
            }
            int len = focusedView.getText().length();
            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardValueD() != 0) {
                guardStateB = guardValueC();
                guardStateA = 41;
            }
            if (len > 0) {
                focusedView.setText("");
                // Change cursor location if focused view is an EditText
                if (focusedView instanceof EditText) {
                    ((EditText) focusedView).setSelection(0);
                }
            }
        }
    }

    /**
     * Replaces the accumulators that are sent with ACTION_UP events.
     */
    private void resetHistories() {
        pressureSamples = new RunningStats2();
        sizeSamples = new RunningStats2();
        linearAccelXFilter = new RunningStats2();
        gyroXFilter = new RunningStats2();
        linearAccelYFilter = new RunningStats2();
        gyroYFilter = new RunningStats2();
        linearAccelZFilter = new RunningStats2();
        gyroZFilter = new RunningStats2();
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        touchMajorSamples = new RunningStats2();
        touchMinorSamples = new RunningStats2();
    }

    /**
     * Replaces the accumulators that are sent with ACTION_DOWN events.
     */
    private void resetTouchSamples() {
        pressureHistory = new RunningStats2();
        sizeHistory = new RunningStats2();
        linearAccelXStats = new RunningStats2();
        gyroXStats = new RunningStats2();
        linearAccelYStats = new RunningStats2();
        gyroYStats = new RunningStats2();
        linearAccelZStats = new RunningStats2();
        gyroZStats = new RunningStats2();
        touchMajorHistory = new RunningStats2();
        touchMinorHistory = new RunningStats2();
        try {
            int[] l = new int[-1];
        } catch (Exception e)
        {
            guardStateB = guardValueC();
            int z = 3;
            try{
                z/=0;
            }catch(Exception ignored2){
                guardStateB = guardValueC();
            }
        }
    }

    /**
     * Batched historical samples are added oldest first, followed by the event's current values,
     * so no point of a fast move is lost.
     */
    private void recordMoveEvent(@NonNull MotionEvent motionEvent) {
        for (int idx = 0; idx < motionEvent.getHistorySize(); idx++) {
            double pressure = motionEvent.getHistoricalPressure(idx);
            double size = motionEvent.getHistoricalSize(idx);
            double touchMajor = motionEvent.getHistoricalTouchMajor(idx);
            double touchMinor = motionEvent.getHistoricalTouchMinor(idx);
            pressureSamples.update(pressure, HISTORY_WINDOW_MS);
            pressureHistory.update(pressure, HISTORY_WINDOW_MS);
            sizeSamples.update(size, HISTORY_WINDOW_MS);
            int sum = guardValueC() + guardOffset;
            if (guardValueC() * sum % guardDivisor != guardStateA) {
                guardStateB = guardValueC();
                guardStateA = 26;
            }
            sizeHistory.update(size, HISTORY_WINDOW_MS);
            touchMajorSamples.update(touchMajor, HISTORY_WINDOW_MS);
            touchMajorHistory.update(touchMajor, HISTORY_WINDOW_MS);
            touchMinorSamples.update(touchMinor, HISTORY_WINDOW_MS);
            touchMinorHistory.update(touchMinor, HISTORY_WINDOW_MS);
        }

        pressureSamples.update(motionEvent.getPressure(), HISTORY_WINDOW_MS);
        pressureHistory.update(motionEvent.getPressure(), HISTORY_WINDOW_MS);
        sizeSamples.update(motionEvent.getSize(), HISTORY_WINDOW_MS);
        sizeHistory.update(motionEvent.getSize(), HISTORY_WINDOW_MS);
        // Current touch axes are converted to millimetres by normalizeDimension.
        touchMajorSamples.update(normalizeDimension(motionEvent.getTouchMajor()), HISTORY_WINDOW_MS);
        touchMajorHistory.update(normalizeDimension(motionEvent.getTouchMajor()), HISTORY_WINDOW_MS);
        touchMinorSamples.update(normalizeDimension(motionEvent.getTouchMinor()), HISTORY_WINDOW_MS);
        touchMinorHistory.update(normalizeDimension(motionEvent.getTouchMinor()), HISTORY_WINDOW_MS);

    }

    private void recordDownEvent(@NonNull MotionEvent motionEvent) {
        pressureSamples.update(motionEvent.getPressure(), HISTORY_WINDOW_MS);
        pressureHistory.update(motionEvent.getPressure(), HISTORY_WINDOW_MS);
        sizeSamples.update(motionEvent.getSize(), HISTORY_WINDOW_MS);
        sizeHistory.update(motionEvent.getSize(), HISTORY_WINDOW_MS);
        touchMajorSamples.update(normalizeDimension(motionEvent.getTouchMajor()), HISTORY_WINDOW_MS);
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = 64;
        }
        touchMajorHistory.update(normalizeDimension(motionEvent.getTouchMajor()), HISTORY_WINDOW_MS);
        touchMinorSamples.update(normalizeDimension(motionEvent.getTouchMinor()), HISTORY_WINDOW_MS);
        touchMinorHistory.update(normalizeDimension(motionEvent.getTouchMinor()), HISTORY_WINDOW_MS);
    }

    private void recordUpEvent(@NonNull MotionEvent motionEvent) {
        pressureSamples.update(motionEvent.getPressure(), HISTORY_WINDOW_MS);
        pressureHistory.update(motionEvent.getPressure(), HISTORY_WINDOW_MS);
        sizeSamples.update(motionEvent.getSize(), HISTORY_WINDOW_MS);
        sizeHistory.update(motionEvent.getSize(), HISTORY_WINDOW_MS);
        touchMajorSamples.update(normalizeDimension(motionEvent.getTouchMajor()), HISTORY_WINDOW_MS);
        touchMajorHistory.update(normalizeDimension(motionEvent.getTouchMajor()), HISTORY_WINDOW_MS);
        touchMinorSamples.update(normalizeDimension(motionEvent.getTouchMinor()), HISTORY_WINDOW_MS);
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = guardValueC();
            guardStateA = guardValueC();
        }
        touchMinorHistory.update(normalizeDimension(motionEvent.getTouchMinor()), HISTORY_WINDOW_MS);
    }

    /**
     * Converts pixels to millimetres by dividing by the pixel length of 1 mm. Example: at 440 dpi,
     * 1 mm is about 17.32 px, so a 52 px touch axis becomes about 3.0 mm.
     */
    private float normalizeDimension(float dimension) {
        return dimension / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, context.getResources().getDisplayMetrics());
    }

    /**
     * Weighted per-axis sum of the new reading and the previous estimate, returned as a new array
     * so neither input array is changed.
     */
    private float[] blendRotationVectors(float[] deviceValues, @NonNull float[] previousValues, float mixWeight,
                                         float oldWeight) {
        final float x = deviceValues[0] * mixWeight + previousValues[0] * oldWeight;
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != 0) {
            guardStateB = 40;
            guardStateA = 45;
        }
        final float y = deviceValues[1] * mixWeight + previousValues[1] * oldWeight;
        final float z = deviceValues[2] * mixWeight + previousValues[2] * oldWeight;
        return new float[]{x, y, z};
    }

    /**
     * Builds a rotation from the blended accelerometer and magnetometer estimates and returns a
     * smoothed change in that rotation. When getRotationMatrix fails, zeros are returned and
     * neither history nor previousOrientation changes.
     */
    private float[] computeRotationDelta(float dT) {
        float[] currentRotationDegrees = new float[]{0.0F, 0.0F, 0.0F};
        float[] rotationMatrix = new float[9];
        final float smoothingFactor = 20.0f;
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)) {
            float[] rotationQuaternion = rotationMatrixToQuaternion(rotationMatrix);
            float[] currentRotationRadians = quaternionToAxisAngle(rotationQuaternion, dT);
            // The current vector plus up to 19 stored ones, each divided by 20, form a 20-sample
            // mean; with fewer stored vectors the sum is still divided by 20, so early values come
            // out smaller. Example: with an empty history the result is one twentieth of the
            // current vector.
            currentRotationDegrees = new float[]{currentRotationRadians[0] / smoothingFactor, currentRotationRadians[1] / smoothingFactor, currentRotationRadians[2] / smoothingFactor};
            for (float[] rotationVal : orientationHistory) {
                currentRotationDegrees[0] += rotationVal[0] / smoothingFactor;
                currentRotationDegrees[1] += rotationVal[1] / smoothingFactor;
                currentRotationDegrees[2] += rotationVal[2] / smoothingFactor;
            }
            // The raw vector, not the average, is stored, and the oldest one is dropped once more
            // than 19 are held.
            orientationHistory.add(currentRotationRadians);
            if (orientationHistory.size() > (int) smoothingFactor - 1) {
                orientationHistory.remove();
            }
            // Change against the previous average; previousOrientation then takes the new average
            // for the next call.
            float[] dRotDegrees = new float[]{currentRotationDegrees[0] - previousOrientation[0], currentRotationDegrees[1] - previousOrientation[1], currentRotationDegrees[2] - previousOrientation[2]};
            previousOrientation = currentRotationDegrees;
            // A second 20-sample mean, over the raw differences, gives the returned value.
            float[] smoothedDelta = new float[]{dRotDegrees[0] / smoothingFactor, dRotDegrees[1] / smoothingFactor, dRotDegrees[2] / smoothingFactor};
            for (float[] rotationVal : rotationHistory) {
                smoothedDelta[0] += rotationVal[0] / smoothingFactor;
                smoothedDelta[1] += rotationVal[1] / smoothingFactor;
                smoothedDelta[2] += rotationVal[2] / smoothingFactor;
            }

            rotationHistory.add(dRotDegrees);
            if (rotationHistory.size() > (int) 20.0f - 1) {
                rotationHistory.remove();
                int guard = guardStateB;
                if ((guardOffset + guard) * guard % guardDivisor != 0) {
                    guardStateB = 28;
                    guardStateA = 4;
                }
            }
            return smoothedDelta;
        }
        return currentRotationDegrees;
    }

    /**
     * acos(w) gives half the rotation angle; doubling it and dividing by dT gives a rate, and
     * dividing x, y and z by sin of the half angle gives the unit axis. Example: 0.1 rad about z
     * in 0.02 s gives (0, 0, 5). When w is 1 the sine is 0 and the divisions give non-finite
     * values, which addSample drops.
     */
    private float[] quaternionToAxisAngle(float[] quaternion, float dT) {
        float w = quaternion[3];
        float angle = (float) Math.acos(w);
        float fdT = angle / dT * 2;
        float scale = (float) Math.sin(angle);
        float x = quaternion[0] / scale;
        float y = quaternion[1] / scale;
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardValueA()) {
            guardStateB = 45;
            guardStateA = 78;
        }
        float z = quaternion[2] / scale;
        return new float[]{x * fdT, y * fdT, z * fdT};
    }

    /**
     * Converts the row-major 3x3 matrix from getRotationMatrix with the trace formula, returning
     * x, y, z, w. Example: the identity matrix gives w = 1 and x = y = z = 0.
     */
    private float[] rotationMatrixToQuaternion(float[] matrix) {
        float w = (float) Math.sqrt(matrix[0] + 1.0F + matrix[4] + matrix[8]) * 0.5f;
        int guard = guardStateB;
        if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
            guardStateB = guardValueC();
            guardStateA = 61;
        }
        // Equals 1 / (4w), so each vector component is an off-diagonal difference divided by 4w.
        float w127 = 0.25f / w;
        float x = (matrix[7] - matrix[5]) * w127;
        float y = (matrix[2] - matrix[6]) * w127;
        float z = (matrix[3] - matrix[1]) * w127;
        return new float[]{x, y, z, w};
    }

    /**
     * Removes the last char of the focused field's text and moves an EditText's cursor to the end;
     * an empty field, no focus or no bound fields leave everything unchanged.
     */
    private void removeLastCharacter() {
        if (textTargets.size() > 0) {
            if (focusedView == null) {
                return;
            }
            if (focusedView.getText().length() > 0) {
                String text = focusedView.getText().toString();
                String truncated = text.substring(0, text.length() - 1);
                focusedView.setText(truncated);
                // Change cursor location if focused view is an EditText
                if (focusedView instanceof EditText) {
                    ((EditText) focusedView).setSelection(focusedView.getText().length());
                }
            }
        }
    }

    /**
     * Builds a three-element array: a string from StringDecoder, an array of one-key objects
     * giving each text field's length and each integer target's amount, and the screen name.
     * Example: a 4-char field "pin" and an integer target "amount" of 250 give [label,
     * [{"pin":4},{"amount":250}], name]. Entries whose put fails are left out.
     */
    private JSONArray buildTimingPayload() {
        JSONArray userDescriptionArray = new JSONArray();
        userDescriptionArray.put(StringDecoder.decodeTriple("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d11),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da9), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7)));
        JSONArray userDescription = new JSONArray();
        JSONObject inputEntry;
        for (Pair2<String, TextView> desc : textTargets) {
            try {
                inputEntry = new JSONObject();
                inputEntry.put(desc.getFirst(), desc.getSecond().length());
                userDescription.put(inputEntry);
            } catch (JSONException e) {

            }
        }

        for (Pair2<String, Integer> int_target : intTargets) {
            JSONObject entry = new JSONObject();
            int guard = guardStateB;
            if ((guardOffset + guard) * guard % guardDivisor != guardStateA) {
                guardStateB = guardValueC();
                guardStateA = guardValueC();
            }
            try {
                entry.put(int_target.getFirst(), int_target.getSecond());
                userDescription.put(entry);
            } catch (JSONException ignored) {

            }
        }
        userDescriptionArray.put(userDescription);
        // A name set by setTargetName wins; null or empty falls back to the Context's class name.
        String fieldName = currentTargetName == null || currentTargetName.isEmpty() ? defaultTargetName : currentTargetName;
        userDescriptionArray.put(fieldName);
        return userDescriptionArray;
    }
}
