/*
 * Maps each kind of error screen to a string resource for its message and a drawable resource for
 * its icon. Three of the four constants share the info-circle icon, and only the server connection
 * error uses the no-internet signal icon. The ids are boxed Integers and are returned unchanged by
 * the getters.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.raltevo.android.vhbuildertools.resources3.DrawableIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

public enum ErrorType {
    ERROR_LOADING_PRODUCT_TRY_AGAIN(StringResources.there_was_an_error_loading_this_product_please_retry, DrawableIds.ic_info_circle),
    ERROR_CONNECTING_TO_SERVER(StringResources.error_connecting_to_server, DrawableIds.ic_signal_cellular_connected_no_internet),
    ERROR_LOADING_PAGE_TRY_AGAIN(StringResources.there_was_an_error_loading_this_page_please_retry, DrawableIds.ic_info_circle),
    PAGE_NOT_AVAILABLE(StringResources.page_unavailable_message, DrawableIds.ic_info_circle);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Integer icon;
    private final Integer message;

    /**
     * The message comes first and the icon second, matching the constant declarations.
     */
    ErrorType(Integer message, Integer icon) {
        this.message = message;
        this.icon = icon;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final Integer getMessage() {
        return this.message;
    }
}
