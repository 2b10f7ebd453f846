/*
 * Feeds pointer samples into a CurveState's two per-axis filters and fits polynomials to points.
 * update resets both filters at gesture start, adds history and current position unless the
 * gesture is ending, resets again when the end comes more than 40 time units after the previous
 * event, and then stores the event time. solveLeastSquares fits a polynomial of degree at most 2
 * by Gram-Schmidt QR factorisation and back substitution, with dot computing every inner product.
 */
package com.raltevo.android.vhbuildertools.x2;

import com.raltevo.android.vhbuildertools.j2.MathUtils;
import com.raltevo.android.vhbuildertools.uz.Preconditions;
import com.raltevo.android.vhbuildertools.pointer.DataPoint;
import com.raltevo.android.vhbuildertools.pointer.InputState;
import com.raltevo.android.vhbuildertools.pointer.Smoothing;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class CurveFitter {
    public static final void update(CurveState curveState, InputState inputState) {
        boolean isStart = Smoothing.isStart(inputState);
        SmoothingFilter yFilter = curveState.yFilter;
        SmoothingFilter xFilter = curveState.xFilter;
        if (isStart) {
            // At start, each filter's write index goes back to 0 and lastTime to 0 before any
            // sample is added.
            ArraysKt.o(xFilter.samples, null);
            xFilter.index = 0;
            ArraysKt.o(yFilter.samples, null);
            yFilter.index = 0;
            curveState.lastTime = 0L;
        }
        long time = inputState.time;
        if (!Smoothing.isEnd(inputState)) {
            List<DataPoint> list = inputState.history;
            // A null history counts as empty; the current position is still added after the
            // history points, at the event time.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            for (DataPoint dataPoint : list) {
                long pointTime = dataPoint.time;
                long pointPosition = dataPoint.position;
                xFilter.addDataPoint(MathUtils.getX(pointPosition), pointTime);
                yFilter.addDataPoint(MathUtils.getY(pointPosition), pointTime);
            }
            long position = inputState.position;
            xFilter.addDataPoint(MathUtils.getX(position), time);
            yFilter.addDataPoint(MathUtils.getY(position), time);
        }
        // Example: with lastTime 100, an end event at 150 gives 50 > 40, so the filters are reset;
        // an end event at 130 keeps them.
        if (Smoothing.isEnd(inputState) && time - curveState.lastTime > 40) {
            ArraysKt.o(xFilter.samples, null);
            xFilter.index = 0;
            ArraysKt.o(yFilter.samples, null);
            yFilter.index = 0;
            curveState.lastTime = 0L;
        }
        // Runs on every path, so lastTime ends equal to this event's time even after a reset has
        // set it to 0.
        curveState.lastTime = time;
    }

    /**
     * Iterates over x's length, so y must be at least as long; [1,2]·[3,4] = 11.
     */
    public static final float dot(float[] x, float[] y) {
        int length = x.length;
        float sum = 0.0f;
        for (int i = 0; i < length; i++) {
            sum += x[i] * y[i];
        }
        return sum;
    }

    public static final void solveLeastSquares(float[] xs, float[] ys, int count, float[] solutions) {
        if (count == 0) {
            Preconditions.fail("At least one point must be provided");
            throw null;
        }
        int degree = 2;
        // Degree is count-1 capped at 2: one point fits a constant, two fit a line, and three or
        // more fit a parabola.
        if (2 >= count) {
            degree = count - 1;
        }
        int terms = degree + 1;
        float[][] powers = new float[terms][];
        for (int row = 0; row < terms; row++) {
            powers[row] = new float[count];
        }
        // powers[row][col] ends as xs[col] raised to the power row, for example 1, 3, 9 when
        // xs[col] = 3.
        for (int col = 0; col < count; col++) {
            float[] current = powers[0];
            current[col] = 1.0f;
            for (int row = 1; row < terms; row++) {
                float[] previous = powers[row - 1];
                current = powers[row];
                current[col] = previous[col] * xs[col];
            }
        }
        float[][] orthonormal = new float[terms][];
        for (int row = 0; row < terms; row++) {
            orthonormal[row] = new float[count];
        }
        float[][] upper = new float[terms][];
        for (int row = 0; row < terms; row++) {
            upper[row] = new float[terms];
        }
        // Gram-Schmidt orthonormalisation of the power rows, keeping the upper triangular factor
        for (int row = 0; row < terms; row++) {
            float[] vector = orthonormal[row];
            ArraysKt.d(powers[row], vector, count);
            for (int prev = 0; prev < row; prev++) {
                float[] basis = orthonormal[prev];
                float projection = dot(vector, basis);
                for (int col = 0; col < count; col++) {
                    vector[col] = vector[col] - (basis[col] * projection);
                }
            }
            float norm = (float) Math.sqrt(dot(vector, vector));
            // Flooring the norm keeps the inverse finite when repeated x values make a row nearly
            // dependent.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverse = 1.0f / norm;
            for (int col = 0; col < count; col++) {
                vector[col] = vector[col] * inverse;
            }
            float[] upperRow = upper[row];
            for (int col = 0; col < terms; col++) {
                // upper becomes the triangular factor R: zeros below the diagonal, and each power
                // row's projection on the new basis vector elsewhere.
                upperRow[col] = col < row ? 0.0f : dot(vector, powers[col]);
            }
        }
        // Back substitution
        for (int row = degree; -1 < row; row--) {
            float value = dot(orthonormal[row], ys);
            float[] upperRow = upper[row];
            for (int col = degree; col >= row + 1; col--) {
                value -= upperRow[col] * solutions[col];
            }
            // solutions[i] is the coefficient of x^i, so solutions must hold terms entries; xs =
            // [0,1] and ys = [1,3] give [1, 2], meaning y = 1 + 2x.
            solutions[row] = value / upperRow[row];
        }
    }
}
