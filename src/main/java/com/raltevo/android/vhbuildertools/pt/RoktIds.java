/*
 * Named int view identifiers, one public static field per view, covering offer containers and
 * content, buttons, footers, end messages, progress bars, toolbar parts and parent layouts. Values
 * rise in declaration order but with gaps, so no identifier can be derived from another by
 * arithmetic; always use the field.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktIds {

    public static int after_offer = 2131361871;

    public static int close = 2131362192;

    public static int confirmation_message = 2131362218;

    public static int creative_layout = 2131362236;

    public static int disclaimer = 2131362283;

    public static int dotsProgressBar = 2131362292;

    /**
     * Three end-message entries: its container, title and body.
     */
    public static int end_message_body = 2131362316;

    public static int end_message_container = 2131362317;

    public static int end_message_title = 2131362318;

    public static int footerView = 2131362418;

    public static int footerViewContainer = 2131362419;

    public static int footer_vertical_separator = 2131362420;

    public static int imgCloseButtonBackground = 2131362477;

    public static int lightBoxParent = 2131362703;

    public static int lowerProgressBar = 2131362755;

    /**
     * Navigate, negative and positive button entries, with a separator beside the navigate button.
     */
    public static int navigate_button = 2131362865;

    public static int navigate_button_vertical_separator = 2131362866;

    public static int negative_button = 2131362880;

    public static int offerContainer = 2131362905;

    public static int offer_button_layout = 2131362906;

    public static int offer_content = 2131362907;

    public static int offer_image = 2131362908;

    public static int offer_title = 2131362909;

    public static int offers_container = 2131362910;

    public static int parentLayout = 2131362931;

    public static int partner_privacy_policy = 2131362936;

    public static int placementTitle = 2131362964;

    public static int positive_button = 2131362982;

    public static int pre_offer = 2131362986;

    public static int rokt_privacy_policy = 2131363056;

    public static int titleImageBarrier = 2131363279;

    public static int title_separator = 2131363281;

    /**
     * Toolbar group: the toolbar itself, its close-button container, its outer container and its
     * title.
     */
    public static int toolbar = 2131363284;

    public static int toolbarCloseButtonContainer = 2131363286;

    public static int toolbarContainer = 2131363287;

    public static int toolbarTitle = 2131363288;

    public static int widgetParent = 2131363688;

    /**
     * Private constructor prevents instances of this holder.
     */
    private RoktIds() {
    }
}
