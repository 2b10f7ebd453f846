package com.raltevo.android.tools.flag;

import com.raltevo.android.tools.extraction.NodeExtractor;
import com.raltevo.android.vhbuildertools.c3.j0;
import com.raltevo.android.vhbuildertools.c3.q;
import com.raltevo.android.vhbuildertools.c3.q1;
import com.raltevo.android.vhbuildertools.c3.u2;
import com.raltevo.android.vhbuildertools.d2.o;
import com.raltevo.android.vhbuildertools.j3.l;

import java.util.ArrayList;
import java.util.List;

public final class FlagNodeExtractor extends NodeExtractor {

    @Override
    public int getKind() {
        return FLAG;
    }

    @Override
    public l extractLayer(j0 root) {
        // Flag 8 selects the nodes whose layers are gathered.
        return collectFromFirst(8, root);
    }

    public final l collectFromFirst(int requiredFlag, j0 root ) {
        l layer = new l();

        q1 outerSem = root.g0;
        // Returns null unless the last node's level has the flag, which skips the walk when
        // nothing below carries it.
        if (!hasFlaggedChild(requiredFlag, outerSem)) {
            return null;
        }

        // Walks back from d_3 through M, collecting only nodes that have the flag themselves.
        for(o current = outerSem.d_3; current != null; current=current.M){
            if (hasFlagSet(current, requiredFlag)) {
                collectNode(requiredFlag, current, layer);
            }
        }

        return layer;
    }

    public final l collectFromLast(int requiredFlag, j0 androidComposeViewNode ) {
        l layer = new l();

        q1 outer = androidComposeViewNode.g0;
        if (!hasFlaggedChild(requiredFlag, outer)) {
            return null;
        }

        for(o current = outer.e; current != null; current=current.N){
            if (hasFlagSet(current, requiredFlag)) {
                collectNode(requiredFlag, current, layer);
            }
        }

        return layer;
    }

    /**
     * Depth-first walk without recursion: a single flagged child is followed directly, and with
     * two or more all flagged children go on a stack and are popped last-first.
     */
    public final void collectNode(int requiredFlag, o root, l layer) {
        List<o> deque = null;
        o currentSemanticsNode = root;

        while (currentSemanticsNode != null) {
            if (currentSemanticsNode instanceof u2) {
                applyLayer((u2) currentSemanticsNode, layer);
            }
            else {
                if (hasFlagSet(currentSemanticsNode, requiredFlag)) {
                    if (currentSemanticsNode instanceof q) {
                        o currentSMCursor = getContentFirst(((q) currentSemanticsNode));
                        int cntCurrent = 0;

                        while (currentSMCursor != null) {
                            if (hasFlagSet(currentSMCursor, requiredFlag)) {
                                cntCurrent++;
                                if (cntCurrent == 1) {
                                    currentSemanticsNode = currentSMCursor;
                                }
                                else {
                                    if (deque == null) deque = new ArrayList<>();
                                    // Moves the first flagged child, held in the current node,
                                    // onto the stack once a second child appears.
                                    if (currentSemanticsNode != null) {
                                        deque.add(currentSemanticsNode);
                                        currentSemanticsNode = null;
                                    }
                                    deque.add(currentSMCursor);
                                }
                            }
                            currentSMCursor = getNextSibling(currentSMCursor);
                        }

                        if (cntCurrent == 1) {
                            // Exactly one flagged child was found, so keep descending without
                            // popping.
                            continue;
                        }
                    }
                }
            }

            currentSemanticsNode = popLast(deque);
        }
    }

    public final void applyLayer(u2 androidComposeViewNode, l layer) {
        if (layer.J) {
            layer.J = true;
        }
        // Each matching node adds its entries into the shared layer.
        androidComposeViewNode.l0(layer);
    }

    public final boolean hasFlagSet(o node, int flag){
        return ((getFlags(node) & flag) != 0);
    }

    public final int getFlags(o node){
        return node.K;
    }

    public final boolean hasFlaggedChild(int requiredFlag, q1 semanticsNode) {
        o lastChild = getLastChild(semanticsNode);
        if (lastChild == null) {
            return false;
        }
        return matchesFlag(getLevel(lastChild), requiredFlag);
    }

    public final boolean matchesFlag(int selectedFlag, int requiredFlag) {
        return (selectedFlag & requiredFlag) != 0;
    }

    public final int getLevel(o node) {
        return node.L;
    }

    /**
     * An absent or empty stack gives null, which ends the walk.
     */
    public final o popLast(List<o> stack) {
        return (stack == null || stack.isEmpty()) ?
                null : stack.remove(stack.size() - 1);
    }

    public final o getFirstRoot(q1 outerSemantics){
        return outerSemantics.d_3;
    }

    public final o getLastChild(q1 inner){
        return inner.e;
    }

    public final o getNextSibling(o node){
        return node.N;
    }

    public final o getPrevSibling(o node){
        return node.M;
    }

    public final o getContentFirst(q contentNode){
        return contentNode.W;
    }
}
