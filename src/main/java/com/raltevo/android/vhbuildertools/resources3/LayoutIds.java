/*
 * Maps each field name to a fixed positive integer id, held as public static int fields on a class
 * with no methods. Callers read the fields directly by name, so there is no call order and no
 * logic beyond the values themselves. The values rise strictly in declaration order, which makes
 * every value in the class distinct. However, they are not contiguous, and none of the fields is
 * final.
 */
package com.raltevo.android.vhbuildertools.resources3;

/**
 * Final, with only a private constructor, so it serves purely as a namespace for the static fields
 * below and can neither be subclassed nor instantiated from outside.
 */
public final class LayoutIds {
    /**
     * Nothing in the class calls this, so no instance ever exists; reach every field through the
     * class name, e.g. LayoutIds.activity_main.
     */
    private LayoutIds() {}

    /**
     * None of these fields is final, so any code can assign a new value at runtime and every later
     * reader sees it. They are also not compile-time constants, so Java will not accept them as
     * switch case labels, and each use reads the field instead of having the number inlined.
     */
    public static int activity_address = 2131558428;
    /**
     * Value is one above activity_address, but such a step of one holds only within runs like
     * 2131558428 to 2131558431, so no id should be computed from a neighbour's.
     */
    public static int activity_all_reviews = 2131558429;
    public static int activity_app_closure = 2131558430;
    public static int activity_app_upgrade = 2131558431;
    /**
     * The run breaks here: 2131558431 is followed by 2131558433, and no field in this class holds
     * 2131558432.
     */
    public static int activity_checkout = 2131558433;
    public static int activity_image_gallery = 2131558435;
    public static int activity_login_keycloak = 2131558436;
    public static int activity_main = 2131558437;
    public static int activity_native_make_apayment = 2131558439;
    public static int activity_splash = 2131558443;
    public static int activity_webview = 2131558445;
    /**
     * Starts a run of thirteen consecutive values, 2131558450 through 2131558462, ending at
     * bottomsheet_tabbed_view_pager; the step from activity_webview is five.
     */
    public static int bottom_sheet_delivery_info = 2131558450;
    public static int bottom_sheet_delivery_info_unlimited_active = 2131558451;
    public static int bottom_sheet_delivery_info_unlimited_new_state = 2131558452;
    public static int bottom_sheet_out_of_stock = 2131558453;
    public static int bottom_sheet_return_info = 2131558454;
    public static int bottomsheet_cancel_journey = 2131558455;
    public static int bottomsheet_containter = 2131558456;
    public static int bottomsheet_full_single_review = 2131558457;
    public static int bottomsheet_in_compose_no_nested_scroll_view = 2131558458;
    public static int bottomsheet_other_amount_confirmation = 2131558459;
    public static int bottomsheet_review_sort = 2131558460;
    public static int bottomsheet_suggested_update = 2131558461;
    public static int bottomsheet_tabbed_view_pager = 2131558462;
    /**
     * Jumps by thirteen from 2131558462, then again to 2131558482 and 2131558499 below, so values
     * in this stretch are sparse.
     */
    public static int closeable_info_box = 2131558475;
    public static int delivery_instructions_drawer_bottom_sheet = 2131558482;
    public static int delivery_nominated_day_bottom_sheet = 2131558483;
    public static int dropdown_default_row = 2131558499;
    public static int edit_bag_drawer_bottom_sheet = 2131558500;
    public static int email_missing_bottom_sheet = 2131558501;
    public static int empty_bag = 2131558502;
    /**
     * Opens a run of thirty-one fields through fragment_shop_page that take 2131558513 to
     * 2131558543, each one above the last.
     */
    public static int fragment_account = 2131558513;
    public static int fragment_address_change = 2131558514;
    public static int fragment_address_manual_dialog = 2131558515;
    public static int fragment_address_new_or_edit = 2131558516;
    public static int fragment_bag = 2131558517;
    public static int fragment_be_inspired = 2131558518;
    public static int fragment_checkout_delivery = 2131558519;
    public static int fragment_checkout_order_confirmation = 2131558520;
    public static int fragment_checkout_payment = 2131558521;
    public static int fragment_close_account = 2131558522;
    public static int fragment_delivery_pdp = 2131558523;
    public static int fragment_dialog_helper = 2131558524;
    public static int fragment_free_format_page = 2131558525;
    public static int fragment_home = 2131558526;
    public static int fragment_homefeed = 2131558527;
    public static int fragment_influencer = 2131558528;
    public static int fragment_inner_level_categories = 2131558529;
    public static int fragment_loyalty = 2131558530;
    public static int fragment_loyalty_faq = 2131558531;
    public static int fragment_loyalty_sign_in = 2131558532;
    public static int fragment_main = 2131558533;
    public static int fragment_make_a_payment_choose_amount = 2131558534;
    public static int fragment_make_a_payment_payment_method = 2131558535;
    public static int fragment_make_a_payment_successful = 2131558536;
    public static int fragment_other_amount = 2131558537;
    public static int fragment_parent_page = 2131558538;
    public static int fragment_product_details_page = 2131558539;
    public static int fragment_product_list_page = 2131558540;
    public static int fragment_product_search = 2131558541;
    public static int fragment_read_all_reviews = 2131558542;
    public static int fragment_shop_page = 2131558543;
    /**
     * Begins a run of sixty-six consecutive values, 2131558547 to 2131558612, that carries on
     * through the item_ fields up to item_be_inspired_title.
     */
    public static int include_address_auto_match = 2131558547;
    public static int include_address_confirmed_box = 2131558548;
    public static int include_address_manual_input = 2131558549;
    public static int include_bottom_sheet_title = 2131558550;
    public static int include_bottom_sheet_title_with_back_btn = 2131558551;
    public static int include_checkout_delivery_method = 2131558552;
    public static int include_checkout_input_box = 2131558553;
    public static int include_checkout_input_box_cvv = 2131558554;
    public static int include_checkout_input_box_shorter = 2131558555;
    public static int include_checkout_payment_method = 2131558556;
    public static int include_current_balance_info = 2131558557;
    public static int include_delivery_cc_map_details = 2131558558;
    public static int include_delivery_cc_top = 2131558559;
    public static int include_delivery_click_and_collect = 2131558560;
    public static int include_delivery_next_day_cc = 2131558561;
    public static int include_delivery_next_day_cc_address = 2131558562;
    public static int include_delivery_options = 2131558563;
    public static int include_error_box = 2131558564;
    public static int include_filter_options_view = 2131558565;
    public static int include_info_box = 2131558566;
    public static int include_layout_gpay_checkbox = 2131558567;
    public static int include_layout_pay_by_card_checkbox = 2131558568;
    public static int include_layout_screen_error = 2131558569;
    public static int include_make_a_payment_amount = 2131558570;
    public static int include_make_a_payment_balance = 2131558571;
    public static int include_make_a_payment_pay_button = 2131558572;
    public static int include_minimum_payment_info = 2131558573;
    public static int include_no_search_results_view = 2131558574;
    public static int include_payment_billing_address_new = 2131558575;
    public static int include_payment_billing_address_saved = 2131558576;
    public static int include_payment_card = 2131558577;
    public static int include_payment_card_details = 2131558578;
    public static int include_payment_credit = 2131558579;
    public static int include_payment_credit_arrears = 2131558580;
    public static int include_payment_credit_arrears_content = 2131558581;
    public static int include_payment_credit_exist_full = 2131558582;
    public static int include_payment_credit_exist_part = 2131558583;
    public static int include_payment_credit_new = 2131558584;
    public static int include_payment_new_card = 2131558585;
    public static int include_pdp_bottom_options = 2131558586;
    public static int include_phone_call = 2131558587;
    public static int include_promo_applied = 2131558588;
    public static int include_review_details_view = 2131558589;
    public static int include_review_image_recycler = 2131558590;
    public static int include_review_ratings_bar_header = 2131558591;
    public static int include_see_all_filter = 2131558592;
    public static int include_sort_filter_floating_button = 2131558593;
    public static int include_unlimited_delivery_active = 2131558594;
    public static int item_add_delivery_instructions = 2131558595;
    public static int item_address_change = 2131558596;
    public static int item_address_change_show_more = 2131558597;
    public static int item_address_suggestion = 2131558598;
    public static int item_address_suggestion_footer = 2131558599;
    public static int item_address_suggestion_header = 2131558600;
    public static int item_bag_checkout_return_message = 2131558601;
    public static int item_bag_error_info_box = 2131558602;
    public static int item_bag_info_box = 2131558603;
    public static int item_bag_order_summary_checkout_btn = 2131558604;
    public static int item_bag_product = 2131558605;
    public static int item_bag_promo_code = 2131558606;
    public static int item_bag_quantity_option = 2131558607;
    public static int item_bag_size_option = 2131558608;
    public static int item_be_inspired_look = 2131558609;
    public static int item_be_inspired_look_carousel = 2131558610;
    public static int item_be_inspired_look_title = 2131558611;
    public static int item_be_inspired_title = 2131558612;
    /**
     * Value 2131558614 skips 2131558613 after item_be_inspired_title; from here a run of one
     * hundred eighteen fields climbs by one to 2131558731 at loyalty_title_view.
     */
    public static int item_carousel_image = 2131558614;
    public static int item_cc_list_content = 2131558615;
    public static int item_cc_show_more = 2131558616;
    public static int item_change_delivery_details = 2131558617;
    public static int item_checkout_order_date_details = 2131558618;
    public static int item_checkout_order_details = 2131558619;
    public static int item_checkout_order_ndcc_address = 2131558620;
    public static int item_checkout_order_ndcc_delivery_method = 2131558621;
    public static int item_checkout_order_payment_details = 2131558622;
    public static int item_checkout_order_payment_google_pay = 2131558623;
    public static int item_chosen_delivery_option = 2131558624;
    public static int item_close_account_guidance = 2131558625;
    public static int item_close_account_outstanding_credit = 2131558626;
    public static int item_close_account_text = 2131558627;
    public static int item_close_account_url_link = 2131558628;
    public static int item_confirmation_continue_shopping = 2131558629;
    public static int item_continue_to_payment = 2131558630;
    public static int item_cta_btn = 2131558631;
    public static int item_cta_two_buttons = 2131558632;
    public static int item_delivery_details_link = 2131558633;
    public static int item_delivery_details_paragraph = 2131558634;
    public static int item_delivery_info_promo = 2131558635;
    public static int item_delivery_instructions_paragraph = 2131558636;
    public static int item_delivery_instructions_title = 2131558637;
    public static int item_delivery_leave_with_neighbour = 2131558638;
    public static int item_delivery_next_day_cc_option = 2131558639;
    public static int item_delivery_nominated_day = 2131558640;
    public static int item_delivery_nominated_time_slot = 2131558641;
    public static int item_delivery_option = 2131558642;
    public static int item_delivery_other_instructions = 2131558643;
    public static int item_delivery_promotion_slot = 2131558644;
    public static int item_dummy_home_page = 2131558645;
    public static int item_dummy_product_tile = 2131558646;
    public static int item_dummy_product_tile_carousel = 2131558647;
    public static int item_edit_bag_option = 2131558648;
    public static int item_email_address = 2131558649;
    public static int item_floating_address_bar = 2131558650;
    public static int item_free_bag_product = 2131558651;
    public static int item_free_format_description = 2131558652;
    public static int item_free_format_header_image = 2131558653;
    public static int item_free_format_image = 2131558654;
    public static int item_free_format_title = 2131558655;
    public static int item_helpful_critical_title = 2131558656;
    public static int item_homepage_notification_bottomsheet = 2131558657;
    public static int item_hotspot_bubble = 2131558658;
    public static int item_hotspot_circle = 2131558659;
    public static int item_hs_influencer_carousel_image = 2131558660;
    public static int item_influencer_asset = 2131558661;
    public static int item_influencer_asset_title = 2131558662;
    public static int item_influencer_paragraph = 2131558663;
    public static int item_influencer_quote = 2131558664;
    public static int item_influencer_single_image = 2131558665;
    public static int item_leave_feedback_text = 2131558666;
    public static int item_loyalty_message = 2131558667;
    public static int item_make_a_payment_choose_amount_continue = 2131558668;
    public static int item_order_confirmation = 2131558669;
    public static int item_order_confirmation_rokt = 2131558670;
    public static int item_order_summary_edit_bag = 2131558671;
    public static int item_order_summary_free_gift_product = 2131558672;
    public static int item_order_summary_item_changed = 2131558673;
    public static int item_order_summary_prices = 2131558674;
    public static int item_order_summary_product = 2131558675;
    public static int item_order_summary_promo_code = 2131558676;
    public static int item_order_summary_total_prices = 2131558677;
    public static int item_overall_review_rating = 2131558678;
    public static int item_payment_bs_content_text = 2131558679;
    public static int item_payment_bs_services_fail_btns = 2131558680;
    public static int item_payment_card_add_new = 2131558681;
    public static int item_payment_card_saved = 2131558682;
    public static int item_payment_credit_acc_feature = 2131558683;
    public static int item_payment_credit_hiw_content = 2131558684;
    public static int item_payment_credit_hiw_footer = 2131558685;
    public static int item_payment_credit_hiw_header = 2131558686;
    public static int item_pdp_image_carousel = 2131558687;
    public static int item_pdp_review_bigger_image = 2131558688;
    public static int item_pdp_review_image = 2131558689;
    public static int item_product_details_header = 2131558690;
    public static int item_product_details_line_break = 2131558691;
    public static int item_product_details_paragraph = 2131558692;
    public static int item_product_details_table_row = 2131558693;
    public static int item_product_review = 2131558694;
    public static int item_product_review_header = 2131558695;
    public static int item_product_selector_option = 2131558696;
    public static int item_product_tile = 2131558697;
    public static int item_product_tile_carousel = 2131558698;
    public static int item_productlist_end = 2131558699;
    public static int item_promo_banner = 2131558700;
    public static int item_read_reviews = 2131558701;
    public static int item_read_reviews_bars = 2131558702;
    public static int item_read_reviews_fit = 2131558703;
    public static int item_refine_checkbox_bottom_sheet_see_all = 2131558704;
    public static int item_refinement_filter_group = 2131558705;
    public static int item_refinement_option = 2131558706;
    public static int item_review = 2131558707;
    public static int item_review_ratings_with_bars = 2131558708;
    public static int item_review_sort = 2131558709;
    public static int item_reviews_stars_percentage_child = 2131558710;
    public static int item_reviews_stars_percentage_parent = 2131558711;
    public static int item_sort_option = 2131558712;
    public static int item_split_bag_header = 2131558713;
    public static int item_star_rating_selected_rounded_box = 2131558714;
    public static int item_unlimited_delivery_info_button = 2131558715;
    public static int item_write_review_add_photo = 2131558716;
    public static int item_write_review_need_some_tips = 2131558717;
    public static int item_write_review_photo = 2131558718;
    public static int layout_delivery_info_item = 2131558719;
    public static int layout_mock_delivery_status = 2131558720;
    public static int loyalty_antavo_feed_object_view = 2131558721;
    public static int loyalty_competitions_bottomsheet = 2131558722;
    public static int loyalty_detail_view = 2131558723;
    public static int loyalty_faq_view = 2131558724;
    public static int loyalty_image_view = 2131558725;
    public static int loyalty_logo = 2131558726;
    public static int loyalty_need_a_hand_carousel_item_view = 2131558727;
    public static int loyalty_opt_out_bottomsheet = 2131558728;
    public static int loyalty_rewards_bottomsheet = 2131558729;
    public static int loyalty_subtitle_view = 2131558730;
    public static int loyalty_title_view = 2131558731;
    /**
     * Steps of six here and then sixty to new_reviews_bottom_sheet are the widest spacing in the
     * class, yet the order still rises, so the values stay distinct.
     */
    public static int make_a_payment_review_pay_bottom_sheet = 2131558737;
    public static int new_reviews_bottom_sheet = 2131558797;
    public static int parent_page_cell = 2131558814;
    public static int pay_with_google_pay_plain_button = 2131558815;
    public static int pay_with_googlepay_button = 2131558816;
    public static int recycler_bottom_sheet = 2131558818;
    public static int refine_drawer_bottom_sheet = 2131558819;
    /**
     * Jumps from 2131558819 to 2131558840, a step of twenty-one.
     */
    public static int stack_host_fragment = 2131558840;
    public static int star_rating_selected = 2131558841;
    public static int text_only_bottom_sheet = 2131558844;
    /**
     * Starts a run of thirty-three consecutive values ending at view_wish_fragment with
     * 2131558877.
     */
    public static int unlimited_delivery_bottom_sheet = 2131558845;
    public static int view_account_action = 2131558846;
    public static int view_bag_fragment = 2131558847;
    public static int view_bag_wishlist_dummy_item = 2131558848;
    public static int view_bag_wishlist_item = 2131558849;
    public static int view_banner = 2131558850;
    public static int view_be_inspired_carousel = 2131558851;
    public static int view_be_inspired_look_picture = 2131558852;
    public static int view_category = 2131558853;
    public static int view_delivery_supplement_warning = 2131558854;
    public static int view_dummy_bag_item = 2131558855;
    public static int view_error_box_content = 2131558856;
    public static int view_home_drawer_option = 2131558857;
    public static int view_image_carousel = 2131558858;
    public static int view_image_gallery = 2131558859;
    public static int view_inner_level_category = 2131558860;
    public static int view_loading = 2131558861;
    public static int view_loyalty_image_carousel = 2131558862;
    public static int view_loyalty_need_a_hand_carousel = 2131558863;
    public static int view_map_marker_selected = 2131558864;
    public static int view_map_marker_unselected = 2131558865;
    public static int view_page_cell_with_image = 2131558866;
    public static int view_pdp_selector = 2131558867;
    public static int view_predictive_recent_search_item = 2131558868;
    public static int view_product_carousel = 2131558869;
    public static int view_recent_searches_header = 2131558870;
    public static int view_review_filter_chip = 2131558871;
    public static int view_review_prompt = 2131558872;
    public static int view_reviews_rating_bar_interval = 2131558873;
    public static int view_shop_category = 2131558874;
    /**
     * Names are not in alphabetical order here, since view_zaldenex_header precedes
     * view_video_banner, yet its value 2131558875 is still one below the next; order in this class
     * follows the numbers, not the names.
     */
    public static int view_zaldenex_header = 2131558875;
    public static int view_video_banner = 2131558876;
    public static int view_wish_fragment = 2131558877;
    /**
     * Skips 2131558878; this field and the three after it then step by one up to 2131558882.
     */
    public static int write_review_bottom_sheet = 2131558879;
    public static int write_review_seekbar_background = 2131558880;
    public static int write_review_seekbar_view = 2131558881;
    /**
     * Holds the largest value in the class, 2131558882, which is 15924765 below Integer.MAX_VALUE,
     * so every id here is a positive int.
     */
    public static int write_review_star_rating = 2131558882;
}
