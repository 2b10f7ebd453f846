/*
 * Turns the Compose layout tree held by a ViewWrapper into nested maps of strings, numbers,
 * booleans and lists that describe each placed node. buildMaskMap takes the wrapper Owner's root,
 * asks the selector for a new extractor, and fills a fresh map through buildNodeMap. buildNodeMap
 * records the name, window bounds shifted by a point, depth and placement, merges the node's
 * semantics via putEntries, and recurses into children under "z". putEntries maps each semantics
 * key to short flags such as "a", "tag", "isText", "isSV" and "isGD". The enabled field chooses
 * between the flag-based and tree-based extractors.
 */
package com.raltevo.android.tools.masking;

import android.graphics.Point;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.selection.ExtractorSelector;
import com.raltevo.android.tools.extraction.NodeExtractor;
import com.raltevo.android.tools.compose.ViewWrapper;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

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

    /**
     * A List gives its first element, or null when it is empty; any other value gives its
     * toString, so a null value throws.
     */
    public final String asString(Object value) {
        return value instanceof List ? ((List<String>) value).isEmpty() ? null : ((List<String>) value).get(0) : value.toString();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isImageEntry(Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry) {
        SemanticsPropertyKey<?> entryKey = entry.getKey();
        SemanticsProperties.INSTANCE.getClass();
        // A role entry matches only when the value's string form is "image", in any case.
        return entryKey.equals(SemanticsProperties.INSTANCE.getRole()) && "image".equalsIgnoreCase(entry.getValue().toString());
    }

    public final boolean isButtonEntry(Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry) {
        SemanticsPropertyKey<?> key = entry.getKey();
        SemanticsActions.INSTANCE.getClass();
        // Either click action key counts as a button on its own, without looking at the value.
        if (!key.equals(SemanticsActions.INSTANCE.getOnClick()) && !key.equals(SemanticsActions.INSTANCE.getOnLongClick())) {
            SemanticsProperties.INSTANCE.getClass();
            return key.equals(SemanticsProperties.INSTANCE.getRole()) && "button".equalsIgnoreCase(entry.getValue().toString());
        }
        return true;
    }

    public final boolean isGlaMaskerKey(SemanticsPropertyKey<?> key) {
        // The key is matched by its name, not by identity, so any key named "GlaMasker" counts.
        return key.getName().equals("GlaMasker");
    }

    public final boolean isDialogKey(SemanticsPropertyKey<?> key) {
        SemanticsProperties.INSTANCE.getClass();
        return key.equals(SemanticsProperties.INSTANCE.getIsDialog());
    }

    public final boolean isEditTextKey(SemanticsPropertyKey<?> key) {
        SemanticsProperties.INSTANCE.getClass();
        return key.equals(SemanticsProperties.INSTANCE.getEditableText());
    }

    public final int scrollType(SemanticsPropertyKey<?> key) {
        SemanticsProperties.INSTANCE.getClass();
        // Vertical is checked first; a key that is neither axis range gives NOT_FOUND, which
        // putEntries uses to skip the scroll branch.
        if (key.equals(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) {
            return VERTICAL_KIND;
        }
        return key.equals(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange()) ? HORIZONTAL_KIND : NOT_FOUND;
    }

    public final boolean isToggleKey(SemanticsPropertyKey<?> key) {
        SemanticsProperties.INSTANCE.getClass();
        // Both the test tag and the content description can carry a MASK or UNMASK marker, which
        // putEntries reads.
        return key.equals(SemanticsProperties.INSTANCE.getTestTag()) || key.equals(SemanticsProperties.INSTANCE.getContentDescription());
    }

    public final boolean isTextKey(SemanticsPropertyKey<?> key) {
        SemanticsProperties.INSTANCE.getClass();
        return key.equals(SemanticsProperties.INSTANCE.getText());
    }

    /**
     * Fills the passed map in place and returns it. When the node is not placed, it returns null
     * and leaves the map untouched, so unplaced children drop out of "z" with their whole
     * subtrees. "z" is written whenever the node has children, even if none of them is placed, in
     * which case it is an empty list. Each child gets its own new HashMap.
     */
    public final Map<String, Object> buildNodeMap(Point point, LayoutNode rootView, NodeExtractor extractor, HashMap<String, Object> map) {
        Map<String, Object> nodeMap = null;

        //Do not process nodes that are not placed
        if (rootView.isPlaced()) {

            String  name   = rootView.getMeasurePolicy().toString();
            Rect bounds = LayoutCoordinatesKt.boundsInWindow(rootView.getNodes$ui_release().getInnerCoordinator$ui_release());

            // init map
            map.put(NAME_KEY, name);
            map.put("w", bounds.getWidth());
            map.put("h", bounds.getHeight());

            // offset x, y
            map.put("x", bounds.getLeft()  + point.x);
            // Bounds are offset by the caller's point, so every node in the tree shares one
            // origin; with left = 10 and point.x = 100, "x" is 110.
            map.put("y", bounds.getTop() + point.y);

            map.put(DEPTH_KEY, rootView.getDepth$ui_release());
            map.put(PLACED_KEY, rootView.isPlaced());

            // A null layer, which either extractor can return, just leaves the semantics keys out.
            SemanticsConfiguration layer = extractor.extractLayer(rootView);
            if (layer != null) {
                putEntries(layer, extractor, map);
            }

            //has children?
            if (!rootView.getChildren$ui_release().isEmpty()) {
                ArrayList<Map<String, Object>> children = new ArrayList<>();
                for (LayoutNode child : rootView.getChildren$ui_release()) {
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
     * Returns null, after an error log, when the wrapper or its Owner is null. A root that is not
     * placed yields an empty map rather than null, because buildNodeMap's result is ignored here.
     * A new extractor is built on every call, and the logged time covers the whole tree walk.
     */
    public HashMap<String, Object> buildMaskMap(Point point, ViewWrapper androidExternalPluginView) {
        if (androidExternalPluginView != null && androidExternalPluginView.getPlugin() != null) {
            Owner plugin = androidExternalPluginView.getPlugin();
            // get a RootNode from ExternalPlugin and send it for mapping
            HashMap<String, Object> map    = new HashMap<>();
            long startTime = System.currentTimeMillis();
            LayoutNode rootView = plugin.getRoot();
            buildNodeMap(point, rootView, selector.selectExtractor(enabled), map);
            LOG.log('d', "Map fetchTime: %s ms", System.currentTimeMillis() - startTime);
            return map;
        }
        LOG.log('e', "Error androidExternalPluginView was NOT retrieved");
        return null;
    }

    public final void putEntries(SemanticsConfiguration layer, NodeExtractor extractor, Map<String, Object> nodeMap) {
        // Branches are tried in order and only the first match acts on each entry. Later entries
        // can overwrite keys such as "text" or "tag", so the result depends on the layer's
        // iteration order.
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : layer) {
            SemanticsPropertyKey<?> key = entry.getKey();
            String maskTag = TAG;
            if (isDialogKey(key)) {
                nodeMap.put("a", DIALOG_TYPE);
            } else if (isGlaMaskerKey(key)) {
                nodeMap.put("a", maskTag);
                // Boolean.parseBoolean on the string form means only "true", in any case, gives
                // MASK; anything else, including "1", gives UNMASK.
                if (Boolean.parseBoolean(entry.getValue().toString())) {
                    maskTag = "MASK";
                } else {
                    maskTag = "UNMASK";
                }
                // Unlike the toggle branch, this write ignores any tag already present, so it can
                // replace a MASK set by an earlier entry.
                nodeMap.put("tag", maskTag);
            } else if (isImageEntry(entry)) {
                nodeMap.put("image", Boolean.TRUE);
            } else if (isTextKey(key)) {
                nodeMap.put("isText", Boolean.TRUE);
                nodeMap.put("text", extractor.toText(entry.getValue()));
            } else if (isEditTextKey(key)) {
                nodeMap.put("isET", Boolean.TRUE);
                // Editable text is stored by toString, while the Text key goes through the
                // extractor's toText joining.
                nodeMap.put("text", entry.getValue().toString());
            } else if (scrollType(key) != NOT_FOUND) {
                nodeMap.put("isSV", Boolean.TRUE);
                nodeMap.put("isVerticalSV", scrollType(key) == VERTICAL_KIND);
                // evaluateNumber gives 0 for anything other than a ScrollAxisRange with a getter.
                nodeMap.put("offset", extractor.evaluateNumber(entry.getValue()));
            } else if (isToggleKey(key)) {
                //Do not override a MASK tag already set on this node
                if (!"MASK".equalsIgnoreCase((String) nodeMap.get("tag"))) {

                    String value = asString(entry.getValue());
                    // The matched value is stored as it was found, so "mask" stays lower case; the
                    // check above compares ignoring case, so it still blocks later overrides.
                    if ("MASK".equalsIgnoreCase(value) || "UNMASK".equalsIgnoreCase(value)) {
                        nodeMap.put("tag", value);
                    }
                }
            } else if (isButtonEntry(entry)) {
                // Reached for click or long-click action keys or a button role; "enabled" is
                // always TRUE here, whatever the node's state.
                nodeMap.put("isGD", Boolean.TRUE);
                nodeMap.put("enabled", Boolean.TRUE);
            }
        }
    }
}
