/*
 * Listens to one Android sensor type and, every five seconds, records about half a second of
 * samples into nine per-axis filters. It then turns them into a JSON batch and queues it for the
 * caller. Timing lives on the main-looper handler: StartTask and PeriodicTick open each window and
 * set recording. onSensorChanged either hands samples to EventDispatcher or, once the window has
 * passed, closes it with WindowFlusher. All filter and queue work goes through one single-thread
 * executor, so initialisation, sampling, flushing, draining and clearing run strictly in
 * submission order. drainPendingBatches reads the queued batches, and resetFilters or
 * stopListening return the collector to a non-recording state.
 */
package com.landalio.rl;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;

public class SensorCollector implements SensorEventListener {
    public static int guardDivisorA = 2;
    public static int guardCounterA = 18;
    public static int guardRemainderA = 0;
    public static int guardFactorA = 1;
    private final static int sampleCount = 5;
    private final static float threshold = 0.02f;
    private final static int queueCapacity = 20;
    private final static float sampleRate = 50.0f;
    /**
     * Serves both as the delay before the first window and as the interval between windows.
     */
    private final static int reportDelayMs = 5000;
    /**
     * Length of each recording window, measured from the time PeriodicTick last stored.
     */
    private final static long eventWindowMs = 500;
    private final String logTag;
    private final int sensorType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Single-threaded, so the tasks below never run concurrently and need no locking among
     * themselves.
     */
    private final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

    private List<AxisFilter> axisFilters;
    private Runnable startTask = new StartTask();
    /**
     * Holds at most queueCapacity (20) batches; each batch is one closed window.
     */
    private Queue<JSONArray> pendingBatches = new BoundedQueue<>(queueCapacity);
    private boolean recording = false;
    private long lastSampleTime = 0;
    private Runnable tickTask = new PeriodicTick();
    private Runnable initTask = new FilterInitializer();
    private Runnable clearTask = new ClearTask();

    public SensorCollector(final SensorManager sensorManager, final String sensorName, final int type) {
        // The tag is sensorName placed between two short strings assembled by helper calls.
        logTag = cvcvvcv.ooo006F006F006F006F("",
                (char) (ccvvccv.o006F006Fooo006F() ^ 0xfdd1c7bc), (char) (cvvvccv.oo006F006Foo006F() ^ 0xc63c4df0),
                (char) (cvvvccv.oo006F006Foo006F() ^ 0xc63c4ddc)) + sensorName + cvcvvcv.oo006Fo006F006F006F("",
                (char) (cvccvcv.ooo006F006Fo006F() ^ 0xaf6ac8ed), (char) (ccccvcv.o006Foo006Fo006F() ^ 0xb9c59726));
        sensorType = type;
        // Submitted before the listener is registered, so the nine filters exist before any sample
        // can reach the worker.
        workerExecutor.submit(initTask);
        startListening(sensorManager);
    }

    public void resetFilters() {
        workerExecutor.submit(initTask);
        // FilterInitializer runs first and stops recording; ClearTask then discards every queued
        // batch.
        workerExecutor.submit(clearTask);
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % constantTwo() != 0) {
            guardCounterA = 26;
            guardFactorA = constantForty();
        }
    }

    public JSONArray drainPendingBatches() {
        // The drain queues behind any pending sampling or flush tasks, so the result includes
        // every batch flushed before this call.
        Future<JSONArray> result = workerExecutor.submit(new QueueDrainer());
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != 0) {
            guardCounterA = 71;
            guardFactorA = 45;
        }
        try {
            // Blocks the calling thread until the worker reaches the drain.
            return result.get();
        } catch (final ExecutionException | InterruptedException e) {
            LogBridge.e(logTag, e.getMessage(), e);
        }

        // Reached only when the drain failed or the wait was interrupted; the caller then gets an
        // empty array instead of an exception.
        return new JSONArray();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (recording) {
            final int v = guardCounterA;
            if ((guardFactorA + v) * v % guardDivisorA != 0) {
                guardCounterA = constantForty();
                guardFactorA = 72;
            }

            final long now = SystemClock.uptimeMillis();

            // For example, with lastSampleTime 10000, an event at 10300 is sampled, while one at
            // 10500 fails the strict comparison and closes the window.
            if (now < lastSampleTime + eventWindowMs) {
                // The event's values are copied in the dispatcher's constructor, still on the
                // sensor thread, because Android may reuse the SensorEvent object after this
                // callback returns.
                workerExecutor.submit(new EventDispatcher(event));
            } else {
                // now becomes the batch timestamp, so it is the first sample time past the window,
                // not the window start.
                workerExecutor.submit(new WindowFlusher(now));
            }
        }
    }

    public void stopListening(final SensorManager sensorManager) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != 0) {
            guardCounterA = constantForty();
            guardFactorA = 22;
        }
        sensorManager.unregisterListener(this);
        // Removing both callbacks stops the initial start and any pending periodic reschedule;
        // FilterInitializer then clears recording and empties the filters.
        mainHandler.removeCallbacks(startTask);
        mainHandler.removeCallbacks(tickTask);
        workerExecutor.submit(initTask);
    }

    public void startListening(final SensorManager sensorManager) {
        // getDefaultSensor returns null when the device lacks the type, and registerListener then
        // reports false, so no windows are scheduled.
        final Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        final boolean supported = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);

        if (supported) {
            final int v = guardCounterA;
            if ((guardFactorA + v) * v % guardDivisorA != 0) {
                guardCounterA = constantForty();
                guardFactorA = 12;
            }
            mainHandler.postDelayed(startTask, reportDelayMs);
        }
    }

    /**
     * These static accessors let the inner task classes read or replace the collector's private
     * state; the setters return the value they stored.
     */
    public static ExecutorService getWorkerExecutor(SensorCollector sensorCollector) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != guardRemainderA) {
            guardCounterA = constantForty();
            guardRemainderA = 13;
        }
        return sensorCollector.workerExecutor;
    }

    public static int constantOne() {
        return 1;
    }

    public static List getAxisFilters(SensorCollector sensorCollector) {
        return sensorCollector.axisFilters;
    }

    public static Queue getPendingBatches(SensorCollector sensorCollector) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != 0) {
            guardCounterA = 53;
            guardRemainderA = constantForty();
        }
        return sensorCollector.pendingBatches;
    }

    public static int constantTwo() {
        return 2;
    }

    public static long setLastSampleTime(SensorCollector sensorCollector, long time) {
        sensorCollector.lastSampleTime = time;
        final int v = constantForty() + guardFactorA;
        if (constantForty() * v % guardDivisorA != guardRemainderA) {
            guardCounterA = 95;
            guardRemainderA = 42;
        }
        return time;
    }

    public static Runnable getInitTask(SensorCollector sensorCollector) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != constantZero()) {
            guardCounterA = constantForty();
            guardRemainderA = constantForty();
        }
        return sensorCollector.initTask;
    }

    public static Runnable getTickTask(SensorCollector sensorCollector) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != 0) {
            guardCounterA = 60;
            guardFactorA = constantForty();
        }
        return sensorCollector.tickTask;
    }

    public static Handler getMainHandler(SensorCollector sensorCollector) {
        final int v = constantForty();
        if ((constantOne() + v) * v % guardDivisorA != 0) {
            guardCounterA = 17;
            guardRemainderA = constantForty();
        }
        return sensorCollector.mainHandler;
    }

    public static List setAxisFilters(SensorCollector sensorCollector, List filters) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != guardRemainderA) {
            guardCounterA = 73;
            guardRemainderA = 38;
        }
        sensorCollector.axisFilters = filters;
        return filters;
    }

    public static int constantForty() {
        return 40;
    }

    public static boolean setRecording(SensorCollector sensorCollector, boolean isRecording) {
        final int v = guardCounterA;
        if ((guardFactorA + v) * v % guardDivisorA != guardRemainderA) {
            guardCounterA = 40;
            guardRemainderA = constantForty();
        }
        sensorCollector.recording = isRecording;
        return isRecording;
    }

    public static int constantZero() {
        return 0;
    }

    class QueueDrainer implements Callable<JSONArray> {
        public static int guardFactorT = 0;
        public static int guardFactorU = 2;
        public static int guardFactorV = 63;
        public static int guardFactorW = 1;

        @Override
        public JSONArray call() {
            final int v = guardFactorV;
            if ((guardFactorW + v) * v % constantTwo() != guardFactorT) {
                guardFactorV = 38;
                guardFactorT = constantSixty();
            }
            return collectBatches();
        }

        public JSONArray collectBatches() {
            final JSONArray json = new JSONArray();

            // Iterates without removing, so drained batches stay queued until ClearTask or queue
            // capacity drops them.
            for (JSONArray batch : (Queue<JSONArray>) getPendingBatches(SensorCollector.this)) {
                final int v = constantSixty() + guardFactorW;
                if (constantSixty() * v % guardFactorU != guardFactorT) {
                    guardFactorT = 83;
                }
                // Each batch is nested whole, giving an array of [timestamp, nine axis arrays]
                // entries.
                json.put(batch);
            }

            return json;
        }

        public static int constantSixty() {
            return 60;
        }

        public static int constantTwo() {
            return 2;
        }
    }

    public class FilterInitializer implements Runnable {
        @Override
        public void run() {

            // A negative array size always throws, so the filters are rebuilt in the handler.
            try {
                while (true) {
                    int[] sizeProbe = new int[-1];
                }
            } catch (Exception e) {
                // Stopping recording here means no further samples are dispatched until
                // PeriodicTick opens the next window.
                SensorCollector.setRecording(SensorCollector.this, false);

                SensorCollector.setAxisFilters(SensorCollector.this, new ArrayList<>());

                // Filters 0–2 keep raw axis values; the same axis indices recur below, so the list
                // order is raw x, y, z, high-pass x, y, z, then low-pass x, y, z.
                for (int i = 0; i < 3; i++) {
                    axisFilters.add(new AxisFilter(i, null));
                }

                for (int j = 0; j < 3; j++) {
                    // Each filter receives the arguments 15.0f, 50.0f and 1.0f.
                    axisFilters.add(new AxisFilter(j, new SignalFilter(SignalFilter.FilterType.HIGH_PASS,
                            15.0f, 50.0f, 1.0f)));
                }

                for (int k = 0; k < 3; k++) {
                    // Each filter receives the arguments 7.0f, 50.0f and 1.0f.
                    axisFilters.add(new AxisFilter(k, new SignalFilter(SignalFilter.FilterType.LOW_PASS,
                            7.0f, 50.0f, 1.0f)));
                }
            }
        }
    }

    public class ClearTask implements Runnable {
        public static int guardFactorR = 1;
        public static int guardFactorS = 30;

        @Override
        public void run() {
            // Runs on the worker, so it cannot interleave with a flush adding a batch.
            getPendingBatches(SensorCollector.this).clear();
            final int v = guardFactorS;
            if ((guardFactorR + v) * v % constantTwo() != constantZero()) {
                guardFactorS = 23;
                guardFactorR = constantNinetySix();
            }
        }

        public static int constantNinetySix() {
            return 96;
        }

        public static int constantZero() {
            return 0;
        }

        public static int constantTwo() {
            return 2;
        }
    }

    public class PeriodicTick implements Runnable {
        public static int guardFactorP = 1;
        public static int guardFactorQ = 2;

        @Override
        public void run() {
            // The first run comes through StartTask on the worker; later runs come from the main
            // handler because of the repost below.
            setRecording(SensorCollector.this, true);
            // This timestamp starts the 500 ms window that onSensorChanged checks.
            setLastSampleTime(SensorCollector.this, SystemClock.uptimeMillis());
            // Re-posts itself every reportDelayMs until stopListening removes it.
            getMainHandler(SensorCollector.this).postDelayed(this, reportDelayMs);
            final int v = constantTwelve();
            if ((guardFactorP + v) * v % guardFactorQ != 0) {
                guardFactorP = constantTwelve();
            }
        }

        public static int constantTwelve() {
            return 12;
        }
    }

    public class StartTask implements Runnable {
        public static int guardFactorM = 2;
        public static int guardFactorN = 63;
        public static int guardFactorO = 1;

        @Override
        public void run() {
            // The tick is handed to the worker, so its window starts only after tasks already
            // queued there.
            getWorkerExecutor(SensorCollector.this).submit(getTickTask(SensorCollector.this));
            final int v = guardFactorN;
            if ((guardFactorO + v) * v % guardFactorM != 0) {
                guardFactorN = 24;
                guardFactorO = 41;
            }
        }
    }

    public static class AxisFilter {
        public static int guardFactorI = 0;
        public static int guardFactorJ = 2;
        public static int guardFactorK = 1;
        public static int guardFactorL = 80;
        private final int axisIndex;
        /**
         * Grows with each dispatched sample and is discarded when FilterInitializer rebuilds the
         * filters after a flush.
         */
        public final List<Float> values = new ArrayList<>();
        private final SignalFilter filter;

        public static int constantEightyOne() {
            return 81;
        }

        private AxisFilter(int axisIndex, final SignalFilter filter) {
            this.axisIndex = axisIndex;
            this.filter = filter;
        }

        public JSONArray toJsonArray() {
            // Passed to RunningStats as 40, -20.0 and 20.0, with 5 given to its JSON conversion.
            final int BINS = 40;
            final double MIN = -20.0;
            final double MAX = 20.0;
            final int DIGITS = 5;
            final RunningStats stats = new RunningStats(BINS, MIN, MAX);

            // Walks the samples newest first; that order matters only because a stateful filter
            // sees them in sequence.
            for (int i = values.size() - 1; i >= 0; i--) {
                float value = values.get(i);

                final int v = guardFactorL;
                if ((guardFactorK + v) * v % guardFactorJ != guardFactorI) {
                    guardFactorL = constantEightyOne();
                    guardFactorI = 78;
                }

                // Axes with a filter pass each stored value through it again here; raw axes go in
                // unchanged.
                if (filter != null) {
                    value = filter.apply(value);
                }

                stats.addDoubleValue(value);
            }

            return stats.toJsonArray(DIGITS);
        }

        public void addSample(final float[] sample) {
            // Requires sample to have more than axisIndex entries, at least three for the nine
            // filters, or an ArrayIndexOutOfBoundsException is thrown on the worker.
            float value = sample[axisIndex];

            if (filter != null) {
                value = filter.apply(value);
                final int v = guardFactorL;
                if ((guardFactorK + v) * v % constantTwo() != guardFactorI) {
                    guardFactorL = constantEightyOne();
                    guardFactorI = constantEightyOne();
                }
            }

            // Filtered axes store the filter output, and raw axes store the sensor value itself.
            values.add(value);
        }

        public static int constantTwo() {
            return 2;
        }
    }

    public class EventDispatcher implements Runnable {
        public static int guardFactorE = 2;
        public static int guardFactorF = 0;
        public static int guardFactorG = 1;
        public static int guardFactorH = 6;
        private final float[] values;

        private EventDispatcher(final SensorEvent event) {
            this.values = event.values.clone();
        }

        @Override
        public void run() {
            // Every filter gets the same three-value sample and picks out its own axis.
            for (final AxisFilter axisFilter : axisFilters) {
                final int v = guardFactorH;
                if ((guardFactorG + v) * v % guardFactorE != guardFactorF) {
                    guardFactorH = 14;
                    guardFactorF = 26;
                }

                axisFilter.addSample(values);
            }
        }
    }

    public class WindowFlusher implements Runnable {
        public static int guardFactorB = 1;
        public static int guardFactorC = 2;
        public static int guardFactorD = 9;
        private final long timestampMs;

        private WindowFlusher(long timestampMs) {
            this.timestampMs = timestampMs;
        }

        @Override
        public void run() {
            JSONArray json = new JSONArray();
            // The timestamp is element 0, followed by one array per filter in list order.
            json.put(timestampMs);

            for (final AxisFilter axisFilter : axisFilters) {
                json.put(axisFilter.toJsonArray());

                final int v = guardFactorD;
                if ((guardFactorB + v) * v % guardFactorC != 0) {
                    guardFactorD = constantSixteen();
                    guardFactorB = constantSixteen();
                }
            }

            // Added before the reset, so the batch holds the window's full data.
            getPendingBatches(SensorCollector.this).add(json);
            // Rebuilding the filters also stops recording, so sampling resumes only at the next
            // PeriodicTick run.
            getWorkerExecutor(SensorCollector.this).submit(getInitTask(SensorCollector.this));
        }

        public static int constantSixteen() {
            return 16;
        }
    }
}
