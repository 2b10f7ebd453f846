/*
 * Builds a node's semantics from its modifier info list. Each SemanticsModifier's configuration is
 * collapsed, in list order, into the first one found, and null comes back when the node has no
 * semantics modifier.
 */
package com.raltevo.android.tools.tree;

import com.raltevo.android.tools.extraction.NodeExtractor;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsModifier;

import java.util.List;

public final class TreeNodeExtractor extends NodeExtractor {

    @Override
    public int getKind() {
        return TREE;
    }

    @Override
    public SemanticsConfiguration extractLayer(LayoutNode root) {
        SemanticsConfiguration layer = null;
        List<ModifierInfo> items = root.getModifierInfo();
        for (ModifierInfo item : items) {
            Modifier modifier = item.getModifier();
            if (modifier instanceof SemanticsModifier) {
                SemanticsConfiguration itemLayer = ((SemanticsModifier) item.getModifier()).getSemanticsConfiguration();
                if (layer == null) {
                    // The first configuration object itself becomes the accumulator, with no new
                    // SemanticsConfiguration created here, so later peers are collapsed into that
                    // object.
                    layer = itemLayer;
                } else {
                    layer.collapsePeer$ui_release(itemLayer);
                }
            }
        }
        return layer;
    }
}
