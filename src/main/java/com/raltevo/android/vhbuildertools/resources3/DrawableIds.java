/*
 * Holds integer ids for drawables as public static fields. The list is kept in name order, and its
 * values rise down the list but skip numbers, so a neighbour's id can't be found by adding an
 * offset. The fields are not final, so they are not compile-time constants: any code can reassign
 * them, and none can be used as a switch case label.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class DrawableIds {
    /**
     * This is the lowest value here, 2131230853; the highest is white_rounded_background at
     * 2131231459. Every id in FontIds and IntegerIds lies above that range, so no value in this
     * class repeats one of theirs.
     */
    public static int banner_gradient = 2131230853;
    public static int bar_rating_clip_background = 2131230854;
    public static int bar_rating_seekbar_background = 2131230855;
    public static int bar_review_rating_progress_no_thumb = 2131230856;
    public static int bar_size_rating_black_thumb = 2131230857;
    public static int bar_size_rating_progress = 2131230858;
    public static int bar_size_rating_progress_black_thumb = 2131230859;
    public static int bar_size_rating_thumb = 2131230860;
    public static int big_chip_active = 2131230861;
    public static int big_chip_background = 2131230862;
    public static int big_chip_background_selected = 2131230863;
    public static int big_chip_deactivated = 2131230864;
    public static int border_rounded_alert = 2131230865;
    public static int border_rounded_white = 2131230866;
    public static int border_white_rounded_grey200 = 2131230867;
    public static int bottom_sheet_rounded_background_grey_100 = 2131230868;
    public static int bottom_sheet_rounded_background_white = 2131230869;
    public static int bottomsheet_delivery_shape_background = 2131230870;
    public static int bottomsheet_rounded_background = 2131230871;
    public static int bottomsheet_scroll_handle = 2131230872;
    public static int btn_black_rounded = 2131230873;
    public static int btn_blue_disabled_rounded = 2131230874;
    public static int btn_blue_rounded = 2131230875;
    public static int btn_blue_rounded_selector_grey100 = 2131230876;
    public static int btn_blue_rounded_selector_grey100_error = 2131230877;
    public static int btn_blue_rounded_selector_white = 2131230878;
    /**
     * Values jump from 2131230878 on the line above to 2131230884 here, so a new entry placed
     * between them that keeps the rising order needs a value from 2131230879 to 2131230883.
     */
    public static int btn_green_rounded = 2131230884;
    public static int btn_grey100_rounded_black_border = 2131230885;
    public static int btn_grey100_rounded_red_border = 2131230886;
    public static int btn_white_rounded = 2131230891;
    public static int btn_white_rounded_black_border = 2131230892;
    public static int checkbox_blue_selector = 2131230897;
    public static int checkbox_blue_ticked = 2131230898;
    /**
     * The value skips 2131230899 after checkbox_blue_ticked, another place where neighbouring ids
     * are not consecutive.
     */
    public static int checkbox_white_border_grey300 = 2131230900;
    public static int circle_black_border = 2131230901;
    public static int circle_full_black = 2131230902;
    public static int circle_shadow = 2131230903;
    public static int circle_white = 2131230904;
    /**
     * At 2131231043 this sits 139 above circle_white (2131230904), the widest gap between
     * neighbours in the list.
     */
    public static int googlepay_button_background_shape = 2131231043;
    public static int ic_account = 2131231044;
    public static int ic_action_back = 2131231045;
    public static int ic_activated_star_black = 2131231046;
    public static int ic_add_to_wishlist = 2131231047;
    public static int ic_audio_muted = 2131231052;
    public static int ic_audio_on = 2131231053;
    public static int ic_autocomplete_arrow = 2131231054;
    public static int ic_bag = 2131231055;
    public static int ic_bag_empty = 2131231056;
    public static int ic_bag_unselect = 2131231057;
    public static int ic_balloon = 2131231058;
    public static int ic_bin = 2131231059;
    public static int ic_bin_grey = 2131231060;
    public static int ic_bin_white = 2131231061;
    public static int ic_black_chevron = 2131231063;
    /**
     * The seven ic_brand_monogram_* fields run from 2131231064 to 2131231070, one suffix each. The
     * same seven suffixes, awl through oxi, recur on the ic_main_logo_* fields at 2131231154 to
     * 2131231160.
     */
    public static int ic_brand_monogram_awl = 2131231064;
    public static int ic_brand_monogram_cgn = 2131231065;
    public static int ic_brand_monogram_dal = 2131231066;
    public static int ic_brand_monogram_fw = 2131231067;
    public static int ic_brand_monogram_ihm = 2131231068;
    public static int ic_brand_monogram_jdw = 2131231069;
    public static int ic_brand_monogram_oxi = 2131231070;
    public static int ic_calendar = 2131231071;
    public static int ic_click_collect_grey = 2131231083;
    public static int ic_click_collect_light_grey = 2131231084;
    /**
     * ic_click_collect_selector (2131231085) sorts between light_grey and shop_evri, so, as in the
     * delivery and credit groups, its place comes from its name and not from the fields it sits
     * beside by meaning.
     */
    public static int ic_click_collect_selector = 2131231085;
    public static int ic_click_collect_shop_evri = 2131231086;
    public static int ic_click_collect_white = 2131231087;
    public static int ic_clock_24dp = 2131231088;
    public static int ic_close_black = 2131231091;
    public static int ic_close_button = 2131231092;
    public static int ic_cloud_off_black = 2131231093;
    public static int ic_colour_palette_grey = 2131231094;
    public static int ic_contact_us = 2131231095;
    public static int ic_copy_code = 2131231097;
    public static int ic_credit_ambrose_pay_black = 2131231098;
    public static int ic_credit_ambrose_pay_selector = 2131231099;
    public static int ic_credit_ambrose_pay_white = 2131231100;
    /**
     * Each credit pay prefix has black, selector and white fields, and name order puts selector
     * between the other two, so for fw the values are 2131231101, 2131231102 and 2131231103.
     */
    public static int ic_credit_fw_pay_black = 2131231101;
    public static int ic_credit_fw_pay_selector = 2131231102;
    public static int ic_credit_fw_pay_white = 2131231103;
    public static int ic_credit_jdw_pay_black = 2131231104;
    public static int ic_credit_jdw_pay_selector = 2131231105;
    public static int ic_credit_jdw_pay_white = 2131231106;
    public static int ic_credit_pay_sb_black = 2131231107;
    public static int ic_credit_pay_sb_selector = 2131231108;
    public static int ic_credit_pay_sb_white = 2131231109;
    public static int ic_cross_circle_black = 2131231110;
    public static int ic_deactivated_star = 2131231111;
    public static int ic_delivery_grey = 2131231112;
    public static int ic_delivery_info = 2131231113;
    public static int ic_delivery_return = 2131231114;
    /**
     * Plain name order puts ic_delivery_selector (2131231115) between ic_delivery_return and
     * ic_delivery_supplement, rather than beside ic_delivery_grey or ic_delivery_white.
     */
    public static int ic_delivery_selector = 2131231115;
    public static int ic_delivery_supplement = 2131231116;
    public static int ic_delivery_white = 2131231117;
    public static int ic_edit_grey = 2131231118;
    public static int ic_error_image_not_found = 2131231119;
    public static int ic_fast_delivery_grey = 2131231122;
    public static int ic_feedback = 2131231123;
    public static int ic_filled_tick_green = 2131231124;
    public static int ic_filter_icon = 2131231126;
    public static int ic_five_off = 2131231127;
    public static int ic_gift = 2131231128;
    public static int ic_google_pay_btn_icon = 2131231129;
    public static int ic_google_pay_logo = 2131231130;
    public static int ic_heart_grey = 2131231131;
    public static int ic_heart_solid = 2131231132;
    public static int ic_heart_solid_filled = 2131231133;
    public static int ic_heart_white = 2131231134;
    public static int ic_home_brand = 2131231135;
    public static int ic_home_brand_unselect = 2131231136;
    public static int ic_icon_mail_blue = 2131231137;
    public static int ic_icon_trophy = 2131231138;
    public static int ic_info_circle = 2131231140;
    public static int ic_info_circle_blue = 2131231141;
    public static int ic_info_circle_blue_20 = 2131231142;
    public static int ic_launcher_background = 2131231144;
    public static int ic_launcher_foreground = 2131231145;
    public static int ic_launcher_notification = 2131231146;
    public static int ic_left_chevron = 2131231147;
    public static int ic_location_blue = 2131231148;
    public static int ic_magnifying_glass = 2131231152;
    public static int ic_main_logo = 2131231153;
    public static int ic_main_logo_awl = 2131231154;
    public static int ic_main_logo_cgn = 2131231155;
    public static int ic_main_logo_dal = 2131231156;
    public static int ic_main_logo_fw = 2131231157;
    public static int ic_main_logo_ihm = 2131231158;
    public static int ic_main_logo_jdw = 2131231159;
    public static int ic_main_logo_oxi = 2131231160;
    public static int ic_map_bubble_white_border_blue = 2131231161;
    public static int ic_map_circle_blue = 2131231162;
    public static int ic_map_larger_bubble_blue = 2131231163;
    public static int ic_minus_black = 2131231166;
    public static int ic_more_vert = 2131231167;
    public static int ic_payment_cvv = 2131231173;
    public static int ic_payment_google_mark = 2131231174;
    public static int ic_payment_maestro_light = 2131231175;
    public static int ic_payment_mastercard_dark = 2131231176;
    public static int ic_payment_mastercard_light = 2131231177;
    /**
     * The card fields go dark, light, selector in name order, so each selector id is one above its
     * light id: 2131231178 for mastercard and 2131231182 for visa. ic_payment_maestro_light has no
     * dark or selector sibling here.
     */
    public static int ic_payment_mastercard_selector = 2131231178;
    public static int ic_payment_pay_with_gpay = 2131231179;
    public static int ic_payment_visa_dark = 2131231180;
    public static int ic_payment_visa_light = 2131231181;
    public static int ic_payment_visa_selector = 2131231182;
    public static int ic_phone_blue = 2131231183;
    public static int ic_plus_black = 2131231184;
    public static int ic_plus_circle_black = 2131231185;
    public static int ic_plus_circle_blue = 2131231186;
    public static int ic_present = 2131231187;
    public static int ic_promote_click_and_collect = 2131231188;
    public static int ic_promote_delivery = 2131231189;
    public static int ic_quantity_grey = 2131231190;
    public static int ic_question_mark_circle = 2131231191;
    public static int ic_returns_grey = 2131231194;
    public static int ic_search = 2131231195;
    /**
     * ic_search_unselect is two above ic_search (2131231197 against 2131231195), just as
     * ic_bag_unselect is two above ic_bag with ic_bag_empty between. The ic_shop, ic_home_brand
     * and ic_wishlist pairs differ by one.
     */
    public static int ic_search_unselect = 2131231197;
    public static int ic_share = 2131231198;
    public static int ic_shop = 2131231199;
    public static int ic_shop_unselect = 2131231200;
    public static int ic_signal_cellular_connected_no_internet = 2131231201;
    public static int ic_single_star_background = 2131231202;
    public static int ic_single_star_filled = 2131231203;
    public static int ic_size_grey = 2131231204;
    public static int ic_sort_arrows = 2131231207;
    public static int ic_tag = 2131231208;
    public static int ic_tficon = 2131231216;
    public static int ic_thumb_up = 2131231217;
    public static int ic_tick = 2131231218;
    public static int ic_tick_circle = 2131231219;
    public static int ic_tick_green = 2131231220;
    public static int ic_ticked_list = 2131231221;
    public static int ic_timer = 2131231222;
    public static int ic_unlimited_credit_placeholder = 2131231226;
    public static int ic_unlimited_savings = 2131231227;
    public static int ic_unlimited_sub = 2131231228;
    public static int ic_unlimited_sub_placeholder = 2131231229;
    public static int ic_upgrade = 2131231230;
    public static int ic_user_details = 2131231231;
    public static int ic_voice = 2131231236;
    public static int ic_wishlist = 2131231238;
    public static int ic_wishlist_unselect = 2131231239;
    public static int ic_wrench = 2131231240;
    /**
     * This sorts after ic_wrench rather than beside ic_minus_black, since "ic_" comes before "ico"
     * in character order.
     */
    public static int icon_minus_circle_black = 2131231243;
    public static int info_box_background_alert = 2131231246;
    public static int info_box_background_blue = 2131231247;
    public static int info_box_background_green = 2131231248;
    public static int info_box_background_warning = 2131231249;
    public static int info_white = 2131231250;
    /**
     * main_logo (2131231263) is a separate field from ic_main_logo (2131231153) and its suffixed
     * variants; the two names sort far apart.
     */
    public static int main_logo = 2131231263;
    public static int make_payment_background_selected = 2131231264;
    public static int make_payment_background_selector = 2131231265;
    public static int make_payment_background_unselected = 2131231266;
    /**
     * The five navbar_*_selector fields are consecutive, 2131231368 to 2131231372. Each middle
     * word (bag, home, search, shop, wishlist) begins an ic_* field that has an _unselect partner.
     */
    public static int navbar_bag_selector = 2131231368;
    public static int navbar_home_selector = 2131231369;
    public static int navbar_search_selector = 2131231370;
    public static int navbar_shop_selector = 2131231371;
    public static int navbar_wishlist_selector = 2131231372;
    public static int nominated_day_background = 2131231374;
    public static int nominated_day_background_selector = 2131231375;
    public static int nominated_day_background_unselected = 2131231376;
    public static int nominated_day_selected = 2131231377;
    /**
     * onboarding_1 to onboarding_4 are consecutive, 2131231391 to 2131231394, so onboarding_1 + 3
     * equals onboarding_4 for now; since the fields can be reassigned, such arithmetic holds only
     * while none of them changes.
     */
    public static int onboarding_1 = 2131231391;
    public static int onboarding_2 = 2131231392;
    public static int onboarding_3 = 2131231393;
    public static int onboarding_4 = 2131231394;
    public static int pause_button = 2131231397;
    public static int pdp_background = 2131231398;
    public static int pdp_selector_btn_background = 2131231399;
    public static int play_button = 2131231400;
    public static int preview = 2131231402;
    public static int red_error_rounded_background = 2131231405;
    public static int round_button_selector = 2131231417;
    public static int round_button_selector_error = 2131231418;
    public static int round_selection_button = 2131231419;
    public static int round_selection_button_error = 2131231420;
    public static int round_selection_button_unselected = 2131231421;
    public static int rounded_rect_grey = 2131231423;
    public static int rounded_rect_r4_blue = 2131231424;
    public static int rounded_rect_r4_blue_selector = 2131231425;
    public static int rounded_rect_r4_grey200 = 2131231426;
    public static int rounded_rect_shadow = 2131231427;
    public static int rounded_rect_white = 2131231428;
    public static int rounded_with_grey_border = 2131231429;
    public static int seekbar_background = 2131231430;
    public static int seekbar_progress = 2131231431;
    public static int seekbar_progress_fill = 2131231432;
    public static int selector_btn_background = 2131231433;
    public static int semi_trans_overlay = 2131231434;
    public static int shop_category_gradient = 2131231435;
    public static int splash_inset = 2131231436;
    public static int splash_screen_background = 2131231437;
    public static int star_rating_black_clip_background = 2131231438;
    public static int star_rating_black_clip_background_with_spacing = 2131231439;
    public static int star_rating_black_filled = 2131231440;
    public static int star_rating_black_filled_with_spacing = 2131231441;
    public static int star_rating_black_outline_with_spacing = 2131231442;
    public static int star_rating_circle = 2131231443;
    public static int star_rating_clip_background = 2131231444;
    /**
     * Values jump from 2131231444 to 2131231447 here, skipping 2131231445 and 2131231446.
     */
    public static int star_rating_gold_filled = 2131231447;
    public static int star_rating_grey_filled = 2131231448;
    public static int star_rating_grey_filled_with_spacing = 2131231449;
    /**
     * The start_rating_* names sort after every star_rating_* name because '_' comes before 't' in
     * character order. That is why these two sit last in the star group, with the highest values,
     * 2131231450 and 2131231451.
     */
    public static int start_rating_black_outline = 2131231450;
    public static int start_rating_outline = 2131231451;
    public static int triangle_white = 2131231455;
    public static int unlimited_delivery_banner_background = 2131231456;
    public static int white_background_black_border = 2131231458;
    public static int white_rounded_background = 2131231459;

    /**
     * The private constructor blocks instances, so the fields are reached only as
     * DrawableIds.name.
     */
    private DrawableIds() {
    }
}
