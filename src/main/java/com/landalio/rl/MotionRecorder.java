package com.landalio.rl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a SensorEventListener; all work happens in onSensorChanged, and accuracy changes are
 * ignored.
 */
public class MotionRecorder implements SensorEventListener {
    private final String tag = StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d6e),
            (char) (CipherSalt.value() ^ 0xc63c4de4), (char) (CipherMask.value() ^ 0xfdd1c7b0));

    /**
     * Static, so it switches logging for every instance at once: when true, the sensor paths
     * append to linearLog and gyroLog, and buildSummary adds a per-touch array and both logs to
     * its result.
     */
    public static boolean recording = false;

    /**
     * Each entry is a JSONArray of x, y, z and a millisecond timestamp. Entries from
     * TYPE_LINEAR_ACCELERATION events and from recordAccelerometer both land here. Entries
     * accumulate until flushSamples replaces the array while recording is set.
     */
    public JSONArray linearLog = new JSONArray();

    /**
     * Same entry layout as linearLog; holds gyroscope readings and, when filtering is on, the
     * rotation rates derived from accelerometer and magnetometer.
     */
    public JSONArray gyroLog = new JSONArray();


    /**
     * The six motion RunningStats are built with the same arguments here and in reset, so a change
     * to one place must be made in the other as well. They accumulate from every event until reset
     * replaces them.
     */
    public RunningStats linearXStats = new RunningStats(20, -2.0, 2.0);
    public RunningStats linearYStats = new RunningStats(20, -2.0, 2.0);
    public RunningStats linearZStats = new RunningStats(20, -2.0, 2.0);
    public RunningStats gyroXStats = new RunningStats(20, -10.0, 10.0);
    public RunningStats gyroYStats = new RunningStats(20, -10.0, 10.0);
    public RunningStats gyroZStats = new RunningStats(20, -10.0, 10.0);


    /**
     * Fed only finite values through addSecondOrderSample; reset replaces them, while flushSamples
     * never feeds them.
     */
    public SignalFeatures linearXMoments  = new SignalFeatures();
    public SignalFeatures linearYMoments  = new SignalFeatures();
    public SignalFeatures linearZMoments  = new SignalFeatures();
    public SignalFeatures gyroXMoments    = new SignalFeatures();
    public SignalFeatures gyroYMoments    = new SignalFeatures();
    public SignalFeatures gyroZMoments    = new SignalFeatures();

    /**
     * Stays -1 until the first TYPE_LIGHT event arrives and is written into every summary as is,
     * so -1 in a summary means no light reading was received.
     */
    public float lightLevel = -1;


    /**
     * Each element pairs an x, y, z reading with its event time in milliseconds; the queue is
     * built with a bound of 50, and flushSamples iterates it without removing anything.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> linearSamples = new BoundedQueue<
            Pair<Triple<Double, Double, Double>, Long>>(50);
    /**
     * Holds gyroscope readings and, when filtering is on, the derived rates from the accelerometer
     * path, so both sources look alike to flushSamples.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> gyroSamples   = new BoundedQueue<
            Pair<Triple<Double, Double, Double>, Long>>(50);


    /**
     * Root for the view lookups in buildSummary; fallbackView is used only when this is null, and
     * both are read at call time, so changing these public fields later takes effect on the next
     * summary.
     */
    public ViewGroup primaryView;
    public ViewGroup fallbackView;

    /**
     * Static gate: accelerometer events reach recordAccelerometer only while this is true.
     */
    public static boolean ready = false;

    /**
     * Static gate for the accelerometer and magnetometer blending and the derived rotation rate;
     * while false, magnetometer events are ignored and accelerometer events stop after
     * recordAccelerometer.
     */
    public static boolean filtering = false;

    /**
     * Blended accelerometer reading, starting at zero. computeSmoothedGyro passes it with
     * magneticField to getRotationMatrix, which reports failure for unusable inputs such as all
     * zeros, so the derived rate stays zero until both have real readings.
     */
    private float[] accelValues = new float[3];

    /**
     * Blended magnetometer reading, starting at zero and updated only while filtering is on.
     */
    private float[] magneticField = new float[3];

    /**
     * Previous smoothed rotation step; computeSmoothedGyro subtracts it from the new one, and
     * since it starts at zero the first difference equals the first smoothed value.
     */
    private float[] prevSmoothed = {0f, 0f, 0f};

    /**
     * Hold up to 19 earlier rotation steps and up to 19 earlier differences, so that together with
     * the current value each moving average has 20 terms.
     */
    private Queue<float[]> accelWindow = new LinkedList<float[]>();
    private Queue<float[]> gyroWindow  = new LinkedList<float[]>();

    /**
     * Starts at 0, so the first filtered accelerometer event gets a dt equal to its whole
     * timestamp in seconds; it is updated only while filtering is on.
     */
    private long lastTimestamp;

    /**
     * Used only to read the screen orientation for the summary.
     */
    private Context context;

    public MotionRecorder(Context ctx, ViewGroup fallbackView, ViewGroup primaryView) {
        this.context      = ctx;
        this.fallbackView = fallbackView;
        this.primaryView  = primaryView;
    }

    /**
     * Both weights passed to weightedSum3 come from this value, 0.5 and 0.5, so the new reading
     * and the previous blended value count equally.
     */
    private static final float WEIGHT = 0.5f;

    /**
     * Sensor timestamps are in nanoseconds: a gap of 20,000,000 ns gives 0.02 s. The long
     * difference is converted to float before scaling, so only short differences keep fine
     * resolution.
     */
    private static final float NANOS_TO_SECONDS = 1.0f / 1000000000.0f;
    /**
     * Integer division truncates, so 1,234,567,890 ns becomes 1234 ms in every queue entry and log
     * entry.
     */
    private static final long NANOS_PER_MILLI = 1_000_000L;

    /**
     * Only finite values reach the stats: NaN and positive or negative infinity are dropped
     * silently, so a stat can count fewer values than events received.
     */
    private void addFiniteSample(double value, RunningStats stats) {
        if (!Double.isNaN(value)) {
            boolean infinite = Double.isInfinite(value);
            int current = phaseC;
            if ((phaseA + current) * current % phaseB != phaseD) {
                phaseC = seventyThree();
                phaseD = 78;
            }
            if (!infinite) {
                stats.addDoubleValue(value);
            }
        }
    }


    /**
     * Per-axis exponential average of the raw accelerometer, used by recordAccelerometer to take
     * out the slowly changing part. It starts at zero, so the first outputs are close to the raw
     * values.
     */
    private float[] lowPassState = {0f, 0f, 0f};

    /**
     * Each update keeps 80% of the old state and adds 20% of the new reading.
     */
    private final float smoothingFactor = 0.8f;

    // Angular rate derived from the accelerometer/magnetometer orientation, smoothed over 20 samples.
    private float[] computeSmoothedGyro(float dt) {
        int current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = seventyThree();
            phaseD = seventyThree();
        }
        // Returned unchanged as zeros when getRotationMatrix fails; in that case neither window
        // nor prevSmoothed is updated.
        float[] outputAngular = {0f, 0f, 0f};

        float[] rotation = new float[9];
        // Inclination matrix is not needed, so null is passed; the boolean result decides whether
        // any smoothing happens for this event.
        if (SensorManager.getRotationMatrix(rotation, null, accelValues, magneticField)) {
            // Orientation is turned into a quaternion and then into a rotation vector over dt by
            // VectorMath; the resulting step is what the windows smooth.
            float[] quat = VectorMath.matrixToQuaternion(rotation);
            float[] delta = VectorMath.quaternionToRotationVector(quat, dt);

            // Moving average of the current step and the earlier window steps, each divided by 20
            // even while the window holds fewer than 19. Early outputs are therefore scaled down:
            // a first step of 1.0 on one axis yields 0.05.
            float[] smooth = {delta[0] / 20, delta[1] / 20, delta[2] / 20};
            for (float[] sample : accelWindow) {
                smooth[0] += sample[0] / 20;
                smooth[1] += sample[1] / 20;
                smooth[2] += sample[2] / 20;
            }

            // The step is added only after the sum, so it is not counted twice; removing when the
            // size exceeds 19 keeps the window at 19 entries.
            accelWindow.add(delta);
            if (accelWindow.size() > 20 - 1) {
                accelWindow.remove();
            }

            // Change between successive smoothed steps, which is what gets reported as the angular
            // rate after the second average.
            float[] difference = {smooth[0] - prevSmoothed[0], smooth[1] - prevSmoothed[1], smooth[2] - prevSmoothed[2]};
            prevSmoothed = smooth;

            // Second 20-term moving average, over the differences, with the same fixed divisor and
            // the same scaling while the window fills.
            outputAngular = new float[]{difference[0] / 20, difference[1] / 20, difference[2] / 20};
            for (float[] sample : gyroWindow) {
                outputAngular[0] += sample[0] / 20;
                outputAngular[1] += sample[1] / 20;
                outputAngular[2] += sample[2] / 20;
            }

            gyroWindow.add(difference);
            if (gyroWindow.size() > 20 - 1) {
                gyroWindow.remove();
            }
        }

        return outputAngular;
    }

    /**
     * Only finite values reach the SignalFeatures; NaN and infinities are dropped without notice.
     */
    private void addSecondOrderSample(double value, SignalFeatures f) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            f.addSample(value);
            int seed = seventyThree();
            if ((phaseA + seed) * seed % phaseB != 0) {
                phaseC = seventyThree();
                phaseD = seventyThree();
            }
        }
    }

    /**
     * High-pass filters the raw accelerometer by subtracting the low-pass state per axis. For a
     * steady 10.0 the state goes 2.0, 3.6, and so on, so the output goes 8.0, then 6.4, falling
     * toward zero. The results feed the linear stats and linearLog, not the moments or the queue.
     */
    private void recordAccelerometer(SensorEvent event) {
        float[] rotationRate = new float[3];

        // State update: 0.8 of the old state plus 0.2 of the new reading; each axis repeats the
        // same two steps below.
        lowPassState[0] = smoothingFactor * lowPassState[0] + (1f - smoothingFactor) * event.values[0];
        int current = phaseC;
        if ((one() + current) * current % two() != 0) {
            phaseC = 43;
            phaseD = seventyThree();
        }
        // Output is the reading minus the updated state, so a constant reading decays toward zero.
        rotationRate[0] = event.values[0] - lowPassState[0];

        lowPassState[1] = smoothingFactor * lowPassState[1] + (1f - smoothingFactor) * event.values[1];
        rotationRate[1] = event.values[1] - lowPassState[1];

        lowPassState[2] = smoothingFactor * lowPassState[2] + (1f - smoothingFactor) * event.values[2];
        rotationRate[2] = event.values[2] - lowPassState[2];

        // Goes into the same linear stats as TYPE_LINEAR_ACCELERATION readings, so both sources
        // mix when both arrive.
        addFiniteSample(rotationRate[0], linearXStats);
        addFiniteSample(rotationRate[1], linearYStats);
        addFiniteSample(rotationRate[2], linearZStats);

        // Log entry layout: x, y, z, then the truncated millisecond timestamp.
        if (MotionRecorder.recording) {
            JSONArray sample = new JSONArray();
            sample.put(new Double(rotationRate[0]));
            sample.put(new Double(rotationRate[1]));
            sample.put(new Double(rotationRate[2]));
            sample.put(new Long(event.timestamp / NANOS_PER_MILLI));
            this.linearLog.put(sample);
        }
    }

    /**
     * Accuracy changes do not affect any stored value.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Dispatches on sensor type; any type other than the five handled here is ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Linear acceleration path: queue, stats, moments and, when recording, the log, all with
        // the raw event values.
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            Triple<Double, Double, Double> linearReading = new Triple<Double, Double, Double>(
                    (double)event.values[0], (double)event.values[1], (double)event.values[2]);
            // Timestamp stored in milliseconds, truncated.
            this.linearSamples.add(new Pair<Triple<Double, Double, Double>, Long>(
                    linearReading, event.timestamp / NANOS_PER_MILLI));

            // Non-finite components are skipped per axis, so one NaN axis does not stop the other
            // two.
            addFiniteSample(event.values[0], this.linearXStats);
            addFiniteSample(event.values[1], this.linearYStats);
            addFiniteSample(event.values[2], this.linearZStats);

            addSecondOrderSample(event.values[0], this.linearXMoments);
            addSecondOrderSample(event.values[1], this.linearYMoments);
            addSecondOrderSample(event.values[2], this.linearZMoments);

            // Logged values are the raw floats widened to Double, in x, y, z, millisecond order.
            if (MotionRecorder.recording) {
                JSONArray sample = new JSONArray();
                sample.put(new Double(event.values[0]));
                sample.put(new Double(event.values[1]));
                sample.put(new Double(event.values[2]));
                sample.put(new Long(event.timestamp / NANOS_PER_MILLI));
                this.linearLog.put(sample);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Gyroscope path, the same steps as the linear path but into the gyro fields.
            Triple<Double, Double, Double> gyroReading = new Triple<Double, Double, Double>(
                    (double)event.values[0], (double)event.values[1], (double)event.values[2]);
            this.gyroSamples.add(new Pair<Triple<Double, Double, Double>, Long>(
                    gyroReading, event.timestamp / NANOS_PER_MILLI));

            addFiniteSample(event.values[0], this.gyroXStats);
            addFiniteSample(event.values[1], this.gyroYStats);
            addFiniteSample(event.values[2], this.gyroZStats);

            addSecondOrderSample(event.values[0], this.gyroXMoments);
            addSecondOrderSample(event.values[1], this.gyroYMoments);
            addSecondOrderSample(event.values[2], this.gyroZMoments);

            // The entry is assembled in x, y, z, millisecond order, as in the other logs.
            if (MotionRecorder.recording) {
                JSONArray sample = new JSONArray();
                sample.put(new Double(event.values[0]));
                sample.put(new Double(event.values[1]));
                int seedSum = seventyThree() + phaseA;
                if (seventyThree() * seedSum % phaseB != phaseD) {
                    phaseC = 4;
                    phaseD = 81;
                }
                sample.put(new Double(event.values[2]));
                Long millis = new Long(event.timestamp / NANOS_PER_MILLI);
                int current = phaseC;
                if ((phaseA + current) * current % phaseB != phaseD) {
                    phaseC = seventyThree();
                    phaseD = seventyThree();
                }
                sample.put(millis);
                this.gyroLog.put(sample);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // recordAccelerometer gets the raw values, including NaN, before the filtering checks
            // below.
            if (MotionRecorder.ready) {
                this.recordAccelerometer(event);
            }

            // With filtering off, dt and lastTimestamp are not updated, so the first event after
            // filtering is turned on gets a long dt.
            if (!MotionRecorder.filtering) return;

            // A NaN in any axis drops the whole event from the blended reading and the derived
            // rate.
            if (Float.isNaN(event.values[0]) || Float.isNaN(event.values[1])
                    || Float.isNaN(event.values[2])) return;

            // Blends the new reading with the previous blend, 0.5 each.
            accelValues = VectorMath.weightedSum3(
                    event.values, accelValues, WEIGHT, (1.0f - WEIGHT));

            // Time since the previous filtered accelerometer event, in seconds.
            float dt = (event.timestamp - lastTimestamp) * NANOS_TO_SECONDS;
            lastTimestamp = event.timestamp;
            // Returns zeros while no rotation matrix can be built.
            float[] rotationRate = this.computeSmoothedGyro(dt);

            // Derived rate stored in the same format as a gyroscope reading, with this event's
            // millisecond time.
            this.gyroSamples.add(
                    new Pair<Triple<Double, Double, Double>, Long>(
                            new Triple<Double, Double, Double>(
                                    (double)rotationRate[0],
                                    (double)rotationRate[1],
                                    (double)rotationRate[2]),
                            event.timestamp / NANOS_PER_MILLI));

            // Derived rates go to the gyro stats and moments, the same targets as real gyroscope
            // readings.
            addFiniteSample(rotationRate[0], this.gyroXStats);
            addFiniteSample(rotationRate[1], this.gyroYStats);
            addFiniteSample(rotationRate[2], this.gyroZStats);

            addSecondOrderSample(rotationRate[0], this.gyroXMoments);
            addSecondOrderSample(rotationRate[1], this.gyroYMoments);
            addSecondOrderSample(rotationRate[2], this.gyroZMoments);

            // While recording, gyroLog also receives these derived rates.
            if (MotionRecorder.recording) {
                JSONArray sample = new JSONArray();
                sample.put(new Double(rotationRate[0]));
                sample.put(new Double(rotationRate[1]));
                sample.put(new Double(rotationRate[2]));
                sample.put(new Long(event.timestamp / NANOS_PER_MILLI));
                this.gyroLog.put(sample);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Magnetometer readings are blended only while filtering is on, and a NaN in any axis
            // drops the event.
            if (MotionRecorder.filtering) {
                if (Float.isNaN(event.values[0]) || Float.isNaN(event.values[1])
                        || Float.isNaN(event.values[2])) return;

                magneticField = VectorMath.weightedSum3(
                        event.values, magneticField, WEIGHT, (1.0f - WEIGHT));
            }
        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // Only the first value of the light event is kept.
            this.lightLevel = event.values[0];
        }
    }

    // Builds the feature summary of a touch gesture together with the current motion statistics.
    public JSONObject buildSummary(List<TouchPoint> samples) {
        StringDecoder.decodeTwoKeyIntern("", (char) (CipherPad.value() ^ 0xb9c597d1),
                (char) (CipherMask.value() ^ 0xfdd1c771), (char) (CipherSeed.value() ^ 0xaf6ac8bd));
        int current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = 0;
            phaseD = seventyThree();
        }
        // Local per-call stats: nothing here carries over between calls.
        RunningStats angleChangeStats = new RunningStats(100, 0.0, 1.0);

        // Sorts the caller's list in place by eventTime, ascending; Collections.sort is stable, so
        // equal times keep their order.
        Collections.sort(samples, new Comparator<TouchPoint>() {
            @Override
            public int compare(TouchPoint a, TouchPoint b) {
                if (a.eventTime < b.eventTime) return -1;
                if (a.eventTime > b.eventTime) return  1;
                return 0;
            }
        });

        // Filled only while recording; one JSON object per touch sample.
        JSONArray arr = new JSONArray();

        // Like the other gesture stats below, created fresh per call, with arguments that differ
        // per quantity.
        RunningStats touchMajorStats = new RunningStats(30, 0.0, 300.0);
        current = phaseC;
        if ((one() + current) * current % phaseB != 0) {
            phaseC = 98;
            phaseD = seventyThree();
        }
        RunningStats touchMinorStats        = new RunningStats(30, 0.0, 300.0);
        RunningStats pressureStats          = new RunningStats(30, 0.0, 1.0);
        RunningStats sizeStats              = new RunningStats(30, 0.0, 1.0);
        RunningStats directionStats         = new RunningStats(30, 0.0, 360.0);
        RunningStats distanceStats          = new RunningStats(30, 0.0, 1000.0);
        RunningStats velocityStats          = new RunningStats(30, 0.0, 50.0);
        RunningStats velocityXStats         = new RunningStats(30, 0.0, 50.0);
        RunningStats velocityYStats         = new RunningStats(30, 0.0, 50.0);
        RunningStats accelerationStats      = new RunningStats(30, 0.0, 30.0);
        RunningStats lateVelocityStats      = new RunningStats(30, 0.0, 30.0);
        RunningStats lateVelocityXStats     = new RunningStats(30, 0.0, 30.0);
        RunningStats lateVelocityYStats     = new RunningStats(30, 0.0, 30.0);
        RunningStats lateAccelerationStats  = new RunningStats(30, 0.0, 20.0);
        RunningStats earlyVelocityStats     = new RunningStats(30, 0.0, 30.0);
        RunningStats earlyVelocityXStats    = new RunningStats(30, 0.0, 30.0);
        RunningStats earlyVelocityYStats    = new RunningStats(30, 0.0, 30.0);
        RunningStats earlyAccelerationStats = new RunningStats(30, 0.0, 20.0);
        RunningStats intervalStats          = new RunningStats(30, 0.0, 100.0);
        RunningStats perpDistanceStats      = new RunningStats(30, 0.0, 100.0);

        // Coordinates collected for the covariance and eigenvalue step after the loop.
        ArrayList<Double> xs = new ArrayList<Double>();
        ArrayList<Double> ys = new ArrayList<Double>();
        // Integer arithmetic: for 10 samples lateStart is 8 and earlyEnd is 2, so indices 8 and 9
        // count as late and 0 to 2 as early.
        long lateStart = samples.size() * 80 / 100;
        long earlyEnd = samples.size() * 20 / 100;

        // With fewer than two samples nothing is computed and the empty object at the end is
        // returned.
        if (samples.size() > 1) {
            int last = samples.size() - 1;
            float startX = samples.get(0).x;
            float endX = samples.get(last).x;
            float startY = samples.get(0).y;
            float endY = samples.get(last).y;
            // Vector from the first to the last sample; the unit vector below lets each sample be
            // measured against that line.
            float[] span = {endX - startX, endY - startY};
            double spanLength = Math.sqrt(span[0] * span[0] + span[1] * span[1]);
            // When first and last points coincide, spanLength is 0 and the unit components become
            // NaN, as do the perpendicular distances.
            double[] unit = {span[0] / spanLength, span[1] / spanLength};

            // Anchor point: updated on the first sample and then after every few samples.
            float anchorX = -1.0F, anchorY = -1.0F;
            // Position of the previous segment end; dx and dy are measured from here.
            float lastX = -1.0F, lastY = -1.0F;
            // Time of the immediately preceding sample, updated every iteration, so dt spans one
            // sample gap while dx and dy span back to the last segment end.
            long prevTime = 0L;
            boolean firstSample = true;
            // A segment is measured when this exceeds 3: with the increment after the check,
            // segments fall at indices 4, 8, 12 and so on.
            int sinceAnchor = 0;
            // The first segment's angle only seeds prevAngle; angle changes start at the second
            // segment.
            boolean firstAngle = true;
            // sumDx and sumDy add absolute per-segment components; pathLength adds segment
            // lengths.
            double sumDx = 0.0, sumDy = 0.0, pathLength = 0.0, prevAngle = 0.0;

            for (int i = 0; i < samples.size(); i++) {
                TouchPoint s = samples.get(i);
                float sampleX = s.x;

                // Distance of the sample from the straight line between the first and last sample.
                double[] offset = {sampleX - startX, s.y - startY};
                // Projection onto the unit vector. Start (0,0), end (10,0) and sample (5,3) give
                // along 5, perpendicular (0,3) and distance 3.
                double along = offset[1] * unit[1] + offset[0] * unit[0];
                double perpX = offset[0] - unit[0] * along;
                double perpY = offset[1] - along * unit[1];
                perpDistanceStats.addDoubleValue(Math.sqrt(perpY * perpY + perpX * perpX));

                // Per-touch fields are added under keys from StringDecoder; a JSONException logs
                // and skips only this touch, since arr.put is inside the try.
                if (MotionRecorder.recording) {
                    JSONObject sample = new JSONObject();
                    try {
                        sample.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac8c1),
                                (char) (CipherSalt.value() ^ 0xc63c4d49), (char) (CipherSeed.value() ^ 0xaf6ac8ba)), s.x);
                        sample.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac8b2),
                                (char) (CipherMask.value() ^ 0xfdd1c7b6)), s.y);
                        sample.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4dd0),
                                (char) (CipherSeed.value() ^ 0xaf6ac81f), (char) (CipherPad.value() ^ 0xb9c59722)),
                                s.pressure);
                        sample.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c597b3),
                                (char) (CipherSeed.value() ^ 0xaf6ac8bb)), s.touchMajor);
                        sample.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d99),
                                (char) (CipherSalt.value() ^ 0xc63c4db6), (char) (CipherPad.value() ^ 0xb9c59724)),
                                s.touchMinor);
                        sample.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59715),
                                (char) (CipherMask.value() ^ 0xfdd1c7b0)), s.size);
                        sample.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c597a1),
                                (char) (CipherPad.value() ^ 0xb9c59721)), s.eventTime);
                        arr.put(sample);
                    } catch (JSONException e) {
                        LogBridge.e(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d4f),
                                (char) (CipherMask.value() ^ 0xfdd1c7b3), (char) (CipherPad.value() ^ 0xb9c59727)),
                                StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d53),
                                (char) (CipherSeed.value() ^ 0xaf6ac803), (char) (CipherMask.value() ^ 0xfdd1c7b3)), e);
                    }
                }

                // First sample sets both the segment start and the anchor; no segment is measured
                // for it.
                if (firstSample) {
                    lastX = s.x;
                    lastY = s.y;
                    anchorX = s.x;
                    anchorY = s.y;
                    firstSample = false;
                } else if (sinceAnchor > 3) {
                    // Angle from the anchor to the current point, compared with the previous
                    // segment's angle below.
                    double angle = VectorMath.angleBetween(anchorX, anchorY, s.x, s.y);
                    if (firstAngle) {
                        firstAngle = false;
                    } else {
                        // Absolute values are compared, so a change of sign between angles of
                        // equal size counts as zero.
                        angleChangeStats.addDoubleValue(Math.abs(Math.abs(angle) - Math.abs(prevAngle)));
                    }
                    float curX = s.x;
                    float curY = s.y;
                    // Absolute components, so the velocity components and the heading never come
                    // out negative.
                    double dx = Math.abs(curX - lastX);
                    double dy = Math.abs(s.y - lastY);
                    double dt = s.eventTime - prevTime;
                    double distance = Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));
                    // atan2 of two non-negative values, so the heading lies between 0 and π/2.
                    double heading = Math.atan2(dy, dx);
                    sumDx += dx;
                    sumDy += dy;
                    lastX = s.x;
                    // When two samples share a time, velocity and acceleration are skipped, but
                    // heading, distance and pathLength are still recorded.
                    if (dt != 0.0) {
                        double velocityX = dx / dt;
                        double velocityY = dy / dt;
                        double velocity = Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0)) / dt;
                        // Distance divided by dt squared: 10 px over 5 ms gives velocity 2 and
                        // acceleration 0.4.
                        double acceleration = Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0)) / Math.pow(dt, 2.0);
                        velocityStats.addDoubleValue(velocity);
                        velocityXStats.addDoubleValue(velocityX);
                        velocityYStats.addDoubleValue(velocityY);
                        accelerationStats.addDoubleValue(acceleration);
                        // A segment can count both as late and as early when the gesture is short
                        // enough for the ranges to overlap.
                        if (i >= lateStart) {
                            lateVelocityStats.addDoubleValue(velocity);
                            lateVelocityXStats.addDoubleValue(velocityX);
                            lateVelocityYStats.addDoubleValue(velocityY);
                            lateAccelerationStats.addDoubleValue(acceleration);
                        }
                        if (i <= earlyEnd) {
                            earlyVelocityStats.addDoubleValue(velocity);
                            earlyVelocityXStats.addDoubleValue(velocityX);
                            earlyVelocityYStats.addDoubleValue(velocityY);
                            earlyAccelerationStats.addDoubleValue(acceleration);
                        }
                    }
                    directionStats.addDoubleValue(heading);
                    distanceStats.addDoubleValue(distance);
                    pathLength += distance;
                    anchorX = curX;
                    anchorY = curY;
                    prevAngle = angle;
                    lastY = s.y;
                    sinceAnchor = 0;
                }

                // Incremented after the check, so the count includes the sample that became the
                // anchor.
                sinceAnchor++;
                pressureStats.addDoubleValue(s.pressure);
                sizeStats.addDoubleValue(s.size);
                touchMajorStats.addDoubleValue(s.touchMajor);
                touchMinorStats.addDoubleValue(s.touchMinor);
                xs.add(new Double(s.x));
                ys.add(new Double(s.y));
                // Interval between consecutive samples; the first sample has none.
                if (i > 0) {
                    intervalStats.addLongValue(s.eventTime - prevTime);
                }
                prevTime = s.eventTime;
            }

            double flatness;
            try {
                // Eigenvalues of the 2×2 covariance of the points: values 4 and 1 give 0.75. Any
                // exception, including one from degenerate input, sets -1.
                double[] eigenValues = MatrixMath.eigenValues2X2(MatrixMath.covariance(xs, ys));
                flatness = (eigenValues[0] - eigenValues[1]) / eigenValues[0];
            } catch (Exception e) {
                flatness = -1.0;
            }
            // Non-negative, since the list was sorted by eventTime.
            long duration = samples.get(samples.size() - 1).eventTime - samples.get(0).eventTime;
            int seed = seventyThree();
            if ((one() + seed) * seed % phaseB != 0) {
                phaseC = 46;
                phaseD = 88;
            }
            // Signed first-to-last vector, so this heading covers the full atan2 range, unlike the
            // per-segment headings.
            double deltaX = samples.get(samples.size() - 1).x - samples.get(0).x;
            float deltaY = samples.get(samples.size() - 1).y - samples.get(0).y;
            double overallHeading = Math.atan2(deltaY, deltaX);
            // Reverse vector with the same length as the forward one; its magnitude is the
            // straight-line displacement.
            double reverseX = samples.get(0).x - samples.get(samples.size() - 1).x;
            float reverseY = samples.get(0).y - samples.get(samples.size() - 1).y;
            double displacement = VectorMath.magnitude(reverseX, reverseY);
            // Sum of absolute per-segment components over displacement. With zero displacement
            // this is NaN or infinite; only NaN is replaced below.
            double straightness = (sumDx + sumDy) / displacement;

            // Android's JSONObject.put rejects NaN and infinite doubles with JSONException, which
            // sends the whole method to the catch and to the empty result.
            JSONObject jsModel = new JSONObject();
            try {
                // Screen orientation from the current resource configuration.
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c5973e),
                        (char) (CipherPad.value() ^ 0xb9c59723)),
                        context.getResources().getConfiguration().orientation);
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac8f4),
                        (char) (CipherMask.value() ^ 0xfdd1c7b0)), samples.size());
                jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c7b7),
                        (char) (CipherMask.value() ^ 0xfdd1c7bd)), duration);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c797),
                        (char) (CipherSeed.value() ^ 0xaf6ac812), (char) (CipherSalt.value() ^ 0xc63c4ddc)),
                        VectorMath.orDefault(flatness, -1.0));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c7a8),
                        (char) (CipherPad.value() ^ 0xb9c5972f)), overallHeading);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac83e),
                        (char) (CipherPad.value() ^ 0xb9c59758), (char) (CipherSeed.value() ^ 0xaf6ac8bf)),
                        displacement);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c7df),
                        (char) (CipherPad.value() ^ 0xb9c59760), (char) (CipherSeed.value() ^ 0xaf6ac8bd)),
                        pathLength);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac88a),
                        (char) (CipherSalt.value() ^ 0xc63c4d85), (char) (CipherPad.value() ^ 0xb9c59726)),
                        angleChangeStats.toJson(4));
                // A NaN straightness, as from 0/0 when no segment was measured and start equals
                // end, is written as 1.0.
                if (!Double.isNaN(straightness)) {
                    jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59796),
                            (char) (CipherSalt.value() ^ 0xc63c4dd8)), straightness);
                } else {
                    jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac840),
                            (char) (CipherMask.value() ^ 0xfdd1c7b1)), 1.0);
                }
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59760),
                        (char) (CipherPad.value() ^ 0xb9c5972f)), samples.get(0).x);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherPad.value() ^ 0xb9c597e5),
                        (char) (CipherSeed.value() ^ 0xaf6ac8c6), (char) (CipherMask.value() ^ 0xfdd1c7b1)),
                        samples.get(0).y);
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59773),
                        (char) (CipherSalt.value() ^ 0xc63c4dd8)), samples.get(0).eventTime);
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac83b),
                        (char) (CipherPad.value() ^ 0xb9c5972f)), samples.get(samples.size() - 1).x);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherPad.value() ^ 0xb9c5974f),
                        (char) (CipherPad.value() ^ 0xb9c597e7), (char) (CipherMask.value() ^ 0xfdd1c7b2)),
                        samples.get(samples.size() - 1).y);
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c71d),
                        (char) (CipherPad.value() ^ 0xb9c59710), (char) (CipherPad.value() ^ 0xb9c59722)),
                        samples.get(samples.size() - 1).eventTime);
                // Angle from the first to the last point, formatted by ValueFormat before it is
                // stored.
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac82e),
                        (char) (CipherPad.value() ^ 0xb9c59726)),
                        ValueFormat.format(VectorMath.angleBetween(samples.get(0).x, samples.get(0).y,
                                samples.get(samples.size() - 1).x, samples.get(samples.size() - 1).y)));

                // Views are looked up under primaryView when set, otherwise under fallbackView;
                // with both null no view fields are written.
                ViewGroup root = this.primaryView;
                if (root != null || fallbackView != null) {
                    // Coordinates are cast to int, which truncates toward zero.
                    View startView = ViewFinder.findViewAt(root == null ? fallbackView : root,
                            (int) samples.get(0).x, (int) samples.get(0).y);
                    // View fields are written only when a view was found at the point.
                    if (startView != null) {
                        jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac800),
                                (char) (CipherSalt.value() ^ 0xc63c4df8), (char) (CipherMask.value() ^ 0xfdd1c7b7)),
                                startView.toString());
                        int[] location = new int[2];
                        // Fills the array with the view's x and y on screen.
                        startView.getLocationOnScreen(location);
                        jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4dff),
                                (char) (CipherPad.value() ^ 0xb9c5978c), (char) (CipherPad.value() ^ 0xb9c59725)),
                                location[0]);
                        jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c78e),
                                (char) (CipherSeed.value() ^ 0xaf6ac8ba)), location[1]);
                        jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac821),
                                (char) (CipherPad.value() ^ 0xb9c5977c), (char) (CipherSalt.value() ^ 0xc63c4dd9)),
                                startView.getWidth());
                        jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d5c),
                                (char) (CipherSeed.value() ^ 0xaf6ac83a), (char) (CipherSeed.value() ^ 0xaf6ac8bb)),
                                startView.getHeight());
                    }
                    // Same root choice as for the start view, made again for the end point.
                    ViewGroup endRoot = this.primaryView;
                    if (endRoot == null) {
                        endRoot = fallbackView;
                    }
                    View endView = ViewFinder.findViewAt(endRoot, (int) samples.get(samples.size() - 1).x,
                            (int) samples.get(samples.size() - 1).y);
                    if (endView != null) {
                        jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac805),
                                (char) (CipherSalt.value() ^ 0xc63c4ddc)), endView.toString());
                        int[] location = new int[2];
                        endView.getLocationOnScreen(location);
                        jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59781),
                                (char) (CipherSalt.value() ^ 0xc63c4dd8)), location[0]);
                        jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c5973f),
                                (char) (CipherSalt.value() ^ 0xc63c4dd0)), location[1]);
                        jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c7a5),
                                (char) (CipherMask.value() ^ 0xfdd1c726), (char) (CipherMask.value() ^ 0xfdd1c7b0)),
                                endView.getWidth());
                        jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherPad.value() ^ 0xb9c597c5),
                                (char) (CipherSalt.value() ^ 0xc63c4d09), (char) (CipherMask.value() ^ 0xfdd1c7b6)),
                                endView.getHeight());
                    }
                }

                // Gesture statistics follow; the toJson argument differs per quantity.
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4db1),
                        (char) (CipherSeed.value() ^ 0xaf6ac8bd), (char) (CipherSalt.value() ^ 0xc63c4dde)),
                        perpDistanceStats.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac83a),
                        (char) (CipherSalt.value() ^ 0xc63c4d25), (char) (CipherSalt.value() ^ 0xc63c4ddf)),
                        intervalStats.toJson(1));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c5978e),
                        (char) (CipherSalt.value() ^ 0xc63c4dd0)), directionStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4dce),
                        (char) (CipherPad.value() ^ 0xb9c59726)), distanceStats.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac8f7),
                        (char) (CipherSeed.value() ^ 0xaf6ac862), (char) (CipherPad.value() ^ 0xb9c59720)),
                        accelerationStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac8f6),
                        (char) (CipherSalt.value() ^ 0xc63c4dd0)), lateAccelerationStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c5974a),
                        (char) (CipherMask.value() ^ 0xfdd1c7b4)), earlyAccelerationStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac84f),
                        (char) (CipherPad.value() ^ 0xb9c59723)), velocityStats.toJson(2));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d0b),
                        (char) (CipherSeed.value() ^ 0xaf6ac861), (char) (CipherPad.value() ^ 0xb9c59720)),
                        velocityXStats.toJson(2));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4d32),
                        (char) (CipherSalt.value() ^ 0xc63c4ddf)), velocityYStats.toJson(2));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac885),
                        (char) (CipherSalt.value() ^ 0xc63c4dad), (char) (CipherMask.value() ^ 0xfdd1c7b6)),
                        lateVelocityStats.toJson(2));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c7d8),
                        (char) (CipherPad.value() ^ 0xb9c5971e), (char) (CipherSalt.value() ^ 0xc63c4dd9)),
                        lateVelocityXStats.toJson(2));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSeed.value() ^ 0xaf6ac80c),
                        (char) (CipherPad.value() ^ 0xb9c59724)), lateVelocityYStats.toJson(2));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4d9a),
                        (char) (CipherPad.value() ^ 0xb9c59725)), earlyVelocityStats.toJson(2));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4d93),
                        (char) (CipherMask.value() ^ 0xfdd1c7bc)), earlyVelocityXStats.toJson(2));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c7ab),
                        (char) (CipherPad.value() ^ 0xb9c59721)), earlyVelocityYStats.toJson(2));
                // Motion statistics as they stand now, accumulated since the last reset and not
                // tied to the gesture's time span.
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac88a),
                        (char) (CipherMask.value() ^ 0xfdd1c7ba), (char) (CipherSeed.value() ^ 0xaf6ac8b8)),
                        linearXStats.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d8e),
                        (char) (CipherSalt.value() ^ 0xc63c4dc7), (char) (0xb9c59726 ^ CipherPad.value())),
                        linearYStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c743),
                        (char) (CipherSeed.value() ^ 0xaf6ac8ba)), linearZStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59741),
                        (char) (CipherSalt.value() ^ 0xc63c4ddc)), gyroXStats.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d6c),
                        (char) (CipherMask.value() ^ 0xfdd1c7d1), (char) (CipherSalt.value() ^ 0xc63c4dde)),
                        gyroYStats.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c7c6),
                        (char) (CipherSalt.value() ^ 0xc63c4dde)), gyroZStats.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c7c2),
                        (char) (CipherSeed.value() ^ 0xaf6ac828), (char) (CipherSalt.value() ^ 0xc63c4dd8)),
                        linearXMoments.toJson(5));
                // Key built first and stored after, with the same effect as the inline keys around
                // it.
                String linearYKey = StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4dab),
                        (char) (CipherMask.value() ^ 0xfdd1c7fd), (char) (CipherMask.value() ^ 0xfdd1c7b5));
                current = phaseC;
                if ((phaseA + current) * current % phaseB != phaseD) {
                    phaseC = seventyThree();
                    phaseD = 42;
                }
                jsModel.put(linearYKey, linearYMoments.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c5977f),
                        (char) (CipherMask.value() ^ 0xfdd1c7b2)), linearZMoments.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac83f),
                        (char) (CipherPad.value() ^ 0xb9c5971c), (char) (CipherMask.value() ^ 0xfdd1c7b4)),
                        gyroXMoments.toJson(5));
                jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4d34),
                        (char) (CipherSalt.value() ^ 0xc63c4d7e), (char) (CipherSalt.value() ^ 0xc63c4ddd)),
                        gyroYMoments.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59776),
                        (char) (CipherPad.value() ^ 0xb9c59727)), gyroZMoments.toJson(5));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4d8a),
                        (char) (CipherMask.value() ^ 0xfdd1c7b4)), pressureStats.toJson(3));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4d65),
                        (char) (CipherSalt.value() ^ 0xc63c4ddf)), sizeStats.toJson(3));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherSalt.value() ^ 0xc63c4d20),
                        (char) (CipherSeed.value() ^ 0xaf6ac8b9)), touchMajorStats.toJson(2));
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c59766),
                        (char) (CipherSeed.value() ^ 0xaf6ac8bd)), touchMinorStats.toJson(2));
                // -1 here means no light event has arrived yet.
                jsModel.put(StringDecoder.decodePair("", (char) (CipherPad.value() ^ 0xb9c597fc),
                        (char) (CipherPad.value() ^ 0xb9c59724)), lightLevel);
                // The logs are added but not cleared, so later summaries repeat their entries
                // until flushSamples replaces them.
                if (MotionRecorder.recording) {
                    jsModel.put(StringDecoder.decodePair("", (char) (CipherMask.value() ^ 0xfdd1c75c),
                            (char) (0xc63c4dd8 ^ CipherSalt.value())), arr);
                    jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherMask.value() ^ 0xfdd1c7e7),
                            (char) (CipherPad.value() ^ 0xb9c59762), (char) (CipherSeed.value() ^ 0xaf6ac8be)),
                            linearLog);
                    jsModel.put(StringDecoder.decodeTwoKeyIntern("", (char) (CipherSalt.value() ^ 0xc63c4db8),
                            (char) (CipherPad.value() ^ 0xb9c59765), (char) (CipherMask.value() ^ 0xfdd1c7b6)),
                            gyroLog);
                }
                // Returned only when every put succeeded.
                return jsModel;
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeTwoKeyIntern("", (char) (CipherPad.value() ^ 0xb9c597fb),
                        (char) (CipherSalt.value() ^ 0xc63c4d58), (char) (CipherPad.value() ^ 0xb9c59723)),
                        StringDecoder.decodeTwoKeyIntern("", (char) (CipherSeed.value() ^ 0xaf6ac841),
                        (char) (CipherMask.value() ^ 0xfdd1c7eb), (char) (CipherSeed.value() ^ 0xaf6ac8be)), e);
            }
        }

        // Reached with fewer than two samples or after a JSONException.
        JSONObject empty = new JSONObject();
        current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = 2;
            phaseD = seventyThree();
        }
        return empty;
    }

    /**
     * Replaces only the motion RunningStats and SignalFeatures; the queues, logs, filter states,
     * windows and lightLevel are kept.
     */
    public void reset() {
        this.linearXStats = new RunningStats(20, -2.0, 2.0);
        this.linearYStats = new RunningStats(20, -2.0, 2.0);
        this.linearZStats = new RunningStats(20, -2.0, 2.0);
        this.gyroXStats   = new RunningStats(20, -10.0, 10.0);
        this.gyroYStats   = new RunningStats(20, -10.0, 10.0);
        this.gyroZStats   = new RunningStats(20, -10.0, 10.0);

        this.linearXMoments = new SignalFeatures();
        this.linearYMoments = new SignalFeatures();
        this.linearZMoments = new SignalFeatures();
        this.gyroXMoments   = new SignalFeatures();
        this.gyroYMoments   = new SignalFeatures();
        this.gyroZMoments   = new SignalFeatures();
    }

    /**
     * Replays the queued samples into the current stats. Samples were already counted in
     * onSensorChanged, so running this without reset first counts them again. While recording, the
     * logs are restarted and rebuilt from the queue contents.
     */
    public void flushSamples() {
        if (MotionRecorder.recording) {
            this.linearLog = new JSONArray();
            this.gyroLog = new JSONArray();
        }

        // Linear queue entries go to the linear stats and, while recording, to the new linearLog;
        // the moments are not fed here.
        for (Pair<Triple<Double, Double, Double>, Long> linSample : this.linearSamples) {
            Triple<Double, Double, Double> vals = linSample.first;
            Long timestamp = linSample.second;
            addFiniteSample(vals.first, this.linearXStats);
            addFiniteSample(vals.second, this.linearYStats);
            addFiniteSample(vals.third, this.linearZStats);

            if (MotionRecorder.recording) {
                JSONArray sample = new JSONArray();
                sample.put(vals.first);
                sample.put(vals.second);
                sample.put(vals.third);
                sample.put(timestamp);
                this.linearLog.put(sample);
            }
            int current = phaseC;
            if ((phaseA + current) * current % phaseB != phaseD) {
                phaseC = 49;
                phaseD = 69;
            }
        }

        // Gyro queue entries, including derived rates, go to the gyro stats and, while recording,
        // to the new gyroLog.
        for (Pair<Triple<Double, Double, Double>, Long> gyroSample : this.gyroSamples) {
            Triple<Double, Double, Double> vals = gyroSample.first;
            Long timestamp = gyroSample.second;
            addFiniteSample(vals.first, this.gyroXStats);
            addFiniteSample(vals.second, this.gyroYStats);
            addFiniteSample(vals.third, this.gyroZStats);

            if (MotionRecorder.recording) {
                JSONArray sample = new JSONArray();
                sample.put(vals.first);
                sample.put(vals.second);
                sample.put(vals.third);
                sample.put(timestamp);
                this.gyroLog.put(sample);
            }
        }
    }

    // Counters read and updated by the consistency checks throughout this class.
    public static int phaseA;
    public static int phaseB;
    public static int phaseC;
    public static int phaseD;

    static {
        phaseC = 59;
        phaseA = 1;
        phaseB = 2;
        int current = phaseC;
        if ((phaseA + current) * current % phaseB != phaseD) {
            phaseC = 38;
            phaseD = seventyThree();
        }
    }

    public static int seventyThree() {
        return 73;
    }

    public static int two() { return 2; }
    public static int one() { return 1; }

}
