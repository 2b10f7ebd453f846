/*
 * Holds int ids for Android string resources, meant for calls that take a string resource id, such
 * as getString or AlertDialog.Builder.setTitle. The fields are public static but not final, so any
 * code can reassign them. Reads see the current value at run time, and because they are not
 * compile-time constants they cannot serve as switch case labels. The private constructor stops
 * instances from being made, so the fields are only used statically.
 */
package com.raltevo.android.vhbuildertools.feedback;

public final class StringRes {

    /**
     * The abc_ ids run from here through abc_toolbar_collapse_description; each is a plain int, so
     * passing one where a literal string is expected will not compile.
     */
    public static int abc_action_bar_home_description = 2131951623;

    public static int abc_action_bar_up_description = 2131951624;

    public static int abc_action_menu_overflow_description = 2131951625;

    public static int abc_action_mode_done = 2131951626;

    public static int abc_activity_chooser_view_see_all = 2131951627;

    public static int abc_activitychooserview_choose_application = 2131951628;

    public static int abc_capital_off = 2131951629;

    public static int abc_capital_on = 2131951630;

    public static int abc_menu_alt_shortcut_label = 2131951631;

    public static int abc_menu_ctrl_shortcut_label = 2131951632;

    public static int abc_menu_delete_shortcut_label = 2131951633;

    public static int abc_menu_enter_shortcut_label = 2131951634;

    public static int abc_menu_function_shortcut_label = 2131951635;

    public static int abc_menu_meta_shortcut_label = 2131951636;

    public static int abc_menu_shift_shortcut_label = 2131951637;

    public static int abc_menu_space_shortcut_label = 2131951638;

    public static int abc_menu_sym_shortcut_label = 2131951639;

    public static int abc_prepend_shortcut_label = 2131951640;

    public static int abc_search_hint = 2131951641;

    public static int abc_searchview_description_clear = 2131951642;

    public static int abc_searchview_description_query = 2131951643;

    public static int abc_searchview_description_search = 2131951644;

    public static int abc_searchview_description_submit = 2131951645;

    public static int abc_searchview_description_voice = 2131951646;

    public static int abc_shareactionprovider_share_with = 2131951647;

    public static int abc_shareactionprovider_share_with_application = 2131951648;

    public static int abc_toolbar_collapse_description = 2131951649;

    /**
     * The alert_ ids cover default titles and messages for the app rating and form prompts; a
     * caller changing one should keep the title and message pairs matching.
     */
    public static int alert_app_rating_default_message = 2131951719;

    public static int alert_app_rating_default_title = 2131951720;

    public static int alert_form_default_message = 2131951721;

    public static int alert_form_default_title = 2131951722;

    public static int androidx_startup = 2131951731;

    public static int app_name = 2131951739;

    public static int back = 2131951757;

    public static int cancel = 2131951790;

    public static int channel_desc = 2131951816;

    public static int channel_name = 2131951817;

    public static int close = 2131951836;

    public static int common_google_play_services_unknown_issue = 2131951879;

    public static int delete = 2131951958;

    public static int delete_capture_media_title = 2131951960;

    public static int feedback_invitation = 2131952148;

    public static int got_it = 2131952190;

    public static int image_alt_text = 2131952203;

    public static int zalbetia_app_name = 2131952350;

    public static int medallida_app_name = 2131952351;

    public static int permission_deny_body = 2131952655;

    public static int permission_deny_title = 2131952656;

    public static int power_by_image_alt_text = 2131952686;

    public static int powered_by_logo = 2131952687;

    public static int progress_dialog_body = 2131952709;

    public static int progress_dialog_title = 2131952710;

    public static int provide_feedback = 2131952719;

    public static int record_limitation_body = 2131952738;

    public static int record_limitation_title = 2131952739;

    public static int replace = 2131952743;

    public static int replace_capture_media_body = 2131952744;

    public static int replace_capture_media_title = 2131952745;

    public static int sdk_min_version = 2131952831;

    public static int sdk_target_version = 2131952832;

    public static int search_menu_title = 2131952838;

    public static int status_bar_notification_info_overflow = 2131952917;

    public static int thank_you_prompt_subtitle_mock_text = 2131952942;

    public static int thank_you_prompt_title = 2131952943;

    public static int upload_cancel = 2131952987;

    public static int upload_media_file = 2131952988;

    public static int wifi_warning_capture_media_body = 2131953016;

    public static int wifi_warning_capture_media_title = 2131953017;

    /**
     * Private and empty, so the class can never be instantiated, even from a subclass, since the
     * class is final.
     */
    private StringRes() {
    }
}
