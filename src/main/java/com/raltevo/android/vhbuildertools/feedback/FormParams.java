/*
 * HashMap that starts with two entries, mediaCaptureClientCorrelationId and requestId, each mapped
 * to the string TEXT, and keeps a reference to its owner.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.util.HashMap;

public class FormParams extends HashMap<String, Object> {
    final FormParamsOwner owner;

    public FormParams(FormParamsOwner owner) {
        this.owner = owner;
        this.put("mediaCaptureClientCorrelationId", "TEXT");
        this.put("requestId", "TEXT");
    }
}
