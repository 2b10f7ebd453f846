/*
 * Builds two lookup tables, indexed by enum ordinal, that turn a constant into a small case number
 * for switch statements. InvitationState maps accepted to 1, declined to 2, skipped to 3 and
 * deferred to 4. SurveyType maps appRating to 1 and form to 2. Any constant not listed keeps the
 * default 0.
 */
package com.raltevo.android.vhbuildertools.feedback;

public abstract class InvitationStateSwitchMap {
    /**
     * The array length equals the number of constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$feedback$InvitationState = new int[InvitationState.values().length];
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$feedback$SurveyType;

    static {
        // Each entry sits in its own try block, so a constant missing at runtime only raises
        // NoSuchFieldError for that slot. That slot stays 0 and the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$InvitationState[InvitationState.accepted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$InvitationState[InvitationState.declined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$InvitationState[InvitationState.skipped.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$InvitationState[InvitationState.deferred.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // SurveyType declares form at ordinal 0 and appRating at ordinal 1, so this table ends up
        // as {2, 1}.
        $SwitchMap$com$glassbox$android$vhbuildertools$feedback$SurveyType = new int[SurveyType.values().length];
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$SurveyType[SurveyType.appRating.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$SurveyType[SurveyType.form.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
