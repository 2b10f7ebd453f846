/*
 * Turns a tree of map items into map layers in two ways. renderItems iterates the items reachable
 * from a root SymbolItem inside a Compose restart group. For each item it emits a shape or symbol
 * layer, reading each property through a style taken from a map or a default style. addLayers
 * copies the same properties into builder objects instead, recursing into nested symbols.
 * rememberMapState uses addLayers to build a MapState from a CartManager record and caches it in
 * composition until zoom or density changes. updateState writes frame size, visibility, color
 * filter, content size and label into that state.
 */
package com.raltevo.android.vhbuildertools.mapitems;

import com.raltevo.android.vhbuildertools.geometry.OffsetUtils;
import com.raltevo.android.vhbuildertools.geometry.SizeUtils;
import com.raltevo.android.vhbuildertools.graphics.ColorFilter;
import com.raltevo.android.vhbuildertools.graphics.Gradients;
import com.raltevo.android.vhbuildertools.graphics.SolidColor;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.compose.DensityLocalKeys;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;

public abstract class MapItems {

    /**
     * i carries the caller's change flags and i2 the default-argument mask. Bit 1 of i2 means
     * rootItem needs no change check, and bit 2 means the map was omitted and an empty map is
     * used.
     */
    public static final void renderItems(SymbolItem rootItem, Map map, Composer composer, int i, int i2) {
        Map map2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group pairs with endRestartGroup at the end, so every path, skipped or not,
        // must reach that call.
        composerImpl.startRestartGroup(-446179233);
        // i3 collects the change flags; i itself is handed on unchanged to the restart lambda
        int i3;
        // When the caller has not already settled rootItem's flags, the composer compares it with
        // the previous value: 4 means changed and 2 means unchanged.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(rootItem) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // An omitted map is marked with 48 so it is never compared. Otherwise changedInstance sets
        // 32 for a new instance and 16 for the same one.
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
            map2 = map;
        } else {
            map2 = map;
            if ((i & 48) == 0) {
                i3 |= composerImpl.changedInstance(map2) ? 32 : 16;
            }
        }
        // Skipping needs the masked flags to equal 18. If both arguments are unchanged, 2 | 16 =
        // 18 and 18 & 19 = 18, so the group may skip. If rootItem changed, 4 | 16 = 20 and 20 & 19
        // = 16, so the body runs again.
        if ((i3 & 19) != 18 || !composerImpl.getSkipping()) {
            if (i4 != 0) {
                // The empty map replaces an omitted argument only in the branch that renders. map2
                // is also what the restart block stores below.
                map2 = MapsKt.emptyMap();
            }
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Calling getClass on a null root throws a NullPointerException here, before any layer
            // is emitted.
            rootItem.getClass();
            ItemIterator it = new ItemIterator(rootItem);
            while (it.iterator.hasNext()) {
                MapItem mapItem = (MapItem) it.next();
                // Each item kind opens a replaceable group with its own key, so the composer keeps
                // shape and symbol slots apart when the order of kinds changes between passes.
                if (mapItem instanceof ShapeItem) {
                    composerImpl.startReplaceableGroup(-23647808);
                    ShapeItem shapeItem = (ShapeItem) mapItem;
                    // Shape overrides are looked up by the shape's id, while symbol overrides
                    // below are looked up by name, so one map serves both kinds under different
                    // keys. A missing entry falls back to a fresh DefaultItemStyle.
                    ItemStyle itemStyle = (ItemStyle) map2.get(shapeItem.id);
                    if (itemStyle == null) {
                        itemStyle = new DefaultItemStyle();
                    }
                    // Each styled property is read through the style, with the shape's own value
                    // passed as the second argument. The line cap, line join and miter limit are
                    // taken from the shape directly, so no style can override them.
                    MapLayers.addShapeLayer((List) itemStyle.get(ItemStyleKeys.Points.Instance, shapeItem.source), shapeItem.name, shapeItem.id, (Gradients) itemStyle.get(ItemStyleKeys.FillColor.Instance, shapeItem.fillColor), ((Number) itemStyle.get(ItemStyleKeys.FillOpacity.Instance, shapeItem.fillOpacity)).floatValue(), (Gradients) itemStyle.get(ItemStyleKeys.StrokeColor.Instance, shapeItem.strokeColor), ((Number) itemStyle.get(ItemStyleKeys.StrokeWidth.Instance, shapeItem.strokeWidth)).floatValue(), ((Number) itemStyle.get(ItemStyleKeys.StrokeOpacity.Instance, shapeItem.strokeOpacity)).floatValue(), shapeItem.lineCap, shapeItem.lineJoin, shapeItem.miterLimit, ((Number) itemStyle.get(ItemStyleKeys.BlurRadius.Instance, shapeItem.blurRadius)).floatValue(), ((Number) itemStyle.get(ItemStyleKeys.TranslateX.Instance, shapeItem.translateX)).floatValue(), ((Number) itemStyle.get(ItemStyleKeys.TranslateY.Instance, shapeItem.translateY)).floatValue(), composerImpl, 0, 0, 0);
                    composerImpl.endReplaceGroup();
                } else if (mapItem instanceof SymbolItem) {
                    composerImpl.startReplaceableGroup(-21815553);
                    SymbolItem symbolItem = (SymbolItem) mapItem;
                    // A symbol with no entry under its name gets a fresh DefaultSymbolStyle.
                    ItemStyle itemStyle2 = (ItemStyle) map2.get(symbolItem.name);
                    if (itemStyle2 == null) {
                        itemStyle2 = new DefaultSymbolStyle();
                    }
                    // The symbol's content lambda receives the item together with the same style
                    // map. Whatever it renders for that symbol draws on the same overrides.
                    SymbolItem$renderSymbol$1 symbolItem$renderSymbol$1 = new SymbolItem$renderSymbol$1(mapItem, map2);
                    MapLayers.addSymbolLayer(symbolItem.name, ((Number) itemStyle2.get(ItemStyleKeys.IconSize.Instance, symbolItem.iconSize)).floatValue(), ((Number) itemStyle2.get(ItemStyleKeys.TextSize.Instance, symbolItem.textSize)).floatValue(), ((Number) itemStyle2.get(ItemStyleKeys.TextOpacity.Instance, symbolItem.textOpacity)).floatValue(), ((Number) itemStyle2.get(ItemStyleKeys.IconHaloWidth.Instance, symbolItem.iconHaloWidth)).floatValue(), ((Number) itemStyle2.get(ItemStyleKeys.IconHaloBlur.Instance, symbolItem.iconHaloBlur)).floatValue(), ((Number) itemStyle2.get(ItemStyleKeys.IconOpacity.Instance, symbolItem.iconOpacity)).floatValue(), ((Number) itemStyle2.get(ItemStyleKeys.TextHaloWidth.Instance, symbolItem.textHaloWidth)).floatValue(), (List) itemStyle2.get(ItemStyleKeys.Points.Instance, symbolItem.iconPaths), ComposableLambdaKt.composableLambda(1450046638, symbolItem$renderSymbol$1, composerImpl), composerImpl, 805306368, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    // Items that are neither shapes nor symbols still open and close an empty
                    // group, so the group sequence stays aligned with the iteration order.
                    composerImpl.startReplaceableGroup(-20402883);
                    composerImpl.endReplaceGroup();
                }
            }
            CompositionLocal compositionLocal2 = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When the composer returns a scope, the restart block stores the root, the map actually
        // used and the original flag words. That lets this function recompose on its own with the
        // same inputs.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MapItemsRenderRestart(rootItem, map2, i, i2);
        }
    }

    /**
     * The two longs are packed sizes: j becomes the frame size and j2 the content size. A null
     * colorFilter is stored as is. label is assigned as a plain field, while the other four values
     * go through setValue.
     */
    public static final void updateState(MapState mapState, long j, long j2, String label, ColorFilter colorFilter, boolean z) {
        mapState.frameSize.setValue(SizeUtils.box(j));
        mapState.visible.setValue(Boolean.valueOf(z));
        PositionState positionState = mapState.positionState;
        positionState.colorFilter.setValue(colorFilter);
        positionState.size.setValue(SizeUtils.box(j2));
        positionState.label = label;
    }

    /**
     * Walks only the direct children by index. Shapes become a ShapeBuilder, and symbols become a
     * nested ItemListBuilder that is filled recursively. Any other kind adds nothing. Each builder
     * is added at its child's index i, so a skipped child leaves its index unused.
     */
    public static final void addLayers(ItemListBuilder itemListBuilder, SymbolItem symbolItem) {
        int size = symbolItem.children.size();
        for (int i = 0; i < size; i++) {
            MapItem mapItem = (MapItem) symbolItem.children.get(i);
            if (mapItem instanceof ShapeItem) {
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                ShapeItem shapeItem = (ShapeItem) mapItem;
                shapeBuilder.sourceId = shapeItem.source;
                // The flag is set together with the source id. In the same way, the stroke group
                // below sets hasStroke and the blur and translate group sets hasBlur, so a builder
                // filled here has all three flags set.
                shapeBuilder.hasSource = true;
                shapeBuilder.invalidate();
                shapeBuilder.paint.update(shapeItem.name);
                shapeBuilder.invalidate();
                shapeBuilder.invalidate();
                shapeBuilder.fillColor = shapeItem.fillColor;
                shapeBuilder.invalidate();
                shapeBuilder.fillOpacity = shapeItem.fillOpacity;
                shapeBuilder.invalidate();
                shapeBuilder.strokeColor = shapeItem.strokeColor;
                shapeBuilder.invalidate();
                shapeBuilder.strokeWidth = shapeItem.strokeWidth;
                shapeBuilder.invalidate();
                shapeBuilder.strokeOpacity = shapeItem.strokeOpacity;
                shapeBuilder.hasStroke = true;
                shapeBuilder.invalidate();
                shapeBuilder.lineCap = shapeItem.lineCap;
                shapeBuilder.hasStroke = true;
                shapeBuilder.invalidate();
                shapeBuilder.lineJoin = shapeItem.lineJoin;
                shapeBuilder.hasStroke = true;
                shapeBuilder.invalidate();
                shapeBuilder.miterLimit = shapeItem.miterLimit;
                shapeBuilder.hasStroke = true;
                shapeBuilder.invalidate();
                shapeBuilder.blurRadius = shapeItem.blurRadius;
                shapeBuilder.hasBlur = true;
                shapeBuilder.invalidate();
                shapeBuilder.translateX = shapeItem.translateX;
                shapeBuilder.hasBlur = true;
                shapeBuilder.invalidate();
                shapeBuilder.translateY = shapeItem.translateY;
                shapeBuilder.hasBlur = true;
                shapeBuilder.invalidate();
                // The builder is added only after every property is set; invalidate is called
                // after each assignment.
                itemListBuilder.addItem(i, shapeBuilder);
            } else if (mapItem instanceof SymbolItem) {
                ItemListBuilder itemListBuilder2 = new ItemListBuilder();
                SymbolItem symbolItem2 = (SymbolItem) mapItem;
                itemListBuilder2.id = symbolItem2.name;
                itemListBuilder2.invalidate();
                itemListBuilder2.iconSize = symbolItem2.iconSize;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.iconHaloWidth = symbolItem2.iconHaloWidth;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.iconHaloBlur = symbolItem2.iconHaloBlur;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.iconOpacity = symbolItem2.iconOpacity;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.textHaloWidth = symbolItem2.textHaloWidth;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.textSize = symbolItem2.textSize;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.textOpacity = symbolItem2.textOpacity;
                itemListBuilder2.hasIcon = true;
                itemListBuilder2.invalidate();
                itemListBuilder2.iconPaths = symbolItem2.iconPaths;
                itemListBuilder2.hasPaths = true;
                itemListBuilder2.invalidate();
                // Recursion fills the nested builder from this symbol's own children before it
                // joins the parent. Its depth equals the nesting depth of symbols.
                addLayers(itemListBuilder2, symbolItem2);
                itemListBuilder.addItem(i, itemListBuilder2);
            }
        }
    }

    /**
     * Builds the MapState once and returns the remembered instance until zoom or screen density
     * changes. Changes to the record's other fields alone do not rebuild it.
     */
    public static final MapState rememberMapState(CartManager cartRecord, Composer composer) {
        MapState mapState;
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        CompositionLocal densityLocal = DensityLocalKeys.localDensity;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Density density = (Density) composerImpl.consume(densityLocal);
        float f = cartRecord.zoom;
        float density2 = density.getDensity();
        // Zoom's float bits fill the upper 32 bits and density's the lower 32, so one changed()
        // call covers both. The 0xFFFFFFFF mask stops a negative int pattern from sign-extending
        // into zoom's half. For example, density bits 0x40000000 and zoom bits 0x3F800000 give the
        // key 0x3F80000040000000.
        boolean changed = composerImpl.changed((Float.floatToRawIntBits(density2) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32));
        Object rememberedValue = composerImpl.rememberedValue();
        // An empty slot means this is the first composition, so the state is built even when the
        // key is unchanged.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            ItemListBuilder itemListBuilder = new ItemListBuilder();
            addLayers(itemListBuilder, cartRecord.rootItem);
            Unit unit = Unit.INSTANCE;
            // The default width and height are converted to pixels with the current density; this
            // pixel size becomes the frame size.
            long offset = OffsetUtils.size(density.toPx(cartRecord.defaultWidth), density.toPx(cartRecord.defaultHeight));
            float width = cartRecord.width;
            // A NaN width or height falls back to the matching default pixel dimension. For
            // example, NaN width with a default width of 100 px gives a content width of 100.
            float width2 = Float.isNaN(width) ? SizeUtils.getWidth(offset) : width;
            float height = cartRecord.height;
            long j = OffsetUtils.size(width2, Float.isNaN(height) ? SizeUtils.getHeight(offset) : height);
            MapState mapState2 = new MapState(itemListBuilder);
            long j2 = cartRecord.color;
            // A color value of 16 leaves the color filter null. Any other value becomes a
            // SolidColor with the record's alpha.
            updateState(mapState2, offset, j, cartRecord.label, j2 == 16L ? null : new SolidColor(j2, cartRecord.alpha, null), cartRecord.visible);
            // The new state is stored under this call's slot, so the next composition with the
            // same key returns it without rebuilding the layers.
            composerImpl.updateRememberedValue(mapState2);
            mapState = mapState2;
        } else {
            mapState = (MapState) rememberedValue;
        }
        return mapState;
    }
}
