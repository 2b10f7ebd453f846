/*
 * Lets a measurable be measured at its intrinsic size along one axis. IntrinsicMeasurePolicy
 * forwards intrinsic queries and parent data to the wrapped provider. Its measure asks that
 * provider for the min or max intrinsic width or height, using the max constraint of the other
 * axis as input. The answer becomes a FixedSizePlaceable, which only carries a size: it gives no
 * alignment line values and placing it does nothing.
 */
package com.raltevo.android.vhbuildertools.layout2;

import com.raltevo.android.vhbuildertools.unit.Constraints;
import com.raltevo.android.vhbuildertools.unit.IntSizes;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class IntrinsicSizing {
    public static final IntrinsicSizing INSTANCE = new IntrinsicSizing();

    private IntrinsicSizing() {
    }

    public static final class IntrinsicMeasurePolicy implements Measurable {
        /**
         * Chooses the measured axis; any value other than Width measures height.
         */
        public final IntrinsicDimension dimension;
        /**
         * Max picks the max intrinsic; any other value, here Min, picks the min intrinsic.
         */
        public final IntrinsicSize intrinsicSize;
        public final IntrinsicsProvider measurable;

        @Override
        public int minIntrinsicHeight(int width) {
            return this.measurable.minIntrinsicHeight(width);
        }

        @Override
        public Object getParentData() {
            return this.measurable.getParentData();
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return this.measurable.maxIntrinsicHeight(width);
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return this.measurable.minIntrinsicWidth(height);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return this.measurable.maxIntrinsicWidth(height);
        }

        public IntrinsicMeasurePolicy(@NotNull IntrinsicsProvider measurable, @NotNull IntrinsicSize intrinsicSize, @NotNull IntrinsicDimension dimension) {
            this.measurable = measurable;
            this.intrinsicSize = intrinsicSize;
            this.dimension = dimension;
        }

        @Override
        public Placeable measure(long constraints) {
            boolean isWidth = this.dimension == IntrinsicDimension.Width;
            // Used for the other axis when it is unbounded.
            int crossSize = 32767;
            FixedSizePlaceable fixedSizePlaceable;
            if (isWidth) {
                boolean isMax = this.intrinsicSize == IntrinsicSize.Max;
                // Example: Width with Max under a bounded max height of 200 gives
                // maxIntrinsicWidth(200) by 200. With an unbounded height the query still uses
                // getMaxHeight, but the placeable height falls back to 32767.
                int maxIntrinsicWidth = isMax ? this.measurable.maxIntrinsicWidth(Constraints.getMaxHeight(constraints)) : this.measurable.minIntrinsicWidth(Constraints.getMaxHeight(constraints));
                if (Constraints.hasBoundedHeight(constraints)) {
                    crossSize = Constraints.getMaxHeight(constraints);
                }
                fixedSizePlaceable = new FixedSizePlaceable(maxIntrinsicWidth, crossSize);
            } else {
                // Mirrors the width branch: the intrinsic height is queried with the max width,
                // and the placeable width becomes that max only when it is bounded.
                int intrinsicHeight = this.intrinsicSize == IntrinsicSize.Max ? this.measurable.maxIntrinsicHeight(Constraints.getMaxWidth(constraints)) : this.measurable.minIntrinsicHeight(Constraints.getMaxWidth(constraints));
                if (Constraints.hasBoundedWidth(constraints)) {
                    crossSize = Constraints.getMaxWidth(constraints);
                }
                fixedSizePlaceable = new FixedSizePlaceable(crossSize, intrinsicHeight);
            }
            return fixedSizePlaceable;
        }
    }

    public static final class FixedSizePlaceable extends Placeable {
        public FixedSizePlaceable(int width, int height) {
            setMeasuredSize(IntSizes.of(width, height));
        }

        @Override
        public int getAlignmentLine(AnalyticsEvent alignmentLine) {
            return Integer.MIN_VALUE;
        }

        @Override
        public void placeAt(long position, float zIndex, Function1 layerBlock) {
        }
    }

    public enum IntrinsicDimension {
        Width,
        Height
    }

    public enum IntrinsicSize {
        Min,
        Max
    }
}
