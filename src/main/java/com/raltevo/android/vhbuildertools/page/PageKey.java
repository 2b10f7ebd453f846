/*
 * Fixed set of page keys, each paired with the string returned by getValue; for example
 * PAGE_WEBLINK_KEY gives "webLink".
 */
package com.raltevo.android.vhbuildertools.page;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PageKey {
    PAGE_PARENT_KEY("parent"),
    PAGE_PAGE_KEY("page"),
    PAGE_SIZEGUIDE_KEY("sizeGuide"),
    PAGE_ZALBETIA("zalbetia"),
    PAGE_WEBLINK_KEY("webLink"),
    PAGE_BROWSERLINK_KEY("browserLink"),
    PAGE_DEEPLINK_KEY("deeplink"),
    PAGE_PRODUCT("product"),
    PAGE_LOGOUT_KEY("logoutButton"),
    PAGE_NOTIFICATIONS("notifications");

    @NotNull
    private final String value;

    /**
     * Kotlin enum entries list, built once from values() when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private PageKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
