/*
 * Exposes the generated SizeGuidesGraph singleton as a static field, next to a single shared
 * holder instance that the private constructor keeps unique.
 */
package com.raltevo.android.vhbuildertools.sizeguides;

import com.ramcosta.composedestinations.generated.account.navgraphs.SizeGuidesGraph;

public final class SizeGuidesNavGraphHolder {
    public static final SizeGuidesNavGraphHolder instance = new SizeGuidesNavGraphHolder();
    public static final SizeGuidesGraph sizeGuidesGraph = SizeGuidesGraph.INSTANCE;

    private SizeGuidesNavGraphHolder() {
    }
}
