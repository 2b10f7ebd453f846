/*
 * Wraps another measure scope and reports a layout direction fixed at construction. Density, font
 * scale and every unit conversion are forwarded to the wrapped scope unchanged. It also builds
 * measure results itself: negative sizes are clamped to zero, and any dimension that does not fit
 * in 24 bits is rejected through Preconditions.fail.
 */
package com.raltevo.android.vhbuildertools.layout2;

import com.raltevo.android.vhbuildertools.checks.Preconditions;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class DensityDelegate implements MeasureScope, PaymentOptionsFragment {
    /**
     * Returned as is, unlike every other property, which comes from measureScope.
     */
    public final LayoutDirection layoutDirection;
    public final PaymentOptionsFragment measureScope;

    public DensityDelegate(@NotNull PaymentOptionsFragment measureScope, @NotNull LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        this.measureScope = measureScope;
    }

    @Override
    public float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.measureScope.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public boolean isFontScaleNonLinear() {
        return this.measureScope.isFontScaleNonLinear();
    }

    @Override
    public int roundToPx(long value) {
        return this.measureScope.roundToPx(value);
    }

    @Override
    public long toDpSize(long value) {
        return this.measureScope.toDpSize(value);
    }

    @Override
    public float toPx(long value) {
        return this.measureScope.toPx(value);
    }

    @Override
    public long toSize(long value) {
        return this.measureScope.toSize(value);
    }

    @Override
    public long toSp(float value) {
        return this.measureScope.toSp(value);
    }

    @Override
    public float toDp(int value) {
        return this.measureScope.toDp(value);
    }

    @Override
    public float toDp(long value) {
        return this.measureScope.toDp(value);
    }

    @Override
    public float toDp(float value) {
        return this.measureScope.toDp(value);
    }

    @Override
    public float toPx(float value) {
        return this.measureScope.toPx(value);
    }

    @Override
    public int roundToPx(float value) {
        return this.measureScope.roundToPx(value);
    }

    @Override
    public long toDpSize(float value) {
        return this.measureScope.toDpSize(value);
    }

    /**
     * Negative sizes clamp to 0 first, so -5 by 10 becomes 0 by 10 and passes the check.
     */
    @Override
    public LayoutResult createMeasureResult(int width, int height, Map alignmentLines, Function1 placementBlock) {
        int clampedWidth = RangesKt.coerceAtLeast(width, 0);
        int clampedHeight = RangesKt.coerceAtLeast(height, 0);
        // Each dimension has to fit into 24 bits.
        if ((clampedWidth & ~0xffffff) != 0 || (~0xffffff & clampedHeight) != 0) {
            Preconditions.fail("Size(" + clampedWidth + " x " + clampedHeight
                    + ") is out of range. Each dimension must be between 0 and 16777215.");
            throw null;
        }
        // The result carries the clamped size and the given alignment lines.
        return new MeasureResult(clampedWidth, clampedHeight, alignmentLines, null);
    }
}
