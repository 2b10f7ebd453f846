/*
 * Holds static integer identifiers for string resources, which are read by name. The private
 * constructor means the class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.plp;

public final class StringResources {
    public static int copy_code = 0x7f130128;
    public static int filter = 0x7f130217;
    public static int more_colour_available = 0x7f1302f4;
    public static int my_account_description = 0x7f13033e;
    public static int no_more_items = 0x7f130365;
    public static int please_check_the_spelling = 0x7f130423;
    public static int sort = 0x7f1304fa;
    public static int sorry_we_couldn_t_find_anything_for = 0x7f1304f8;
    public static int terms_apply = 0x7f130524;

    private StringResources() {
    }
}
