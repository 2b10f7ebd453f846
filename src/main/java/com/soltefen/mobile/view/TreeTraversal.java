/*
 * Defines a tree walk in which traverse gets a root and a TreeNodeAccessor that answers every
 * structural question (children, count, parent, options, filter), visits each node, and returns a
 * VisitResult that decides whether the walk descends, skips a branch or stops. Two node shapes are
 * supported: Android View hierarchies, where ViewGroup children are read by index, and nested
 * maps, where a node's type and bounds sit under short keys and its children are a List under "z".
 * Concrete visitors extend ViewVisitor or NodeVisitor and supply only visitView or visitBounds.
 */
package com.soltefen.mobile.view;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.filter.NodeFilter;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.state.ReviewsState;

import java.util.List;
import java.util.Map;

/**
 * Traverses a tree of nodes through a node accessor.
 */

public interface TreeTraversal<Node> {

    enum VisitResult {
        Continue,               /* Will obtain children and continue iteration. */
        Stop,                   /* Indicates an external stop condition has been met. */
        IgnoreChildren          /* Directive to stop iteration of the current node branch. */
    }

    interface TreeNodeAccessor<Node> {

        boolean hasChildren(Node node);

        int getChildCount2(Node node);

        Object getParent(Node node);

        /**
         * Both implementations here use the second argument as the child index, not as a tree
         * depth.
         */
        Node getChild(Node node, int depth);

        TraversalOptions getOptions();

        boolean isNode(Object node);

        NodeFilter getFilter();

        VisitResult visitNode(String text, String name, Node hasNode, ReviewsState state);
    }

    void traverse(Node node, TreeNodeAccessor<Node> accessor);

    abstract class ViewTreeAccessor implements TreeNodeAccessor<View>{

        @Override
        public boolean hasChildren(View view) {
            // True for any ViewGroup, even an empty one, so getChildCount2 can still return 0 for
            // a view reported as having children.
            return (view instanceof ViewGroup);
        }

        @Override
        public int getChildCount2(View view) {
            return (view instanceof ViewGroup) ? ((ViewGroup)view).getChildCount() : 0;
        }

        @Override
        public Object getParent(View view) {
            // Returns a ViewParent, which at the top of a hierarchy need not be a View; isNode
            // lets callers check before treating it as a node.
            return view.getParent();
        }

        @Override
        public View getChild(View view, int depth) {
            // Non-ViewGroup views give null, and getChildAt also gives null for an index outside 0
            // to getChildCount()-1.
            return (view instanceof ViewGroup) ? ((ViewGroup) view).getChildAt(depth) : null;
        }

        @Override
        public boolean isNode(Object node) {
            return (node instanceof View);
        }

    }

    /**
     * Map visitor for nodes whose bounds are stored as Float rather than Double; the constants
     * name keys and node kinds used in such maps.
     */
    abstract class ComposeNodeVisitor extends NodeVisitor {
    public static final String COMPOSE_NODE_MASK = "mask";
    public static final String COMPOSE_NODE_GLA_MASKER_TYPE = "GlaMasker";
    public static final String COMPOSE_NODE_PLACED = "placed";
    public static final String COMPOSE_NODE_DEPTH = "depth";
    public static final String COMPOSE_NODE_NAME = "name";
    public static final String MASK = "MASK";
    public static final String UNMASK = "UNMASK";
    public static final String INPUT = "Input";
    public static final String CLICKABLE = "Clickable ";
    public static final String SCROLLABLE = "Scrollable";
    public static final String TEXTUAL = "Textual";
    public static final String TAGBLE = "Tagble";
    public static final String Dialog = "Dialog";

        @Override
        public double getDouble(String str, Map<String, Object> node) {
            double value = 0;
            // A missing key gives 0; a present key must hold a Float, which is widened to double
            // (12.5f gives 12.5). A Double fails the cast with ClassCastException, and a null
            // value fails on unboxing.
            if (node.containsKey(str)) {
                value = (Float) node.get(str);
            }
            return value;
        }
    }

    /**
     * Map-based nodes keep no parent link, so getParent is null for every node.
     */
    abstract class NodeVisitor implements TreeNodeAccessor<Map<String, Object>> {

        public static final String NODE_TYPE = "a";
        public static final String NODE_ACC_LABEL ="accLabel";
        public static final String NODE_HINT ="hint";
        public static final String NODE_TEXT ="text";
        public static final String NODE_ENABLED ="enabled";
        public static final String NODE_WIDTH = "w";
        public static final String NODE_HEIGHT = "h";
        public static final String NODE_X_COORDINATE = "x";
        public static final String NODE_Y_COORDINATE = "y";
        public static final String NODE_CHILDREN = "z";

        /**
         * The builder is used without any with* call, so both flags are false; ViewVisitor's
         * options have the same defaults.
         */
        public final TraversalOptions options = TraversalOptions.Builder.create().build();

        public double getDouble(String str, Map<String, Object> node) {
            double value = 0;
            // Present keys must hold a Double; a Float fails the cast, and a missing key gives 0.
            if (node.containsKey(str)) {
                value = (Double) node.get(str);
            }
            return value;
        }

        public abstract VisitResult visitBounds(String classType,double x, double y, double w, double h, Map<String, Object> node);

        @Override
        public TraversalOptions getOptions() {
            return options;
        }

        @Override
        public Object getParent(Map<String, Object> node) {
            return null;
        }

        @Override
        public int getChildCount2(Map<String, Object> node) {
            return getChildren(node).size();
        }

        @Override
        public boolean isNode(Object node) {
            return node instanceof Map;
        }

        @Override
        public boolean hasChildren(Map<String, Object> node) {
            // A missing "z", a non-List value or an empty list all count as no children.
            return node.containsKey(NODE_CHILDREN) && node.get(NODE_CHILDREN) instanceof List && !((List)node.get(NODE_CHILDREN)).isEmpty();
        }

        @Override
        public NodeFilter getFilter() {
            return null;
        }

        /**
         * Reads "z" unchecked: an absent key returns null, and getChildCount2 or getChild then
         * throw NullPointerException, so check hasChildren first.
         */
        public List<Map<String, Object>> getChildren(Map<String, Object> node) {
            return (List<Map<String, Object>>)node.get("z");
        }

        /**
         * Reads the type and bounds of the node and passes them to {@link #visitBounds}.
         * @param node current node, which is a map.
         * @return the result of {@link #visitBounds}.
         */
        @Override
        public VisitResult visitNode(String text, String name, Map<String, Object> node, ReviewsState isReplay) {
            // Only the map is read; text, name and state are ignored. Bounds go through the
            // overridable getDouble, and missing ones become 0, so {"a": "Button", "x": 10.0, "y":
            // 20.0} reaches visitBounds as ("Button", 10, 20, 0, 0).
            final String classType = (String) node.get(NODE_TYPE);
            final double x = getDouble("x", node);
            final double y = getDouble("y", node);
            final double w = getDouble("w", node);
            final double h = getDouble("h", node);
            return visitBounds(classType, x, y, w, h, node);
        }

        @Override
        public Map<String, Object> getChild(Map<String, Object> node, int depth) {
            return getChildren(node).get(depth);
        }
    }

    class TraversalOptions{
        public final boolean includeHidden,includeChildren;

        /**
         * The arguments come as includeChildren then includeHidden, the reverse of the field
         * declaration, so callers must keep that order.
         */
        public TraversalOptions(boolean includeChildren, boolean includeHidden){
            this.includeHidden = includeHidden;
            this.includeChildren = includeChildren;
        }

        public boolean getIncludeHidden(){
            return includeHidden;
        }

        public boolean getIncludeChildren(){
            return includeChildren;
        }

        /**
         * Starts with both flags false; each with* call sets one flag and returns the same
         * builder, so create().withChildren().build() gives includeChildren true and includeHidden
         * false.
         */
        public static class Builder{
            public boolean includeChildren, includeHidden;
            public static Builder create(){
                return new Builder();
            }
            public TraversalOptions build(){
                return new TraversalOptions(includeChildren,includeHidden);
            }
            public Builder withHiddenViews(){
                includeHidden = true;
                return this;
            }
            public Builder withChildren(){
                includeChildren = true;
                return this;
            }
        }
    }

    abstract class ViewVisitor extends ViewTreeAccessor {
        public static final Logger logger = LogFactory.getLogger(ViewVisitor.class);

        public final TraversalOptions options = TraversalOptions.Builder.create().build();

        public abstract VisitResult visitView(View view);

        /**
         * @param node current view.
         * @return the result of {@link #visitView}.
         */
        @Override
        public VisitResult visitNode(String text, String name, View node, ReviewsState isReplay) {
            // Only the view is forwarded to visitView.
            return visitView(node);
        }

        @Override
        public NodeFilter getFilter() {
            return null;
        }

        @Override
        public TraversalOptions getOptions() {
            return options;
        }
    }

}
