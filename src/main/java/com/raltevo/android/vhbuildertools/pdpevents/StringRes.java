/*
 * Holds string resource identifiers as public static int fields, one per text key, so code looks
 * up each text by name rather than by number. The fields are listed alphabetically by name, and
 * their values rise in that same order from first to last. The private constructor blocks
 * instantiation, so the class is reached only through its static members.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class StringRes {
    public static int about_this_product = 2131951650;
    public static int add_to_bag = 2131951663;
    public static int add_to_saved_items = 2131951665;
    public static int added_to_bag = 2131951669;
    public static int added_to_wishlist = 2131951671;
    public static int bag = 2131951760;
    public static int be_inspired_thumbnail_image = 2131951770;
    public static int big = 2131951775;
    public static int care_instructions = 2131951797;
    public static int close = 2131951836;
    public static int colour = 2131951845;
    public static int complete_the_set_subtitle = 2131951892;
    public static int complete_the_set_title = 2131951893;
    public static int continue_shopping = 2131951907;
    public static int customer_images = 2131951938;
    public static int customer_reviews = 2131951939;
    public static int description = 2131952023;
    public static int dimensions = 2131952027;
    public static int edit_bag = 2131952037;
    /**
     * The three error_ keys are separate entries, so each failure case resolves its own text.
     */
    public static int error_attestation = 2131952053;
    public static int error_bag_limit_reached = 2131952054;
    public static int error_loading_product_please_retry = 2131952062;
    public static int fit = 2131952155;
    public static int for_a_style_like_yours = 2131952157;
    public static int get_more_style_inspiration = 2131952174;
    public static int go_back = 2131952176;
    public static int go_forwards = 2131952177;
    public static int go_to_bag = 2131952179;
    public static int materials = 2131952348;
    /**
     * The three review-listing keys share the most_ prefix and have consecutive values:
     * favourable, critical and most recent.
     */
    public static int most_helpful_critical_review = 2131952375;
    public static int most_helpful_favourable_review = 2131952376;
    public static int most_recent_reviews = 2131952377;
    public static int my_account_description = 2131952446;
    public static int need_size_help = 2131952454;
    public static int no_reviews_yet = 2131952487;
    public static int open = 2131952516;
    public static int originally_posted_on = 2131952528;
    public static int other_products_title = 2131952534;
    public static int out_of_stock = 2131952535;
    public static int pdp_specifications = 2131952648;
    public static int people_would_recommend = 2131952649;
    public static int posted_author_and_date = 2131952684;
    public static int posted_date = 2131952685;
    public static int product_details = 2131952702;
    public static int product_gallery_images = 2131952704;
    public static int product_variant_code = 2131952706;
    public static int products_often_bought_with_this_one = 2131952708;
    public static int quality = 2131952723;
    public static int read_all_reviews = 2131952731;
    public static int read_full_review = 2131952732;
    public static int read_more = 2131952733;
    public static int recommended_size = 2131952737;
    public static int remove_from_saved_items = 2131952741;
    public static int retry = 2131952750;
    public static int review_summary = 2131952783;
    /**
     * save_price and was_price are separate keys, so each price label is looked up on its own.
     */
    public static int save_price = 2131952826;
    public static int see_all = 2131952843;
    public static int select_a_size = 2131952847;
    public static int select_colour = 2131952848;
    public static int select_size = 2131952850;
    public static int share_description = 2131952857;
    public static int size = 2131952878;
    public static int size_guides = 2131952880;
    public static int sizing = 2131952884;
    public static int small = 2131952885;
    public static int sorry_this_item_is_out_of_stock = 2131952887;
    public static int sort = 2131952890;
    public static int tech_spec = 2131952929;
    /**
     * The three tf_ keys share a prefix and have consecutive values: one default text, one edit
     * text and one header text.
     */
    public static int tf_button_default_text = 2131952935;
    public static int tf_button_edit_text = 2131952936;
    public static int tf_header_text = 2131952937;
    /**
     * too_big and too_small sit apart from big and small, each pair with its own consecutive
     * values.
     */
    public static int too_big = 2131952957;
    public static int too_small = 2131952958;
    public static int value = 2131952994;
    public static int verified_buyer = 2131952996;
    public static int view = 2131953001;
    public static int view_size_guides = 2131953008;
    public static int was_price = 2131953010;

    /**
     * Private constructor stops instantiation; only the static fields are used.
     */
    private StringRes() {
    }
}
