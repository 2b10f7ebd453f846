/*
 * Holds integer string-resource ids as static fields, which are not final and so can be
 * reassigned.
 */
package com.raltevo.android.vhbuildertools.resources4;

public final class StringResources {

    private StringResources() {
    }

    public static int common_google_play_services_unknown_issue = 2131951879;

    public static int status_bar_notification_info_overflow = 2131952917;

    public static int seen_product_onscreen_with_id_set = 2131952846;
}
