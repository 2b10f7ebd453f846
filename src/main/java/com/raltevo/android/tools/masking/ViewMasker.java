package com.raltevo.android.tools.masking;

import android.graphics.Point;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.selection.ExtractorSelector;
import com.raltevo.android.tools.extraction.NodeExtractor;
import com.raltevo.android.tools.compose.ViewWrapper;
import com.raltevo.android.vhbuildertools.a3.b0;
import com.raltevo.android.vhbuildertools.c3.j0;
import com.raltevo.android.vhbuildertools.c3.l2;
import com.raltevo.android.vhbuildertools.j2.d;
import com.raltevo.android.vhbuildertools.j3.e0;
import com.raltevo.android.vhbuildertools.j3.k;
import com.raltevo.android.vhbuildertools.j3.l;
import com.raltevo.android.vhbuildertools.j3.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewMasker {

    public static final String  NAME_KEY    = "name";
    public static final String  DEPTH_KEY   = "depth";
    public static final String  PLACED_KEY  = "placed";
    public static final String  DIALOG_TYPE = "Dialog";
    public static final int     NOT_FOUND   = -1;
    public static final String  TAG         = "GlaMasker";
    public static final Logger LOG         = LogFactory.getLogger(ViewMasker.class);
    public static final int     VERTICAL_KIND          = 0;
    public static final int     HORIZONTAL_KIND        = 1;
    public              boolean enabled                = true;
    public final ExtractorSelector selector = new ExtractorSelector();

    public final String asString(Object o) {
        // A list yields its first element, or null when empty; any other value is rendered with
        // toString, so a null value throws.
        return o instanceof List ? ((List<String>) o).isEmpty() ? null : ((List<String>) o).get(0) : o.toString();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isImageEntry(Map.Entry<e0, Object> entry) {
        e0 entryKey = (e0) entry.getKey();
        // Touches the companion instance before reading its fields; the same step precedes every
        // key comparison below.
        x.a_8.getClass();
        return entryKey.equals(x.t) && "image".equalsIgnoreCase(entry.getValue().toString());
    }

    public final boolean isButtonEntry(Map.Entry<e0, Object> entry) {
        e0 key = (e0) entry.getKey();
        k.a.getClass();
        // Either of the two keys on k counts as a button on its own, without looking at the value.
        if (!key.equals(k.c) && !key.equals(k.d)) {
            x.a_8.getClass();
            return key.equals(x.t) && "button".equalsIgnoreCase(entry.getValue().toString());
        }
        return true;
    }

    public final boolean isGlaMaskerKey(e0 key) {
        // Matches the key by its name field against the same text as TAG, not by identity.
        return key.a_8.equals("GlaMasker");
    }

    public final boolean isDialogKey(e0 key) {
        x.a_8.getClass();
        return key.equals(x.s);
    }

    public final boolean isEditTextKey(e0 key) {
        x.a_8.getClass();
        return key.equals(x.y);
    }

    /**
     * Returns VERTICAL_KIND, HORIZONTAL_KIND or NOT_FOUND, so callers can test for NOT_FOUND
     * before reading the direction.
     */
    public final int scrollType(e0 key) {
        x.a_8.getClass();
        if (key.equals(x.q)) {
            return VERTICAL_KIND;
        }
        return key.equals(x.p) ? HORIZONTAL_KIND : NOT_FOUND;
    }

    public final boolean isToggleKey(e0 key) {
        x.a_8.getClass();
        return key.equals(x.u) || key.equals(x.b_5);
    }

    public final boolean isTextKey(e0 key) {
        x.a_8.getClass();
        return key.equals(x.v);
    }

    /**
     * Fills the given map in place and returns it, or returns null for a node that is not placed,
     * so unplaced nodes and their whole subtree are dropped. Children are nested under "z" only
     * when there are any.
     */
    public final Map<String, Object> buildNodeMap(Point point, j0 rootView, NodeExtractor extractor, HashMap<String, Object> map) {
        Map<String, Object> nodeMap = null;

        //Do not process nodes that are not placed
        if (rootView.I()) {

            String  name   = rootView.X.toString();
            d bounds = b0.b(rootView.g0.b);

            // init map
            map.put(NAME_KEY, name);
            map.put("w", bounds.f());
            map.put("h", bounds.d());

            // offset x, y
            map.put("x", bounds.a  + point.x);
            // Bounds are offset by the caller's point, so every node in the tree shares one
            // origin; with bounds.a = 10 and point.x = 100, "x" is 110.
            map.put("y", bounds.b + point.y);

            map.put(DEPTH_KEY, rootView.S);
            map.put(PLACED_KEY, rootView.I());

            l layer = extractor.extractLayer(rootView);
            if (layer != null) {
                putEntries(layer, extractor, map);
            }

            //has children?
            if (!((com.raltevo.android.vhbuildertools.t1.b.a) rootView.o()).I.m()) {
                ArrayList<Map<String, Object>> children = new ArrayList<>();
                for (j0 child : rootView.o()) {
                    // Each child gets a fresh map, while the root writes into the caller's map.
                    Map<String, Object> childrenNodMap = buildNodeMap(point, child, extractor, new HashMap<>());
                    if (childrenNodMap != null) {
                        children.add(childrenNodMap);
                    }
                }
                map.put("z", children);
            }
            nodeMap = map;
        }
        return nodeMap;
    }

    /**
     * Returns null when there is no wrapper or no plugin; otherwise the map is filled from the
     * plugin's root, and an unplaced root leaves it empty.
     */
    public HashMap<String, Object> buildMaskMap(Point point, ViewWrapper androidExternalPluginView) {
        if (androidExternalPluginView != null && androidExternalPluginView.getPlugin() != null) {
            l2 plugin = androidExternalPluginView.getPlugin();
            // get a RootNode from ExternalPlugin and send it for mapping
            HashMap<String, Object> map    = new HashMap<>();
            long startTime = System.currentTimeMillis();
            j0 rootView = plugin.getRoot();
            // The extractor kind depends on enabled and on the compatibility check done once when
            // the selector was built.
            buildNodeMap(point, rootView, selector.selectExtractor(enabled), map);
            LOG.log('d', "Map fetchTime: %s ms", System.currentTimeMillis() - startTime);
            return map;
        }
        LOG.log('e', "Error androidExternalPluginView was NOT retrieved");
        return null;
    }

    public final void putEntries(l layer, NodeExtractor extractor, Map<String, Object> nodeMap) {
        // Branches are tried in order and the first match wins, so an entry that matches an
        // earlier test never reaches a later one.
        for (Map.Entry<e0, Object> entry : layer) {
            e0 key = entry.getKey();
            String str = TAG;
            if (isDialogKey(key)) {
                nodeMap.put("a", DIALOG_TYPE);
            } else if (isGlaMaskerKey(key)) {
                nodeMap.put("a", str);
                // The value decides the tag: "true" in any case gives MASK, anything else gives
                // UNMASK.
                if (Boolean.parseBoolean(entry.getValue().toString())) {
                    str = "MASK";
                } else {
                    str = "UNMASK";
                }
                nodeMap.put("tag", str);
            } else if (isImageEntry(entry)) {
                nodeMap.put("image", Boolean.TRUE);
            } else if (isTextKey(key)) {
                nodeMap.put("isText", Boolean.TRUE);
                nodeMap.put("text", extractor.toText(entry.getValue()));
            } else if (isEditTextKey(key)) {
                nodeMap.put("isET", Boolean.TRUE);
                nodeMap.put("text", entry.getValue().toString());
            } else if (scrollType(key) != NOT_FOUND) {
                nodeMap.put("isSV", Boolean.TRUE);
                nodeMap.put("isVerticalSV", scrollType(key) == VERTICAL_KIND);
                nodeMap.put("offset", extractor.evaluateNumber(entry.getValue()));
            } else if (isToggleKey(key)) {
                //Do not override a MASK tag already set on this node
                if (!"MASK".equalsIgnoreCase((String) nodeMap.get("tag"))) {

                    String value = asString(entry.getValue());
                    // Only the exact words MASK or UNMASK, in any case, are copied; other toggle
                    // values leave the tag alone.
                    if ("MASK".equalsIgnoreCase(value) || "UNMASK".equalsIgnoreCase(value)) {
                        nodeMap.put("tag", value);
                    }
                }
            } else if (isButtonEntry(entry)) {
                nodeMap.put("isGD", Boolean.TRUE);
                nodeMap.put("enabled", Boolean.TRUE);
            }
        }
    }
}
