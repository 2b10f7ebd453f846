/*
 * Static integer ids for the string resources this package refers to, each field named after its
 * resource. For instance, saved_items supplies the title in SavedItemsScreenLambda. The fields are
 * public and non-final, so callers read them at run time rather than having them inlined as
 * constants, and the private constructor stops instances.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public final class StringRes {
    public static int delete_product = 2131951961;
    public static int edit_bag = 2131952037;
    public static int error_bag_limit_reached = 2131952054;
    public static int error_wishlist_data_missing = 2131952071;
    public static int item_delivery_supplement_text = 2131952210;
    public static int move_to_bag = 2131952378;
    public static int moved_to_bag = 2131952380;
    public static int my_account_description = 2131952446;
    public static int no_saved_items = 2131952488;
    public static int oos = 2131952515;
    public static int product_image = 2131952705;
    public static int save_item_instructions = 2131952825;
    public static int saved_items = 2131952828;
    public static int start_shopping = 2131952911;
    public static int to_save_an_item = 2131952956;
    public static int try_again = 2131952964;
    public static int view = 2131953001;
    public static int was_price = 2131953010;

    private StringRes() {
    }
}
