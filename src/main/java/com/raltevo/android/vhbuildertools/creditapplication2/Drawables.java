/*
 * Holds drawable resource IDs for the credit application screens as static ints. The private
 * constructor keeps the class from being instantiated.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

public final class Drawables {
    public static int document_icon_blue = 2131230956;

    public static int previous_document_arrow = 2131231403;

    public static int ic_phone_blue = 2131231183;

    public static int ic_check_green = 2131231079;

    private Drawables() {
    }
}
