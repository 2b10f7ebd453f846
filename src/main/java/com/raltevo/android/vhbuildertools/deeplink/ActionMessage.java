/*
 * Pairs each action message with a string resource for its text and a second one for an action
 * hint. A hint of 0 is used where no second string is given. Both ids are fixed per constant and
 * read through the two getters.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.raltevo.android.vhbuildertools.resources3.StringResources;

public enum ActionMessage {
    PDP_MSG_ERROR_ADDING_TO_BAG(StringResources.pdp_msg_error_adding_to_bag, StringResources.add_item_to_wishlist_instead),
    ADDED_TO_BAG(StringResources.added_to_bag, StringResources.view_action),
    ADDED_TO_WISHLIST(StringResources.added_to_wish_list, StringResources.view_action),
    PDP_MSG_NO_REVIEW(StringResources.pdp_msg_no_reviews, 0),
    ADD_TO_BAG_OUT_OF_STOCK(StringResources.add_to_bag_out_of_stock, 0),
    ERROR_ADDING_SIZE(StringResources.error_adding_size, 0);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Zero for the last three constants, where no hint string is given.
     */
    private final int actionHint;
    private final int messageString;

    /**
     * The message comes first and the hint second, matching the constant declarations above.
     */
    ActionMessage(int messageString, int actionHint) {
        this.messageString = messageString;
        this.actionHint = actionHint;
    }

    public final int getActionHint() {
        return this.actionHint;
    }

    public final int getMessageString() {
        return this.messageString;
    }
}
