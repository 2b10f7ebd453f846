/*
 * Turns a nested map description into a tree of placeholder Android views. buildFromMap hands a
 * non-empty map to buildViewTree, which picks a view type from boolean flags, sizes it with
 * getNodeRect, applies tag, mask, label and enabled state, and recurses into the child list. One
 * shared instance comes from getInstance, and the constructor computes the screen area once;
 * button nodes depend on that area.
 */
package com.raltevo.android.vhbuildertools;

import android.app.Application;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.raltevo.android.vhbuildertools.views.NoopView;
import com.raltevo.android.vhbuildertools.views.PluginButtonView;
import com.raltevo.android.vhbuildertools.views.PluginEditText;
import com.raltevo.android.vhbuildertools.views.PluginImageView;
import com.raltevo.android.vhbuildertools.views.PluginScrollView;
import com.raltevo.android.vhbuildertools.views.PluginTextView;
import com.raltevo.android.vhbuildertools.views.PluginViewGroup;

import java.util.List;
import java.util.Map;

public class VHBuilder {

    /**
     * These short keys are what the builder reads from each node map: flags must be Boolean,
     * geometry Integer, Float or Double, and string fields may be any object, since they are read
     * through toString.
     */
    public static final String NODE_TYPE = "a";
    public static final String NODE_HEIGHT = "h";
    public static final String NODE_WIDTH = "w";
    public static final String NODE_X_COORDINATE = "x";
    public static final String NODE_Y_COORDINATE = "y";
    public static final String NODE_ID = "id";
    public static final String NODE_TAG = "tag";
    public static final String NODE_ACC_LABEL = "accLabel";
    public static final String NODE_CHILDREN = "z";
    public static final String NODE_IS_GD = "isGD";
    public static final String NODE_IS_MASKING = "isMasking";
    /**
     * Written as the view tag when a node has isMasking, replacing any tag set from NODE_TAG.
     */
    public static final String MASK = "MASK";
    public static final String UNMASK = "UNMASK";
    public static final String NODE_IS_ET = "isET";
    public static final String NODE_IS_TEXT = "isText";
    public static final String NODE_TEXT = "text";
    public static final String NODE_HINT = "hint";
    public static final String NODE_IS_SV = "isSV";
    public static final String NODE_SCROLL_VIEW_VERTICAL = "isVerticalSV";
    public static final String NODE_OFFSET = "offset";
    public static final String NODE_IMAGE = "image";
    public static final String NODE_ENABLED = "enabled";
    public static final String NODE_BUTTON = "button";
    private static final Logger logger = LogFactory.getLogger(VHBuilder.class);
    private static VHBuilder instance;
    /**
     * A single no-op listener shared by every enabled view, so enabled views report as clickable
     * without doing anything.
     */
    private final View.OnClickListener noopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    private final DisplayMetrics displayMetrics;
    /**
     * Screen area in pixels as a float, or 0 when display metrics are unavailable, in which case
     * isReasonableSize is always false and no node becomes a button.
     */
    private final float screenSize;
    /**
     * The same NoopView instance is returned for every null or empty map.
     */
    private NoopView noopView;

    private VHBuilder() {
        Application context = ContextHelper.getApplicationObject();
        this.noopView = new NoopView(context);

        displayMetrics = DeviceFactory.getDisplayMetrics(context);
        this.screenSize = displayMetrics != null ? displayMetrics.heightPixels * displayMetrics.widthPixels : 0;
    }

    /**
     * A percentage of -1 means no scaling, because getNodeRect turns -1 into a multiplier of 1.0.
     */
    public View buildFromMap(Map<String, Object> nodesMap, float widthPercentage, float heightPercentage) {
        if (nodesMap == null || nodesMap.isEmpty()) {
            logger.log('e', "map %s null or empty, returning NOOP View!", nodesMap);
            return getNoopView();
        }
        return buildViewTree(nodesMap, widthPercentage, heightPercentage);
    }

    public View buildFromMap(Map<String, Object> nodesMap) {
        return buildFromMap(nodesMap, -1, -1);
    }

    /**
     * Text and hint are set only when present, and then the shared frame, tag and state settings
     * are applied.
     */
    private View applyParamsToTextualView(TextView view, Rect frame, Map<String, Object> node) {
        String txt = getNodeStringValue(NODE_TEXT, node);
        if (txt != null) {
            view.setText(txt);
        }
        String hint = getNodeStringValue(NODE_HINT, node);
        if (hint != null) {
            view.setHint(hint);
        }
        return applyParamsToView(view, frame, node);
    }

    /**
     * The frame is set directly on the edges, without a layout pass, so the view keeps these
     * bounds until something lays it out again.
     */
    private View applyParamsToView(View view, Rect frame, Map<String, Object> node) {
        // set node size
        view.setLeft(frame.left);
        view.setTop(frame.top);
        view.setRight(frame.right);
        view.setBottom(frame.bottom);

        // set identifier
        String id = getNodeStringValue(NODE_TAG, node);
        if (id != null) {
            view.setTag(id);
        }

        // set masking
        if (node.containsKey(NODE_IS_MASKING)) {
            view.setTag(getNodeBooleanValue(NODE_IS_MASKING, node) ? MASK : UNMASK);
        }

        // set label
        String label = getNodeStringValue(NODE_ACC_LABEL, node);
        if (label != null) {
            view.setContentDescription(label);
        }

        // A missing or null enabled value leaves the view disabled and without the no-op listener.
        boolean enabled = false;
        if (node.get(NODE_ENABLED) != null) {
            enabled = (boolean) node.get(NODE_ENABLED);
        }
        view.setEnabled(enabled);
        if (enabled) {
            view.setClickable(true);
            view.setOnClickListener(noopClickListener);
        }
        return view;
    }

    /**
     * Checks run in a fixed order: edit text, text, image, button, scroll view, then plain group.
     * A node with both isET and isText becomes a PluginEditText, and the three leaf types return
     * at once, ignoring any children.
     */
    private View buildViewTree(Map<String, Object> node, float widthPercentage, float heightPercentage) {

        Rect frame = getNodeRect(node, widthPercentage, heightPercentage);

        if (getNodeBooleanValue(NODE_IS_ET, node)) {
            return applyParamsToTextualView(new PluginEditText(ContextHelper.getApplicationObject()), frame, node);
        }

        if (getNodeBooleanValue(NODE_IS_TEXT, node)) {
            return applyParamsToTextualView(new PluginTextView(ContextHelper.getApplicationObject()), frame, node);
        }

        if (getNodeBooleanValue(NODE_IMAGE, node)) {
            return applyParamsToView(new PluginImageView(ContextHelper.getApplicationObject()), frame, node);
        }

        ViewGroup pluginGroup;
        // An isGD node larger than 80% of the screen is not made a button and falls through to the
        // scroll-view or group check.
        if (getNodeBooleanValue(NODE_IS_GD, node) && isReasonableSize(frame)) {
            pluginGroup = getPluginButton(frame, node);
        } else if (getNodeBooleanValue(NODE_IS_SV, node)) {
            pluginGroup = getPluginScrollView(frame, node);
        } else {
            pluginGroup = getPluginViewGroup(frame, node);
        }

        if (node.get(NODE_CHILDREN) != null) {
            List<Map<String, Object>> children = (List<Map<String, Object>>) node.get(NODE_CHILDREN);
            if (children == null) {
                return pluginGroup;
            }
            // Null or empty child maps are skipped; every child is scaled with the same
            // percentages as its parent.
            for (int i = 0; i < children.size(); i++) {
                Map<String, Object> child = children.get(i);
                if (child == null || child.isEmpty()) {
                    continue;
                }
                View view = buildViewTree(child, widthPercentage, heightPercentage);
                pluginGroup.addView(view);
            }
        }

        return pluginGroup;
    }

    /**
     * Any other value type, such as Long or String, or a missing key, gives 0.
     */
    private float getCoordinateFromMap(String key, Map<String, Object> node) {
        Object value = node.get(key);
        if (value instanceof Integer) {
            return ((Integer) value).floatValue();
        } else if (value instanceof Float) {
            return (Float) value;
        } else if (value instanceof Double) {
            return ((Double) value).floatValue();
        }
        return 0;
    }

    public static synchronized VHBuilder getInstance() {
        if (instance == null) {
            instance = new VHBuilder();
        }
        return instance;
    }

    /**
     * Only Boolean.TRUE counts, so a missing key or the string "true" reads as false.
     */
    private boolean getNodeBooleanValue(String key, Map<String, Object> node) {
        return Boolean.TRUE.equals(node.get(key));
    }

    /**
     * Only a Double is read; an Integer offset such as 12 reads as 0.
     */
    private double getNodeDoubleValue(String key, Map<String, Object> node) {
        if (node.get(key) instanceof Double) {
            return (double) node.get(key);
        }
        return 0;
    }

    /**
     * Scaling example: x=10 and width=50 at multiplier 1 give a left edge of Math.round(9.5f)=10
     * and a right edge of Math.round(60.5f)=61, so integer inputs yield a width one pixel larger.
     */
    private Rect getNodeRect(Map<String, Object> node, float xPercent, float yPercent) {

        final float multiplierX = xPercent == -1 ? 1.0f : xPercent;
        final float multiplierY = yPercent == -1 ? 1.0f : yPercent;

        return normalizedRect(getCoordinateFromMap(NODE_X_COORDINATE, node),
                getCoordinateFromMap(NODE_Y_COORDINATE, node),
                getCoordinateFromMap(NODE_WIDTH, node),
                getCoordinateFromMap(NODE_HEIGHT, node),
                multiplierX,
                multiplierY);
    }

    /**
     * Any non-null value is turned into a string; an Integer 5 becomes "5".
     */
    private String getNodeStringValue(String key, Map<String, Object> node) {
        if (node.get(key) != null) {
            return node.get(key).toString();
        }
        return null;
    }

    private ViewGroup getPluginButton(Rect frame, Map<String, Object> node) {
        PluginButtonView pluginButton = new PluginButtonView(ContextHelper.getApplicationObject());
        applyParamsToView(pluginButton, frame, node);

        return pluginButton;
    }

    private ViewGroup getPluginScrollView(Rect frame, Map<String, Object> node) {
        PluginScrollView pluginScrollView = new PluginScrollView(ContextHelper.getApplicationObject());
        applyParamsToView(pluginScrollView, frame, node);

        double offset = getNodeDoubleValue(NODE_OFFSET, node);
        boolean isVertical = getNodeBooleanValue(NODE_SCROLL_VIEW_VERTICAL, node);

        // The offset is rounded half up before narrowing, so 12.6 becomes 13 and 12.4 becomes 12.
        pluginScrollView.setOffset(Long.valueOf(Math.round(offset)).intValue());
        pluginScrollView.setVerticalOffset(isVertical);
        return pluginScrollView;
    }

    /**
     * A NODE_ID value also replaces any content description that applyParamsToView set from
     * accLabel.
     */
    private ViewGroup getPluginViewGroup(Rect frame, Map<String, Object> node) {
        PluginViewGroup pluginViewGroup = new PluginViewGroup(ContextHelper.getApplicationObject());
        applyParamsToView(pluginViewGroup, frame, node);

        // set identifier
        String id = getNodeStringValue(NODE_ID, node);
        if (id != null) {
            pluginViewGroup.setIdentifier(id);
            pluginViewGroup.setContentDescription(id);
        }
        return pluginViewGroup;
    }

    public static int getRoundedCoordinateLeftOrTop(double originCoordinateValue,
                                                    float xPercent) {
        // Rounding after subtracting 0.5 floors non-negative values: 10.6 gives
        // Math.round(10.1f)=10.
        return Math.round((float) (originCoordinateValue * xPercent - 0.5));
    }

    /*
     Scales the end (right or bottom) coordinate and adds 0.5 before rounding,
     so the end edge is pushed outward while the origin edge is pushed inward.
     */


    public static int getRoundedCoordinateWidthHeight(double valueBeingAddedToOriginCoordinate,
                                                      float xPercent) {
        return Math.round((float) (valueBeingAddedToOriginCoordinate * xPercent + 0.5));
    }

    /**
     * Example: on a 1080x2400 screen (2,592,000 px), a 1000x2000 frame covers about 0.77 of it and
     * passes, but 1080x2100 covers about 0.875 and fails.
     */
    private boolean isReasonableSize(Rect frame) {
        if (screenSize > 0) {
            int buttonArea = frame.width() * frame.height();
            float areaPercents = buttonArea / screenSize;
            return areaPercents <= 0.8;
        }
        return false;
    }

    private static Rect normalizedRect(double x, double y, double width, double height, float xPercent, float yPercent) {
        int originX = getRoundedCoordinateLeftOrTop(x, xPercent);
        int originY = getRoundedCoordinateLeftOrTop(y, yPercent);
        // The end edge is scaled from the sum x+width, not from width alone, so both position and
        // size are scaled.
        int endX = getRoundedCoordinateWidthHeight((x + width), xPercent);
        int endY = getRoundedCoordinateWidthHeight((y + height), yPercent);

        return new Rect(originX, originY, endX, endY);
    }

    /**
     * @return the NoopView
     */
    public View getNoopView() {
        return noopView;
    }
}
