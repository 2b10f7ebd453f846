/*
 * Maps an input onto a table of evenly spaced stops. Inputs at or above 1 return 1, inputs at or
 * below 0 return 0, and the table needs at least two stops.
 */
package com.raltevo.android.vhbuildertools.animation3;

import android.view.animation.Interpolator;

import com.raltevo.android.vhbuildertools.util.StringFormatter;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] stops;
    public final float stepSize;

    public LookupInterpolator(float[] stops) {
        this.stops = stops;
        this.stepSize = 1f / (float) (stops.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) return 1;
        if (input <= 0) return 0;

        // Example: five stops give stepSize 0.25; input 0.6 gives p 2, leftBucket 2 and
        // bucketOffset (0.6-0.5)/0.25 = 0.4. The min keeps leftBucket + 1 within the array.
        int p = (int) ((stops.length - 1) * input);
        int leftBucket = Math.min(p, stops.length - 2);
        float thisBucketsLength = input - leftBucket * stepSize;
        float bucketOffset = thisBucketsLength / stepSize;
        float start = stops[leftBucket];
        // Linear interpolation between the two neighbouring stops
        return StringFormatter.interpolate(stops[leftBucket + 1], start, bucketOffset, start);
    }
}
