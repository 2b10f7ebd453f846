package com.raltevo.android.tools.tree;

import com.raltevo.android.tools.extraction.NodeExtractor;
import com.raltevo.android.vhbuildertools.a3.z0;
import com.raltevo.android.vhbuildertools.c3.j0;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.j3.l;
import com.raltevo.android.vhbuildertools.j3.n;

import java.util.List;

public final class TreeNodeExtractor extends NodeExtractor {

    @Override
    public int getKind() {
        return TREE;
    }

    /**
     * Merges the layers of every matching modifier into the first one found, so that first layer
     * is changed in place; null means no modifier matched.
     */
    @Override
    public l extractLayer(j0 root) {
        l layer = null;
        List<z0> items = root.u();
        for (z0 item : items) {
            p modifier = item.a;
            if (modifier instanceof n) {
                l n = ((n) item.a).q();
                if (layer == null) {
                    layer = n;
                } else {
                    layer.g(n);
                }
            }
        }
        return layer;
    }
}
