/*
 * Enumerates icons, pairing each with a string key and a drawable resource id from DrawableIds.
 * The getters return these two values unchanged.
 */
package com.raltevo.android.vhbuildertools.icons;

import com.raltevo.android.vhbuildertools.resources3.DrawableIds;

import org.jetbrains.annotations.NotNull;

public enum Icon {
    /**
     * Keys are camelCase and differ from the constant names; for example, USER_DETAILS has the key
     * userDetails. Matching a key therefore needs getValue, not name().
     */
    CALENDAR("calendar", DrawableIds.ic_calendar),
    PRESENT("present", DrawableIds.ic_present),
    TAG("tag", DrawableIds.ic_tag),
    USER_DETAILS("userDetails", DrawableIds.ic_user_details),
    QUESTION_MARK_CIRCLE("questionMarkCircle", DrawableIds.ic_question_mark_circle),
    TICKED_LIST("tickedList", DrawableIds.ic_ticked_list),
    FEEDBACK("feedback", DrawableIds.ic_feedback),
    TROPHY("trophy", DrawableIds.ic_icon_trophy),
    FIVE_OFF("fiveOff", DrawableIds.ic_five_off),
    TIMER("timer", DrawableIds.ic_timer),
    GIFT("gift", DrawableIds.ic_gift),
    BALLOON("balloon", DrawableIds.ic_balloon);

    private final int resourceId;

    @NotNull
    private final String value;

    Icon(String value, int resourceId) {
        this.value = value;
        this.resourceId = resourceId;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
