/*
 * Lists the kinds of loyalty content, each pairing a string value with a distinct integer view
 * type from 1 to 17.
 */
package com.raltevo.android.vhbuildertools.loyalty3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoyaltyObjectType {
    TEXT("text", 1),
    BOLD_TEXT("boldText", 2),
    LOGO("logo", 3),
    IMAGE("image", 4),
    DETAIL("detail", 5),
    WELCOME_MESSAGE("welcome", 6),
    CAROUSEL("carousel", 7),
    ACTION_BUTTON("button", 8),
    NEED_A_HAND_CAROUSEL("needAHandCarousel", 9),
    OPT_OUT("optOut", 10),
    FAQ("faq", 11),
    FEEDBACK("feedback", 12),
    WEB_LINK("webLink", 13),
    ANTAVO_OBJECT("antavoObject", 14),
    OPT_OUT_MESSAGE("optOutMessage", 15),
    LEAVE_FEEDBACK("leaveFeedback", 16),
    EMAIL_ADDRESS("emailAddress", 17);

    /**
     * The Kotlin enum entries list is built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    /**
     * For every constant the view type equals its ordinal plus one; for example, LOGO has ordinal
     * 2 and view type 3.
     */
    private final int viewType;

    private LoyaltyObjectType(String value, int viewType) {
        this.value = value;
        this.viewType = viewType;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final int getViewType() {
        return this.viewType;
    }
}
