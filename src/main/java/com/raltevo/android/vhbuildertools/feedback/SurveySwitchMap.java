/*
 * Builds switch lookup tables indexed by enum ordinal. MediaType maps video to 1 and audio to 2.
 * FeedbackAction maps select to 1 and end to 2. Constants not listed stay at 0.
 */
package com.raltevo.android.vhbuildertools.feedback;

public abstract class SurveySwitchMap {
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$feedback$MediaType = new int[MediaType.values().length];
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$feedback$FeedbackAction;

    static {
        // Separate try blocks mean a constant missing at runtime leaves only its own slot at 0
        // instead of aborting the whole table.
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$MediaType[MediaType.video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$MediaType[MediaType.audio.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The array is sized to FeedbackAction.values().length, so every ordinal is a valid index.
        $SwitchMap$com$glassbox$android$vhbuildertools$feedback$FeedbackAction = new int[FeedbackAction.values().length];
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$FeedbackAction[FeedbackAction.select.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$FeedbackAction[FeedbackAction.end.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
