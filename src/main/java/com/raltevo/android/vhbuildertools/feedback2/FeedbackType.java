/*
 * Pairs the two feedback kinds, helpfulness and inappropriate, with the lowercase string that
 * getType returns for each.
 */
package com.raltevo.android.vhbuildertools.feedback2;

import androidx.annotation.NonNull;

public enum FeedbackType {
    HELPFULNESS("helpfulness"),
    INAPPROPRIATE("inappropriate");

    private String feedbackType;

    FeedbackType(@NonNull String type) {
        this.feedbackType = type;
    }

    public final String getType() {
        return this.feedbackType;
    }
}
