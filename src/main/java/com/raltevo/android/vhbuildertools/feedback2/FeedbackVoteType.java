/*
 * Pairs a positive and a negative vote with the lowercase string that getVoteType returns for
 * each.
 */
package com.raltevo.android.vhbuildertools.feedback2;

public enum FeedbackVoteType {
    POSITIVE("positive"),
    NEGATIVE("negative");

    private String feedbackVoteType;

    FeedbackVoteType(String type) {
        this.feedbackVoteType = type;
    }

    public final String getVoteType() {
        return this.feedbackVoteType;
    }
}
