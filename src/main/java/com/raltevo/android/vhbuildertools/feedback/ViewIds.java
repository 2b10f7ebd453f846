/*
 * Holds named int identifiers as static fields in one final class that cannot be instantiated.
 * Every field has a distinct value. Declaration order follows ascending value for all fields
 * except the last one. Outside one prefixed block, that order matches plain character-code
 * ordering of the names. The fields are static but not final, so each read fetches the field at
 * run time and none of them can serve as a constant in a switch case label.
 */
package com.raltevo.android.vhbuildertools.feedback;

public final class ViewIds {
    public static int accessibility_action_clickable_span = 2131361808;
    /**
     * The custom action fields fill 2131361809 to 2131361840 without gaps, but they are numbered
     * in text order rather than numeric order: _1 is 2131361810, _10 through _19 take 2131361811
     * to 2131361820, and only then does _2 get 2131361821.
     */
    public static int accessibility_custom_action_0 = 2131361809;
    public static int accessibility_custom_action_1 = 2131361810;
    public static int accessibility_custom_action_10 = 2131361811;
    public static int accessibility_custom_action_11 = 2131361812;
    public static int accessibility_custom_action_12 = 2131361813;
    public static int accessibility_custom_action_13 = 2131361814;
    public static int accessibility_custom_action_14 = 2131361815;
    public static int accessibility_custom_action_15 = 2131361816;
    public static int accessibility_custom_action_16 = 2131361817;
    public static int accessibility_custom_action_17 = 2131361818;
    public static int accessibility_custom_action_18 = 2131361819;
    public static int accessibility_custom_action_19 = 2131361820;
    public static int accessibility_custom_action_2 = 2131361821;
    public static int accessibility_custom_action_20 = 2131361822;
    public static int accessibility_custom_action_21 = 2131361823;
    public static int accessibility_custom_action_22 = 2131361824;
    public static int accessibility_custom_action_23 = 2131361825;
    public static int accessibility_custom_action_24 = 2131361826;
    public static int accessibility_custom_action_25 = 2131361827;
    public static int accessibility_custom_action_26 = 2131361828;
    public static int accessibility_custom_action_27 = 2131361829;
    public static int accessibility_custom_action_28 = 2131361830;
    public static int accessibility_custom_action_29 = 2131361831;
    public static int accessibility_custom_action_3 = 2131361832;
    public static int accessibility_custom_action_30 = 2131361833;
    public static int accessibility_custom_action_31 = 2131361834;
    public static int accessibility_custom_action_4 = 2131361835;
    public static int accessibility_custom_action_5 = 2131361836;
    public static int accessibility_custom_action_6 = 2131361837;
    public static int accessibility_custom_action_7 = 2131361838;
    public static int accessibility_custom_action_8 = 2131361839;
    public static int accessibility_custom_action_9 = 2131361840;
    /**
     * Values leave gaps between groups: _9 ends at 2131361840 and action_bar starts at 2131361847,
     * so the six numbers in between have no field here.
     */
    public static int action_bar = 2131361847;
    public static int action_bar_activity_content = 2131361848;
    public static int action_bar_container = 2131361849;
    public static int action_bar_root = 2131361850;
    public static int action_bar_spinner = 2131361851;
    public static int action_bar_subtitle = 2131361852;
    public static int action_bar_title = 2131361853;
    /**
     * action_bar_title is 2131361853, so 2131361854 is skipped before this field.
     */
    public static int action_container = 2131361855;
    public static int action_context_bar = 2131361856;
    public static int action_divider = 2131361857;
    public static int action_image = 2131361858;
    public static int action_menu_divider = 2131361859;
    public static int action_menu_presenter = 2131361860;
    public static int action_mode_bar = 2131361861;
    public static int action_mode_bar_stub = 2131361862;
    public static int action_mode_close_button = 2131361863;
    public static int action_text = 2131361864;
    /**
     * actions follows action_text because the underscore character sorts before lowercase letters,
     * and its value 2131361865 comes right after 2131361864.
     */
    public static int actions = 2131361865;
    public static int activity_chooser_view_content = 2131361866;
    public static int add = 2131361867;
    public static int alertTitle = 2131361872;
    public static int async = 2131361897;
    public static int blocking = 2131361934;
    /**
     * The widest gap in this stretch: blocking is 2131361934 and buttonPanel is 2131362066, 132
     * apart.
     */
    public static int buttonPanel = 2131362066;
    public static int checkbox = 2131362102;
    public static int checked = 2131362103;
    public static int chronometer = 2131362109;
    public static int content = 2131362226;
    public static int contentPanel = 2131362227;
    public static int custom = 2131362238;
    public static int customPanel = 2131362239;
    public static int decor_content_parent = 2131362251;
    public static int default_activity_button = 2131362252;
    public static int dialog_button = 2131362276;
    public static int edit_query = 2131362307;
    public static int expand_activities_button = 2131362383;
    public static int expanded_menu = 2131362384;
    public static int forever = 2131362421;
    public static int fragment_container_view_tag = 2131362423;
    public static int group_divider = 2131362439;
    public static int home = 2131362454;
    public static int icon = 2131362465;
    public static int icon_group = 2131362466;
    public static int image = 2131362471;
    /**
     * info at 2131362543 sits 72 above image at 2131362471.
     */
    public static int info = 2131362543;
    /**
     * The three invitation fields take the consecutive values 2131362553 to 2131362555.
     */
    public static int invitation_negative = 2131362553;
    public static int invitation_neutral = 2131362554;
    public static int invitation_positive = 2131362555;
    public static int italic = 2131362559;
    public static int line1 = 2131362704;
    public static int line3 = 2131362705;
    /**
     * listMode comes before list_item because an uppercase M sorts before the underscore, and
     * their values 2131362708 and 2131362709 follow that order.
     */
    public static int listMode = 2131362708;
    public static int list_item = 2131362709;
    /**
     * The prefixed block from here through 2131362814 holds nineteen consecutive values starting
     * at 2131362796. It is placed by value rather than by name, which is why it sits between
     * list_item and message.
     */
    public static int zalbetia_banner_base_view = 2131362796;
    public static int zalbetia_banner_message_text_view = 2131362797;
    public static int zalbetia_banner_root_view = 2131362798;
    public static int zalbetia_banner_title_text_view = 2131362799;
    public static int zalbetia_delimiter = 2131362800;
    public static int zalbetia_form_layout = 2131362801;
    public static int zalbetia_form_webview_layout = 2131362802;
    public static int zalbetia_logo_image = 2131362803;
    public static int zalbetia_modal_close_button = 2131362804;
    public static int zalbetia_modal_root_view = 2131362805;
    public static int zalbetia_negative_view = 2131362806;
    public static int zalbetia_positive_view = 2131362807;
    public static int zalbetia_progress_bar = 2131362808;
    public static int zalbetia_shadow_view = 2131362809;
    public static int zalbetia_thank_you_prompt_root_view = 2131362810;
    public static int zalbetia_thank_you_prompt_view = 2131362811;
    public static int zalbetia_title_text_view = 2131362812;
    public static int zalbetia_toolbar = 2131362813;
    public static int zalbetia_typ_form_title = 2131362814;
    /**
     * message resumes the name-ordered run at 2131362817, leaving 2131362815 and 2131362816
     * without a field here.
     */
    public static int message = 2131362817;
    public static int multiply = 2131362859;
    public static int none = 2131362892;
    public static int normal = 2131362893;
    public static int notification_background = 2131362895;
    public static int notification_main_column = 2131362900;
    public static int notification_main_column_container = 2131362901;
    public static int off = 2131362904;
    public static int on = 2131362911;
    public static int parentPanel = 2131362932;
    public static int powerBy_logo = 2131362984;
    public static int poweredby_container = 2131362985;
    public static int progress_circular = 2131362996;
    public static int progress_horizontal = 2131362997;
    public static int radio = 2131363008;
    public static int right_icon = 2131363043;
    public static int right_side = 2131363044;
    public static int screen = 2131363103;
    public static int scrollIndicatorDown = 2131363105;
    public static int scrollIndicatorUp = 2131363106;
    public static int scrollView = 2131363107;
    public static int search_badge = 2131363113;
    public static int search_bar = 2131363114;
    public static int search_button = 2131363116;
    public static int search_close_btn = 2131363117;
    public static int search_edit_frame = 2131363119;
    public static int search_go_btn = 2131363120;
    public static int search_mag_icon = 2131363121;
    public static int search_plate = 2131363122;
    public static int search_src_text = 2131363123;
    /**
     * search_voice_btn at 2131363137 sits 14 above search_src_text at 2131363123.
     */
    public static int search_voice_btn = 2131363137;
    public static int select_dialog_listview = 2131363142;
    public static int shortcut = 2131363162;
    public static int spacer = 2131363184;
    public static int special_effects_controller_view_tag = 2131363185;
    public static int split_action_bar = 2131363190;
    public static int src_atop = 2131363195;
    public static int src_in = 2131363196;
    public static int src_over = 2131363197;
    public static int submenuarrow = 2131363213;
    public static int submit_area = 2131363215;
    public static int tabMode = 2131363221;
    /**
     * The thirteen tag_ fields take the consecutive values 2131363225 to 2131363237.
     */
    public static int tag_accessibility_actions = 2131363225;
    public static int tag_accessibility_clickable_spans = 2131363226;
    public static int tag_accessibility_heading = 2131363227;
    public static int tag_accessibility_pane_title = 2131363228;
    public static int tag_on_apply_window_listener = 2131363229;
    public static int tag_on_receive_content_listener = 2131363230;
    public static int tag_on_receive_content_mime_types = 2131363231;
    public static int tag_screen_reader_focusable = 2131363232;
    public static int tag_state_description = 2131363233;
    public static int tag_transition_group = 2131363234;
    public static int tag_unhandled_key_event_manager = 2131363235;
    public static int tag_unhandled_key_listeners = 2131363236;
    public static int tag_window_insets_animation_callback = 2131363237;
    public static int text = 2131363243;
    public static int text2 = 2131363244;
    /**
     * textSpacerNoButtons comes before text_container because uppercase letters sort before the
     * underscore, and their values 2131363246 and 2131363253 keep that order.
     */
    public static int textSpacerNoButtons = 2131363246;
    public static int textSpacerNoTitle = 2131363247;
    public static int text_container = 2131363253;
    public static int thank_you_button = 2131363269;
    public static int thank_you_power_by = 2131363270;
    public static int thank_you_subtitle = 2131363271;
    public static int thank_you_title = 2131363272;
    public static int time = 2131363276;
    public static int title = 2131363277;
    public static int titleDividerNoCustom = 2131363278;
    public static int title_template = 2131363282;
    public static int topPanel = 2131363290;
    /**
     * A wide gap comes before this field: topPanel is 2131363290 and unchecked is 2131363632, 342
     * apart.
     */
    public static int unchecked = 2131363632;
    public static int uniform = 2131363633;
    public static int up = 2131363636;
    /**
     * The next field is 2131363669, so 2131363668 has no field here.
     */
    public static int view_tree_lifecycle_owner = 2131363667;
    public static int view_tree_saved_state_registry_owner = 2131363669;
    public static int view_tree_view_model_store_owner = 2131363670;
    public static int visible_removing_fragment_view_tag = 2131363674;
    public static int wrap_content = 2131363695;
    /**
     * The only field out of value order: at 2131361797 it is lower than every other value in the
     * class, yet it is declared last. Its uppercase first letter would put it first in
     * character-code name order, which matches its lowest value.
     */
    public static int GifImageView = 2131361797;

    /**
     * Private and empty, so no instance can be created from outside. Together with the final class
     * modifier, this leaves the static fields as the only way in.
     */
    private ViewIds() {
    }
}
