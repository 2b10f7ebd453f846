/*
 * Holds a finished measurement: the width, height, alignment lines and placement block, all fixed
 * at construction and returned unchanged by the getters.
 */
package com.raltevo.android.vhbuildertools.layout2;

import com.raltevo.android.vhbuildertools.node.PlacementScope;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureResult implements LayoutResult {
    public final int height;
    public final Function1 placementBlock;
    public final int width;
    public final Map alignmentLines;

    public MeasureResult(int width, int height, Map<AnalyticsEvent, Integer> alignmentLines, Function1<? super PlacementScope, Unit> placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public Map getAlignmentLines() {
        return this.alignmentLines;
    }

    /**
     * Does no work; the placement block is only handed out through its getter.
     */
    @Override
    public void placeChildren() {
    }

    @Override
    public Function1 getPlacementBlock() {
        return this.placementBlock;
    }
}
