/*
 * Declares alignment line lookup, with parent data defaulting to null unless overridden.
 */
package com.raltevo.android.vhbuildertools.layout2;

public interface IntrinsicMeasurable {
    int getAlignmentLine(AnalyticsEvent alignmentLine);

    default Object getParentData() {
        return null;
    }

}
