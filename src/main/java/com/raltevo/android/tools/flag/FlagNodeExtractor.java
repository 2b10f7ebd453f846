/*
 * Builds one SemanticsConfiguration for a LayoutNode by walking its modifier node chain with
 * kind-set bit masks instead of modifier info. extractLayer uses mask 8. collectFromFirst and
 * collectFromLast first ask hasFlaggedChild whether the chain head's aggregate child kind set has
 * the bit, and return null if it does not. Each chain node that has the bit itself goes to
 * collectNode, which descends through delegates and writes every semantics node it reaches into
 * the one shared layer via applyLayer.
 */
package com.raltevo.android.tools.flag;

import com.raltevo.android.tools.extraction.NodeExtractor;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class FlagNodeExtractor extends NodeExtractor {

    @Override
    public int getKind() {
        return FLAG;
    }

    @Override
    public SemanticsConfiguration extractLayer(LayoutNode root) {
        return collectFromFirst(8, root);
    }

    public final SemanticsConfiguration collectFromFirst(int requiredFlag, LayoutNode root ) {
        SemanticsConfiguration layer = new SemanticsConfiguration();

        NodeChain nodeChain = root.getNodes$ui_release();
        // If the chain has no head, or the head's aggregate child kind set lacks the bit, null
        // comes back before any walk, so callers must handle null as well as an empty layer.
        if (!hasFlaggedChild(requiredFlag, nodeChain)) {
            return null;
        }

        // Walks back from the tail through the parents, collecting only nodes that have the flag themselves.
        for(Modifier.Node current = nodeChain.getTail$ui_release(); current != null; current=current.getParent$ui_release()){
            if (hasFlagSet(current, requiredFlag)) {
                collectNode(requiredFlag, current, layer);
            }
        }

        return layer;
    }

    public final SemanticsConfiguration collectFromLast(int requiredFlag, LayoutNode root ) {
        SemanticsConfiguration layer = new SemanticsConfiguration();

        NodeChain nodeChain = root.getNodes$ui_release();
        if (!hasFlaggedChild(requiredFlag, nodeChain)) {
            return null;
        }

        // Works like collectFromFirst but walks from head to tail through child links, so matching
        // nodes are applied in the opposite order.
        for(Modifier.Node current = nodeChain.getHead$ui_release(); current != null; current=current.getChild$ui_release()){
            if (hasFlagSet(current, requiredFlag)) {
                collectNode(requiredFlag, current, layer);
            }
        }

        return layer;
    }

    /**
     * Iterative depth-first walk from root. A semantics node is applied and not descended into. A
     * flagged DelegatingNode has its delegate list scanned from getDelegate onward through child
     * links. A single flagged delegate becomes the next node directly; when there are several, all
     * of them are pushed and then popped last-first. Nodes without the bit are dropped. Example:
     * flagged delegates A, B, C give stack [A, B, C] and are visited C, B, A.
     */
    public final void collectNode(int requiredFlag, Modifier.Node root, SemanticsConfiguration layer) {
        List<Modifier.Node> stack = null;
        Modifier.Node currentSemanticsNode = root;

        while (currentSemanticsNode != null) {
            if (currentSemanticsNode instanceof SemanticsModifierNode) {
                applyLayer((SemanticsModifierNode) currentSemanticsNode, layer);
            }
            else {
                if (hasFlagSet(currentSemanticsNode, requiredFlag)) {
                    if (currentSemanticsNode instanceof DelegatingNode) {
                        Modifier.Node childCursor = getContentFirst(((DelegatingNode) currentSemanticsNode));
                        int flaggedChildCount = 0;

                        while (childCursor != null) {
                            if (hasFlagSet(childCursor, requiredFlag)) {
                                flaggedChildCount++;
                                if (flaggedChildCount == 1) {
                                    currentSemanticsNode = childCursor;
                                }
                                else {
                                    // The stack is created only when a second flagged delegate
                                    // appears, so the single-delegate case allocates nothing.
                                    if (stack == null) stack = new ArrayList<>();
                                    // The first flagged delegate, held in currentSemanticsNode, is
                                    // moved to the stack when the second one is found so it is not
                                    // lost; clearing it stops later delegates from pushing it
                                    // again.
                                    if (currentSemanticsNode != null) {
                                        stack.add(currentSemanticsNode);
                                        currentSemanticsNode = null;
                                    }
                                    stack.add(childCursor);
                                }
                            }
                            childCursor = getNextSibling(childCursor);
                        }

                        // With exactly one flagged delegate, that delegate is processed next
                        // without touching the stack; with zero or several, the loop falls through
                        // to the pop.
                        if (flaggedChildCount == 1) {
                            continue;
                        }
                    }
                }
            }

            // popLast returns null when the stack is null or empty, which ends the loop.
            currentSemanticsNode = popLast(stack);
        }
    }

    public final void applyLayer(SemanticsModifierNode semanticsNode, SemanticsConfiguration layer) {
        // The merge flag is only ever turned on here, never cleared, so one merging node marks the
        // whole shared layer.
        if (semanticsNode.getShouldMergeDescendantSemantics()) {
            layer.setMergingSemanticsOfDescendants(true);
        }
        semanticsNode.applySemantics(layer);
    }

    public final boolean hasFlagSet(Modifier.Node node, int flag){
        return ((getFlags(node) & flag) != 0);
    }

    public final int getFlags(Modifier.Node node){
        return node.getKindSet$ui_release();
    }

    public final boolean hasFlaggedChild(int requiredFlag, NodeChain nodeChain) {
        Modifier.Node lastChild = getLastChild(nodeChain);
        if (lastChild == null) {
            return false;
        }
        return matchesFlag(getLevel(lastChild), requiredFlag);
    }

    public final boolean matchesFlag(int selectedFlag, int requiredFlag) {
        return (selectedFlag & requiredFlag) != 0;
    }

    public final int getLevel(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    public final Modifier.Node popLast(List<Modifier.Node> stack) {
        return (stack == null || stack.isEmpty()) ?
                null : stack.remove(stack.size() - 1);
    }

    public final Modifier.Node getFirstRoot(NodeChain outerSemantics){
        return outerSemantics.getTail$ui_release();
    }

    public final Modifier.Node getLastChild(NodeChain inner){
        return inner.getHead$ui_release();
    }

    public final Modifier.Node getNextSibling(Modifier.Node node){
        return node.getChild$ui_release();
    }

    public final Modifier.Node getPrevSibling(Modifier.Node node){
        return node.getParent$ui_release();
    }

    public final Modifier.Node getContentFirst(DelegatingNode contentNode){
        return contentNode.getDelegate$ui_release();
    }
}
