/*
 * GraphicsContext that delegates to an optional inner context and remembers every layer it creates
 * until flushPending releases them. createGraphicsLayer needs graphicsContext to be set first, or
 * it raises "GraphicsContext not provided". The pending list is created lazily, with room for one
 * layer, on the first creation.
 */
package com.raltevo.android.vhbuildertools.compose3;

import com.raltevo.android.vhbuildertools.collection.EmptyArrays;
import com.raltevo.android.vhbuildertools.collection.ItemList;
import com.raltevo.android.vhbuildertools.collection.MutableItemList;
import com.raltevo.android.vhbuildertools.graphics.GraphicsContext;
import com.raltevo.android.vhbuildertools.layer.GraphicsLayer;
import com.raltevo.android.vhbuildertools.util.IntervalTimer;

import kotlin.collections.ArraysKt;

public final class DrawCommandRecorder implements GraphicsContext {
    public MutableItemList pending = null;
    public GraphicsContext graphicsContext = null;

    /**
     * With no inner context set, releasing is skipped silently.
     */
    @Override
    public final void releaseGraphicsLayer(GraphicsLayer layer) {
        GraphicsContext context = this.graphicsContext;
        if (context != null) {
            context.releaseGraphicsLayer(layer);
        }
    }

    @Override
    public final GraphicsLayer createGraphicsLayer() {
        GraphicsContext context = this.graphicsContext;
        if (context == null) {
            IntervalTimer.throwError("GraphicsContext not provided");
            throw null;
        }
        GraphicsLayer layer = context.createGraphicsLayer();
        MutableItemList list = this.pending;
        if (list == null) {
            Object[] emptyArray = EmptyArrays.EMPTY;
            list = new MutableItemList(1);
            list.add(layer);
            this.pending = list;
        } else {
            list.add(layer);
        }
        return layer;
    }

    /**
     * Releases each recorded layer in creation order, then nulls the used slots and sets size to 0
     * so the backing array is reused. For example, two created layers are both released and the
     * list is left empty. If graphicsContext has since become null, the layers are not released
     * but are still cleared from the list.
     */
    public final void flushPending() {
        ItemList list = this.pending;
        if (list != null) {
            Object[] content = list.content;
            int size = list.size;
            for (int index = 0; index < size; index++) {
                releaseGraphicsLayer((GraphicsLayer) content[index]);
            }
            ArraysKt.fill(list.content, null, 0, list.size);
            list.size = 0;
        }
    }
}
