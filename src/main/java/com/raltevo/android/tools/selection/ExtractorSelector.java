/*
 * Chooses which NodeExtractor ViewMasker uses. Compatibility is checked once in the constructor,
 * through ComponentLookup and reflection on LayoutNode, and then cached. extractorKind gives FLAG
 * only when the runtime is compatible and enabled is true, and TREE otherwise.
 */
package com.raltevo.android.tools.selection;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.extraction.NodeExtractor;
import com.raltevo.android.tools.tree.TreeNodeExtractor;
import com.raltevo.android.tools.flag.FlagNodeExtractor;
import com.raltevo.android.tools.compose.ComponentLookup;
import androidx.compose.ui.node.LayoutNode;

import java.lang.reflect.Field;

public class ExtractorSelector {

    public static final Logger LOG = LogFactory.getLogger(ExtractorSelector.class);

    public final boolean compatible;

    public ExtractorSelector() {
        compatible = detectCompatibility();
    }

    public final int extractorKind(boolean enabled) {
        // The incompatibility message is logged on every call while incompatible, because the
        // result is cached but the log is not.
        if (!isCompatible()) {
            LOG.log('i', "Current plugin version is incompatible, reverting to default Extractor");
            return NodeExtractor.TREE;
        }
        return enabled ? NodeExtractor.FLAG : NodeExtractor.TREE;
    }

    public final NodeExtractor createExtractor(int kind) {
        // Any kind other than FLAG, including unknown values, yields a new TreeNodeExtractor. Each
        // call builds a fresh instance, so the extractor's builder is not shared between calls.
        return kind == NodeExtractor.FLAG ? new FlagNodeExtractor() : new TreeNodeExtractor();
    }

    public NodeExtractor selectExtractor(boolean enabled) {
        return createExtractor(extractorKind(enabled));
    }

    public boolean isCompatible() {
        return compatible;
    }

    /**
     * All three lookups must succeed and LayoutNode must declare a field of the layout type; the first
     * failure is logged and ends the check.
     */
    public final boolean detectCompatibility() {
        Class<?> layoutType = ComponentLookup.getLayoutClass();
        if (layoutType == null) {
            LOG.log('e', "Failed Fetching Node Object!");
            return false;
        }
        if (ComponentLookup.getSemanticsClass() == null) {
            LOG.log('e', "Failed Fetching Semantics Object!");
            return false;
        }
        if (ComponentLookup.getRenderClass() == null) {
            LOG.log('e', "Failed Fetching Delegating Object!");
            return false;
        }
        Field[] declaredFields = LayoutNode.class.getDeclaredFields();
        int i;
        // The check passes on the first declared field whose type equals the layout class exactly;
        // a field typed with a subclass would not match.
        for (i = 0; i < declaredFields.length; i++) {
            if (declaredFields[i].getType().equals(layoutType)) {
                return true;
            }
        }
        LOG.log('e', "Failed detecting nodes Field in LayoutNode class!");
        return false;
    }
}
