/*
 * Collects per-pointer touch strokes from MotionEvents on the caller's thread and hands each
 * finished stroke to one worker thread, which turns it into JSON batches. Strokes stay in
 * activeStrokes, keyed by pointer id, until an up or cancel event removes them. TouchBatchTask
 * then adds a full or resampled copy to boundedBatches when recording is enabled. It also adds a
 * capped sample to the bsdk or non-bsdk queue, depending on the stroke's bsdk flag. Snapshot and
 * clear calls run on the same single-thread executor, so each one sees the queues after every task
 * submitted before it.
 */
package com.landalio.rl;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.rl.android.BehavioButtonTouchListener;
import com.landalio.rl.android.LogBridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Records touch strokes and queues them as JSON batches.
 */
public class TouchTracker {

    public static int opaqueProbe = 1;
    public static int opaqueAddend = 1;
    public static int opaqueModulus = 2;
    public static int opaqueExpected = 0;

    public static int opaqueThirteen() {
        return 13;
    }

    public static int opaqueOne() {
        return 1;
    }

    public static int opaqueZero() {
        return 0;
    }

    static {
        // Opaque predicate: always false
        if ((opaqueProbe * (opaqueAddend + opaqueProbe)) % opaqueModulus != opaqueExpected) {
            opaqueProbe = opaqueThirteen();
            opaqueExpected = opaqueThirteen();
        }
    }
    private static final String logTag = StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7a6), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9));

    //maximal number of batches to keep in memory, we will remove old one as we progress
    private static final int BOUNDED_CAPACITY = 100;

    /**
     * Caps both the number of entries in each of the two unbounded queues and the number of points
     * passed to sampleToJson for one stroke.
     */
    private static final int MAX_BATCH_SIZE = 100;
    /**
     * TouchBatchTask, ClearBatchesTask and both snapshot tasks all run here in submission order,
     * so every queue is read and written from this one thread.
     */
    private final ExecutorService executor; //dedicated thread
    public ViewGroup rootView;
    /**
     * Set only by the constructor; it gates boundedBatches alone, not the bsdk and non-bsdk
     * queues.
     */
    private boolean recordingEnabled;
    /**
     * Null until setTouchListener is called; while it is null, isTouchOnButton returns false for
     * every touch.
     */
    private BehavioButtonTouchListener touchListener;
    private Queue<JSONArray> boundedBatches; // bounded to BOUNDED_CAPACITY
    private Queue<JSONArray> nonBsdkBatches;  // without bounding
    private Queue<JSONArray> bsdkBatches; // without bounding
    /**
     * Used only from the thread calling onTouchEvent, never from the executor; insertion order
     * follows the order in which pointers went down, which is the order strokes are submitted on
     * cancel.
     */
    private final Map<Integer, TouchPoint.Stroke> activeStrokes = new LinkedHashMap<>();
    /**
     * When non-null, hit tests for button touches search this view instead of rootView.
     */
    public ViewGroup scopeView;

    public TouchTracker(final boolean recordingEnabled, final ViewGroup rootView, final ViewGroup scopeView) {
        this.executor = Executors.newSingleThreadExecutor();
        this.touchListener = null;

        this.boundedBatches = new BoundedQueue<JSONArray>(TouchTracker.BOUNDED_CAPACITY);
        // Neither of these queues bounds itself; TouchBatchTask stops adding once one holds
        // MAX_BATCH_SIZE entries.
        this.nonBsdkBatches = new ConcurrentLinkedQueue<JSONArray>();
        this.bsdkBatches = new ConcurrentLinkedQueue<JSONArray>();


        this.recordingEnabled = recordingEnabled;
        this.rootView = rootView;
        this.scopeView = scopeView;
    }

    public boolean isRecordingEnabled() {
        boolean fRval = this.recordingEnabled;
        // Opaque predicate: always false
        if ((opaqueProbe * (opaqueAddend + opaqueProbe)) % opaqueModulus != opaqueExpected) {
            opaqueProbe = opaqueThirteen();
            opaqueExpected = 96;
        }

        return fRval;
    }

    /**
     * Shallow copy of the batches, made on the worker thread.
     *
     * @param bsdkOnly only source bsdk or non-bsdk
     * @return new JSONArray with current snapshot
     */
    public JSONArray snapshotBatches(final boolean bsdkOnly) {

        // Opaque predicate: always false
        if ((opaqueProbe * (opaqueOne() + opaqueProbe)) % opaqueModulus != opaqueExpected) {
            opaqueProbe = 90;
            opaqueExpected = opaqueThirteen();
        }

        JSONArray rval = null;

        //dump sync for threading safety
        try {
            // new JSONArray(Collection) makes one array whose elements are the queued batch
            // arrays, so the snapshot holds the batches themselves rather than flattened points.
            Callable<JSONArray> task = new Callable<JSONArray>() {
                public JSONArray call() {
                    return (bsdkOnly) ? new JSONArray(TouchTracker.this.getBsdkBatches()) :
                            new JSONArray(TouchTracker.this.getNonBsdkBatches());

                }
            };
            // get() blocks the caller until this task and every task submitted before it,
            // including pending stroke tasks, have run; on failure or interruption an empty array
            // is returned instead of null.
            rval = this.executor.submit(task).get();
        } catch (final ExecutionException ex) {
            LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59744), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0)), ex.getMessage(), ex);
            rval = new JSONArray();
        } catch (final InterruptedException ex) {
            LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac887), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)), ex.getMessage(), ex);
            rval = new JSONArray();
        }

        return rval;
    }

    /**
     * Records the pointer strokes of a touch event; finished strokes are handed to the worker thread.
     *
     * @param event the touch event to record
     */
    public void onTouchEvent(final MotionEvent event) {
        final int eventActionIndex = event.getActionIndex();
        final int eventActionMasked = event.getActionMasked();
        // Only the down and up branches use pointerId; the move and cancel branches walk all
        // active strokes instead.
        final int pointerId = event.getPointerId(eventActionIndex);

        opaqueProbe = opaqueThirteen();

        switch (eventActionMasked) {
            case MotionEvent.ACTION_DOWN:  // touch-begin
            case MotionEvent.ACTION_POINTER_DOWN:  // movement start
                // A fresh ACTION_DOWN starts a new gesture, so strokes left from a gesture that
                // never got UP or CANCEL are dropped without being submitted.
                if (eventActionMasked == MotionEvent.ACTION_DOWN)
                    TouchTracker.this.activeStrokes.clear();
                // The on-button flag is fixed here, from where the pointer first touched; later
                // movement off the view does not change it.
                final TouchPoint.Stroke stroke = TouchPoint.fromMotionEvent(
                        event, eventActionIndex, TouchTracker.this.isTouchOnButton(event, eventActionIndex)
                );

                // A second down with the same id replaces the earlier stroke, which is then never
                // submitted.
                TouchTracker.this.activeStrokes.put(pointerId, stroke);
                break;

            case MotionEvent.ACTION_MOVE: // do not remove any event here
                // One move event carries every pointer, so each active stroke is extended from its
                // own pointer's samples.
                for (final int p_id : TouchTracker.this.activeStrokes.keySet()) {
                    final TouchPoint.Stroke s = TouchTracker.this.activeStrokes.get(p_id);

                    if (s == null) {
                        continue;
                    }

                    // Pointer indices can shift as other pointers go down or up, so the index is
                    // looked up by id for this event.
                    final int p_ix = event.findPointerIndex(p_id);

                    // A stroke holding only its down point always takes the samples; after that,
                    // samples are added only when the last recorded point reports movement, so a
                    // resting finger does not grow its stroke.
                    if (1 == s.getEvents().size() || s.getEvents().get(s.getEvents().size() - 1).hasMoved(event, p_ix)) {
                        s.getEvents().addAll(TouchPoint.collectHistory(event, p_ix));
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP: // movement stop
            case MotionEvent.ACTION_UP: // touch-end

                // Removing the stroke means later events for this id find nothing, so it is
                // submitted at most once.
                final TouchPoint.Stroke endedStroke = TouchTracker.this.activeStrokes.remove(pointerId);

                if (null != endedStroke) {
                    // The up event's samples are appended before submission so the stroke ends
                    // where the pointer lifted.
                    endedStroke.getEvents().addAll(TouchPoint.collectHistory(event, eventActionIndex));
                    TouchTracker.this.executor.submit(TouchTracker.this.new TouchBatchTask(endedStroke));
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the whole gesture: every active stroke gets its last samples and is
                // submitted, then the map is emptied.
                for (final int p_id : TouchTracker.this.activeStrokes.keySet()) {
                    final TouchPoint.Stroke s = TouchTracker.this.activeStrokes.get(p_id);

                    if (s == null) {
                        continue;
                    }

                    final int p_ix = event.findPointerIndex(p_id);
                    s.getEvents().addAll(TouchPoint.collectHistory(event, p_ix));
                    TouchTracker.this.executor.submit(TouchTracker.this.new TouchBatchTask(s));
                }
                TouchTracker.this.activeStrokes.clear();
                break;

        }
    }

    /**
     * Clearing runs as a task, so it takes effect after every stroke task already queued; strokes
     * submitted later still land in the emptied queues.
     */
    public void clearBatches() {
        class ClearBatchesTask implements Runnable {
            private int opaqueD = 37;
            private int opaqueE = 2;

            private int opaqueUnit() {
                return 1;
            }

            private int opaqueEightyNine() {
                return 89;
            }

            public void run() {
                TouchTracker.this.getBoundedBatches().clear();
                TouchTracker.this.getNonBsdkBatches().clear();
                // Opaque predicate: always false
                if ((opaqueD * (opaqueUnit() + opaqueD)) % opaqueE != 0) {
                    opaqueD = opaqueEightyNine();
                    opaqueE = opaqueEightyNine();
                }

                TouchTracker.this.getBsdkBatches().clear();
            }
        }

        this.executor.submit(new ClearBatchesTask());
    }

    public void setTouchListener(final BehavioButtonTouchListener touchListener) {
        // Opaque predicate: always false
        if ((opaqueProbe * (opaqueAddend + opaqueProbe)) % opaqueModulus != opaqueZero()) {
            opaqueProbe = 77;
            opaqueAddend = 55;
        }

        this.touchListener = touchListener;
    }

    /**
     * Copies the bounded queue into a new array of batch arrays by iterating on the worker thread,
     * the only thread that changes that queue; errors yield an empty array.
     */
    public JSONArray snapshotBoundedBatches() {
        JSONArray rval = null;

        //dump sync for threading safety
        try {
            Callable<JSONArray> task = new Callable<JSONArray>() {
                public JSONArray call() {
                    final JSONArray rArray = new JSONArray();
                    Iterator iterator = TouchTracker.this.getBoundedBatches().iterator();
                    while (iterator.hasNext()) {
                        rArray.put((JSONArray) iterator.next());
                        // Opaque predicate: always false
                        if ((opaqueProbe * (opaqueOne() + opaqueProbe)) % opaqueModulus != opaqueExpected) {
                            opaqueProbe = 64;
                            opaqueExpected = 75;
                        }
                    }
                    return rArray;
                }
            };
            rval = this.executor.submit(task).get();
        } catch (final ExecutionException ex) {
            LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c726), (char) (RandomGenerator.nextInt() ^ 0xb9c59727)), ex.getMessage(), ex);
            rval = new JSONArray();
        } catch (final InterruptedException ex) {
            LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5979b), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)), ex.getMessage(), ex);
            rval = new JSONArray();
        }

        return rval;
    }

    private Queue<JSONArray> getBoundedBatches() {
        return this.boundedBatches;
    }

    private Queue<JSONArray> getNonBsdkBatches() {
        return this.nonBsdkBatches;
    }

    private Queue<JSONArray> getBsdkBatches() {
        // Opaque predicate: always false
        if ((opaqueProbe * (opaqueAddend + opaqueProbe)) % opaqueModulus != opaqueExpected) {
            opaqueProbe = 76;
            opaqueExpected = opaqueThirteen();
        }

        return this.bsdkBatches;
    }

    /**
     * Coordinates are truncated to int and hit-tested in scopeView if set, else rootView; a null
     * view, a missing listener or an untracked view each give false.
     */
    private boolean isTouchOnButton(final MotionEvent event, final int i) {
        final int x = (int) event.getX(i);
        final int y = (int) event.getY(i);

        final View onButtonView = TouchSensorCollector.findViewAt(
                null != this.scopeView ? this.scopeView : this.rootView, x, y
        );
        // Opaque predicate: always false
        if ((opaqueProbe * (opaqueOne() + opaqueProbe)) % opaqueModulus != opaqueExpected) {
            opaqueProbe = 81;
            opaqueExpected = 83;
        }

        return (null != onButtonView
                && null != this.touchListener
                && this.touchListener.isTrackedView(onButtonView));
    }

    /**
     * Turns one finished stroke into queue entries on the worker thread; only onTouchEvent creates
     * it, through the private constructor.
     */
    public class TouchBatchTask implements Runnable {
        private int opaqueA = 1;
        private int opaqueB = 2;
        private int opaqueC = 0;

        private int opaqueEleven() {
            return 11;
        }

        private int opaqueOne2() {
            return 1;
        }

        /**
         * Captured when the task is built and decides which unbounded queue the stroke's sample
         * goes to.
         */
        final private boolean isBsdk;
        final private List<TouchPoint> strokePoints;
        private int opaqueLimit = 15;

        private TouchBatchTask(final TouchPoint.Stroke stroke) {
            this.isBsdk = stroke.isBsdkTouch();
            this.strokePoints = stroke.getEvents();
        }

        /**
         * Chosen for strokes of at most 10 points; each point is written unchanged, in order.
         */
        private void queueFullBatch() {
            final JSONArray batch = new JSONArray();
            // Opaque predicate: always false
            if ((opaqueLimit * (opaqueOne2() + opaqueLimit)) % opaqueB != opaqueC) {
                opaqueLimit = 43;
                opaqueC = opaqueEleven();
            }

            for (final TouchPoint point : this.strokePoints) batch.put(point.toJson());

            TouchTracker.this.getBoundedBatches().add(batch);
        }

        /**
         * Samples the stroke at even time steps of duration / samplePoints, interpolating between
         * neighbouring points: 60 points over 500 ms with samplePoints 50 give a 10 ms step. The
         * first sample is taken at the first point's own time. Segments are walked while i <
         * initSize - 2, and the last point is appended after the loop. If the step is under 1 ms,
         * that is, the duration is shorter than samplePoints milliseconds, the method returns
         * before adding anything.
         */
        private void queueResampledBatch(final int samplePoints) {
            final int initSize = this.strokePoints.size();

            final long timeStep = (
                    this.strokePoints.get(initSize - 1).eventTime - this.strokePoints.get(0).eventTime
            ) / samplePoints;

            final JSONArray batch = new JSONArray();
            int i = 0;
            batch.put(this.strokePoints.get(0).toJson());
            long currentTime = this.strokePoints.get(0).eventTime;

            if (Long.compare(timeStep, 1L) < 0) return;

            while (i < (initSize - 2)) {
                TouchPoint a = this.strokePoints.get(i);
                TouchPoint b = this.strokePoints.get(i + 1);

                if (a.eventTime <= currentTime && currentTime < b.eventTime) {
                    batch.put(TouchPoint.interpolate(a, b, currentTime).toJson());
                    currentTime += timeStep;
                } else if (currentTime >= b.eventTime) {
                    ++i;
                }
            }

            batch.put(this.strokePoints.get(initSize - 1).toJson());
            TouchTracker.this.getBoundedBatches().add(batch);
        }

        public void run() {
            final int initSize = this.strokePoints.size();

            final int TRACKER_FULL_REFRESH = 10;
            final int TRACKER_MEDIUM_REFRESH = 50;
            final int TRACKER_LOW_REFRESH = 150;

            // Opaque predicate: always false
            if ((opaqueLimit * (opaqueA + opaqueLimit)) % opaqueB != 0) {
                opaqueLimit = opaqueEleven();
                opaqueA = 53;
            }

            // The point count picks the rate: up to 10 points are kept as-is, 11 to 49 are
            // resampled with step duration/10, 50 to 149 with duration/50, and 150 to 499 with
            // duration/150. A stroke of 500 or more points adds nothing to boundedBatches. For
            // example, 30 points over 600 ms give a 60 ms step.
            if (TouchTracker.this.isRecordingEnabled()) {
                //fullrate
                if (initSize <= TRACKER_FULL_REFRESH) {
                    this.queueFullBatch();

                    //medrate
                } else if (initSize >= TRACKER_MEDIUM_REFRESH && initSize < TRACKER_LOW_REFRESH) {
                    this.queueResampledBatch(TRACKER_MEDIUM_REFRESH);

                    //lowrate
                } else if (initSize < TRACKER_LOW_REFRESH) {
                    this.queueResampledBatch(TRACKER_FULL_REFRESH);
                } else if (initSize < 500) {
                    this.queueResampledBatch(TRACKER_LOW_REFRESH);
                }
            } // else nothing

            //nonbsdk informing independent of recording state
            if (!this.isBsdk) {
                // Once a queue holds MAX_BATCH_SIZE entries, further strokes of that kind are
                // dropped until clearBatches empties it; the size check and the add both run on
                // the worker thread, so they cannot interleave with another stroke task.
                if (TouchTracker.this.getNonBsdkBatches().size() < TouchTracker.MAX_BATCH_SIZE) {
                    TouchTracker.this.getNonBsdkBatches().add(TouchPoint.sampleToJson(this.strokePoints, TouchTracker.MAX_BATCH_SIZE));
                }
            } else {
                if (TouchTracker.this.getBsdkBatches().size() < TouchTracker.MAX_BATCH_SIZE) {
                    TouchTracker.this.getBsdkBatches().add(TouchPoint.sampleToJson(this.strokePoints, TouchTracker.MAX_BATCH_SIZE));
                }
            }

            // Empties the stroke's event list once every queue entry has been built from it.
            this.strokePoints.clear();
        }
    }
}
