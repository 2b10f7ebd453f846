/*
 * Holds Android string resource ids as static int fields. Code reads a field by name to get the id
 * it passes wherever a string resource id is expected. A private constructor keeps the class from
 * being instantiated.
 */
package com.raltevo.android.vhbuildertools.datefield;

/**
 * String resource ids.
 */
public final class StringIds {

    /**
     * The constructor is private, so the class only serves its static fields.
     */
    private StringIds() {
    }

    /**
     * Each value must equal the id that the app's resource table gives the string of that name.
     * Editing a number makes lookups return another string or fail. The ids ascend in the same
     * order as the alphabetical field names.
     */
    public static int add_new_address = 2131951661;
    public static int address_search_error_title = 2131951710;
    public static int address_search_network_error = 2131951711;
    public static int address_search_service_error = 2131951712;
    public static int back = 2131951757;
    public static int back_button_description = 2131951759;
    public static int cant_see_your_address = 2131951793;
    public static int change_address = 2131951808;
    public static int close = 2131951836;
    public static int collapsed = 2131951842;
    public static int default_drop_down_content_desc = 2131951952;
    public static int edit = 2131952036;
    public static int enter_address_manually = 2131952044;
    public static int enter_manually = 2131952047;
    public static int expandable_content_state = 2131952132;
    public static int expanded = 2131952133;
    public static int for_example_2010 = 2131952158;
    public static int keep_typing = 2131952216;
    public static int month = 2131952370;
    public static int month_selection_drop_down_content_desc = 2131952371;
    public static int no_option_selected_radio_button_error = 2131952486;
    public static int please_select_an_option = 2131952676;
    public static int saved_address = 2131952827;
    public static int search_box_content_text_for_account_icon = 2131952835;
    public static int search_box_content_text_for_search_icon = 2131952836;
    public static int search_box_default_text = 2131952837;
    public static int shop_screen_content_text_for_account_icon = 2131952862;
    public static int show_more = 2131952867;
    public static int wishlist_button_remove = 2131953020;
    public static int wishlist_button_save = 2131953021;
    public static int year = 2131953035;

}
