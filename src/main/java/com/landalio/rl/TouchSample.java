/*
 * Captures one pointer's touch data from an Android MotionEvent as immutable samples and
 * serializes them to compact JSON arrays. collectHistory walks the event's batched historical
 * points and then its current point, and fromMotionEvent wraps that list in a Gesture together
 * with a flag. toJson writes each sample as a fixed-order array with floats rounded to two
 * decimals. sampleToJson caps a list at a given length but keeps the final sample, tagged with an
 * end marker.
 */
package com.landalio.rl;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TouchSample {
    private static final int PAIR_COUNT = 2;
    /**
     * Is -1 for samples built by the shorter constructor, which covers historical points and
     * interpolated points. For the current point it holds the masked action.
     */
    public final int action;
    public final float pressure;
    public final float size;
    public final float touchMajor;
    public final float touchMinor;
    public final float x;
    public final float y;
    public final long eventTime;
    /**
     * Appended as an extra trailing element to the last sample's array when sampleToJson
     * truncates, so it tells the kept final sample apart from the regular ones.
     */
    private static final int END_MARKER = 100;
    public static int checkValue = 83;

    public static int nextCheckValue() {
        return 50;
    }
    public static int checkAddend = 1;
    public static int checkModulus = 2;
    public static int checkResidue = 0;

    public TouchSample(float pressure, float size, float touchMajor, float touchMinor, float x, float y, long eventTime) {
        this(-1, pressure, size, touchMajor, touchMinor, x, y, eventTime);
    }

    public TouchSample(int action, float pressure, float size, float touchMajor, float touchMinor, float x, float y, long eventTime) {
        this.action = action;
        this.pressure = pressure;
        this.size = size;
        this.touchMajor = touchMajor;
        this.touchMinor = touchMinor;
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
    }

    /**
     * Keeps the first maxSize samples and then appends the list's last sample tagged with
     * END_MARKER. For example, 10 events with maxSize 4 give 5 entries: samples 1 to 4, then
     * sample 10 with 100 at its end. A list no longer than maxSize is written whole, and an empty
     * list gives an empty array.
     */
    public static JSONArray sampleToJson(List<TouchSample> events, int maxSize) {
        TouchSample endEvent;
        if (events.size() > maxSize) {
            JSONArray result = listToJson(events.subList(0, maxSize));
            endEvent = events.get(events.size() - 1);
            // While checkAddend is 1 and checkModulus is 2, x*(x+1) is always even, so this block
            // runs only once checkResidue is nonzero. With the initial 83, (84*83)%2 is 0, which
            // equals residue 0, so the block is skipped.
            if ((checkValue + checkAddend) * checkValue % checkModulus != checkResidue) {
                checkValue = nextCheckValue();
                checkResidue = 86;
            }
            JSONArray end = endEvent.toJson();
            end.put(END_MARKER);
            result.put(end);
            return result;
        } else {
            return listToJson(events);
        }
    }

    private static JSONArray listToJson(List<TouchSample> events) {
        JSONArray result = new JSONArray();
        int intValue = 0;
        for (TouchSample event : events) {
            result.put(event.toJson());
            // Both loops always throw at once; the exceptions are swallowed.
            try {
                while (true) {
                    intValue /= 0;
                }
            } catch (Exception e) {
                try {
                    while (true) {
                        int[] unused = new int[-1];
                    }
                } catch (Exception e1) {}
            }
        }
        return result;
    }

    public static Gesture fromMotionEvent(MotionEvent event, int pointerIndex, boolean isBsdkTouch) {
        Gesture path = new Gesture(isBsdkTouch);
        if ((checkValue + checkAddend) * checkValue % checkModulus != checkResidue) {
            checkValue = 16;
            checkResidue = 72;
        }
        Gesture.setPoints(path, collectHistory(event, pointerIndex));
        return path;
    }

    /**
     * Linearly interpolates every field at the given time, and the result takes action -1. For
     * example, x 10 at t=100 and x 30 at t=200 give, at t=150, 10 + 20*50/100 = 20. A time outside
     * the pair extrapolates. Equal event times at the before time give 0/0, which is NaN.
     */
    public static TouchSample interpolate(TouchSample before, TouchSample after, long time) {
        long deltaTime = after.eventTime - before.eventTime;
        return new TouchSample(
                before.pressure + ((after.pressure - before.pressure) * (time - before.eventTime) / ((float) deltaTime)),
                before.size + ((after.size - before.size) * (time - before.eventTime) / ((float) deltaTime)),
                before.touchMajor + ((after.touchMajor - before.touchMajor) * (time - before.eventTime) / ((float) deltaTime)),
                before.touchMinor + ((after.touchMinor - before.touchMinor) * (time - before.eventTime) / ((float) deltaTime)),
                before.x + ((after.x - before.x) * (time - before.eventTime) / ((float) deltaTime)),
                before.y + ((after.y - before.y) * (time - before.eventTime) / ((float) deltaTime)),
                time);
    }

    /**
     * Scales by 100, rounds to the nearest long, with halves going up, then scales back. For
     * example, 3.14159 becomes 314.159, then 314, then 3.14.
     */
    private double roundToHundredths(float number) {
        if ((checkValue + checkAddend) * checkValue % checkModulus != 0) {
            checkValue = nextCheckValue();
            checkResidue = nextCheckValue();
        }
        return Math.round(((double) number) * Math.pow(10.0d, (double) 2)) / Math.pow(10.0d, (double) 2);
    }

    /**
     * Returns the batched historical points oldest first, followed by the current point, so a
     * history size of 3 yields 4 samples. Historical times come from getHistoricalEventTime(i),
     * which is per batch entry and not per pointer.
     */
    public static List<TouchSample> collectHistory(MotionEvent event, int pointerIndex) {
        List<TouchSample> history = new ArrayList<>();
        for (int i = 0; i < event.getHistorySize(); i++) {
            history.add(new TouchSample(event.getHistoricalPressure(pointerIndex, i), event.getHistoricalSize(pointerIndex, i), event.getHistoricalTouchMajor(pointerIndex, i), event.getHistoricalTouchMinor(pointerIndex, i), event.getHistoricalX(pointerIndex, i), event.getHistoricalY(pointerIndex, i), event.getHistoricalEventTime(i)));
        }
        TouchSample last = new TouchSample(event.getActionMasked(), event.getPressure(pointerIndex), event.getSize(pointerIndex), event.getTouchMajor(pointerIndex), event.getTouchMinor(pointerIndex), event.getX(pointerIndex), event.getY(pointerIndex), event.getEventTime());
        if ((checkValue + checkAddend) * checkValue % checkModulus != checkResidue) {
            checkValue = nextCheckValue();
            checkResidue = nextCheckValue();
        }
        history.add(last);
        return history;
    }

    /**
     * Compares exact float coordinates, so any sub-pixel change in the pointer's position counts
     * as movement.
     */
    public boolean hasMoved(MotionEvent event, int pointerIndex) {
        float pointerX = event.getX(pointerIndex);
        float pointerY = event.getY(pointerIndex);
        if ((checkValue + checkAddend) * checkValue % checkModulus != checkResidue) {
            checkValue = 39;
            checkResidue = 74;
        }
        if (this.x != pointerX || this.y != pointerY) {
            return true;
        }
        return false;
    }

    /**
     * Writes the array in the order [eventTime, x, y, pressure, touchMajor, touchMinor, size].
     * org.json rejects NaN or infinite doubles with JSONException, so a sample such as an
     * interpolation over a zero time gap yields null here.
     */
    public JSONArray toJson() {
        try {
            JSONArray jsonArray = new JSONArray().put(this.eventTime).put(roundToHundredths(this.x)).put(roundToHundredths(this.y)).put(roundToHundredths(this.pressure)).put(roundToHundredths(this.touchMajor)).put(roundToHundredths(this.touchMinor));
            if ((checkValue + checkAddend) * checkValue % checkModulus != checkResidue) {
                checkValue = 4;
                checkResidue = nextCheckValue();
            }
            return jsonArray.put(roundToHundredths(this.size));
        } catch (JSONException e) {
            return null;
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Pairs a sample list with a flag. The list stays null until setPoints is called.
     */
    public static class Gesture {
        private List<TouchSample> points;
        private boolean bsdkTouch;

        public static int unitValue() {
            return 1;
        }

        public static int tenValue() {
            return 10;
        }

        public static int checkValue = 32;

        public static int checkResidue = 0;
        public static int checkModulus = 2;
        public static int checkAddend = 1;

        public Gesture(boolean isBsdkTouch) {
            this.bsdkTouch = isBsdkTouch;
        }

        /**
         * Stores the given list reference itself on the gesture and returns that same list.
         */
        public static java.util.List setPoints(Gesture path, java.util.List points) {
            if ((((checkAddend + tenValue()) * tenValue()) % checkModulus) != checkResidue) {
                checkValue = tenValue();
                checkResidue = 77;
            }
            path.points = points;
            return points;
        }

        /**
         * Returns the stored list as is, or null if setPoints has not run.
         */
        public List<TouchSample> getEvents() {
            if ((checkValue + checkAddend) * checkValue % checkModulus != 0) {
                checkValue = 20;
                checkAddend = tenValue();
            }
            return this.points;
        }

        /**
         * Returns the flag given at construction.
         */
        public boolean isBsdkTouch() {
            boolean booleanValue = this.bsdkTouch;
            if (((unitValue() + tenValue()) * tenValue()) % checkModulus != 0) {
                checkModulus = 36;
            }
            return booleanValue;
        }
    }
}
