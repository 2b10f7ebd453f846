/*
 * Maps each kind of content that can receive feedback to the lowercase string that getContentType
 * returns. The two story constants remain but are marked deprecated.
 */
package com.raltevo.android.vhbuildertools.feedback2;

import androidx.annotation.NonNull;

public enum FeedbackContentType {
    ANSWER("answer"),
    QUESTION("question"),
    REVIEW("review"),
    REVIEW_COMMENT("review_comment"),
    @Deprecated
    STORY("story"),
    @Deprecated
    STORY_COMMENT("story_comment");

    /**
     * Set only by the constructor and never reassigned in the shown code, so each constant's
     * string is fixed.
     */
    private String feedbackContentType;

    FeedbackContentType(@NonNull String content) {
        this.feedbackContentType = content;
    }

    public final String getContentType() {
        return this.feedbackContentType;
    }
}
