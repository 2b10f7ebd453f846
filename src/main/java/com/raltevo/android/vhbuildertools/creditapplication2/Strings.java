/*
 * Collects string resource IDs for the credit application screens as public static int fields, one
 * per text, with a private constructor so no instance is made. The fields are not final, so they
 * are not compile-time constants. Each use reads the field when it runs, and an assignment
 * anywhere would change the ID every later reader sees.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

public final class Strings {
    public static int a_couple_questions_before_you_apply = 2131951620;

    public static int address_error_house_or_flat = 2131951696;

    public static int address_error_street = 2131951699;

    public static int address_error_town_or_city = 2131951700;

    public static int address_line_2 = 2131951707;

    public static int agreement = 2131951718;

    public static int an_explanation_of_a_credit_account = 2131951729;

    public static int application_denied_body_1 = 2131951743;

    public static int application_denied_body_2 = 2131951744;

    public static int application_denied_body_3 = 2131951745;

    public static int application_denied_body_4 = 2131951746;

    public static int application_denied_title = 2131951747;

    public static int application_step_x_of_3 = 2131951748;

    public static int apply = 2131951749;

    public static int apply_for_credit_account = 2131951750;

    public static int apr_variable = 2131951753;

    public static int cancel_application = 2131951791;

    public static int change = 2131951807;

    public static int confirmation_message = 2131951896;

    public static int congratulations = 2131951902;

    public static int continue_application = 2131951905;

    public static int continue_string = 2131951908;

    public static int credit_application_credit_assumed_pass_info_message = 2131951917;

    public static int credit_application_step_2_radio_button_1_desc = 2131951918;

    public static int credit_application_step_2_radio_button_1_title = 2131951919;

    public static int credit_application_step_2_radio_button_2_desc = 2131951920;

    public static int credit_application_step_2_radio_button_2_title = 2131951921;

    public static int credit_application_title = 2131951922;

    public static int credit_checks_and_your_information = 2131951923;

    public static int credit_error_title = 2131951924;

    public static int credit_limit_increase_desc = 2131951926;

    public static int credit_step_1_change_address_error_enter_manually = 2131951927;

    public static int credit_step_1_change_address_error_enter_manually_desc = 2131951928;

    public static int credit_step_1_change_address_error_try_again_desc = 2131951929;

    public static int credit_step_1_error_try_again = 2131951930;

    public static int credit_step_1_error_try_again_desc = 2131951931;

    public static int credit_step_1_info_desc = 2131951932;

    public static int credit_step_2_error_desc = 2131951933;

    public static int credit_terms_and_conditions = 2131951934;

    public static int date_error_70_years = 2131951941;

    public static int date_error_future = 2131951942;

    public static int date_of_birth = 2131951943;

    public static int date_of_birth_content = 2131951944;

    public static int date_of_birth_helpline_number = 2131951945;

    public static int date_of_birth_phone_content_description = 2131951946;

    public static int date_of_birth_title = 2131951947;

    public static int dismiss = 2131952029;

    public static int download_pdf = 2131952033;

    public static int enter_full_name = 2131952046;

    public static int error_loading_your_documents_retry_later = 2131952063;

    public static int error_loading_your_documents_retry_now = 2131952064;

    public static int exit_confirmation_content = 2131952076;

    public static int exit_confirmation_title = 2131952077;

    public static int file_downloaded = 2131952150;

    public static int flat_number = 2131952156;

    public static int full_name = 2131952164;

    public static int generic_error_message = 2131952171;

    public static int home_address = 2131952195;

    public static int house_name = 2131952197;

    public static int house_number = 2131952198;

    public static int how_we_make_credit_decisions = 2131952200;

    public static int less_than_two_years_desc = 2131952225;

    public static int loading_documents = 2131952227;

    public static int login_dialog_confirm_btn = 2131952232;

    public static int login_dialog_content = 2131952233;

    public static int login_dialog_title = 2131952234;

    public static int manual_address_error_postcode = 2131952322;

    public static int missing_date_of_birth = 2131952363;

    public static int network_connection_message = 2131952460;

    public static int new_address = 2131952461;

    public static int next_document_button_text = 2131952476;

    public static int not_your_date_of_birth = 2131952503;

    public static int paperless = 2131952541;

    public static int pcci = 2131952640;

    public static int personalised_docs_desc = 2131952658;

    public static int postcode = 2131952681;

    public static int previous_address = 2131952689;

    public static int previous_document = 2131952690;

    public static int problem_with_address_message = 2131952699;

    public static int processing_application = 2131952701;

    public static int read_more = 2131952733;

    public static int setting_up_account = 2131952855;

    public static int start_typing_your_address = 2131952912;

    public static int street = 2131952919;

    public static int town_or_city = 2131952963;

    public static int try_again = 2131952964;

    public static int unchecked_error_message = 2131952965;

    public static int use_alternative_payment_method = 2131952990;

    public static int use_this_address = 2131952992;

    public static int view_file = 2131953005;

    public static int what_would_you_like_to_do = 2131953013;

    public static int when_did_you_move_in_to_this_address = 2131953014;

    public static int your_APR_will_be = 2131953039;

    public static int your_agreement = 2131953040;

    public static int your_credit_limit_will_be = 2131953042;

    public static int your_temp_credit_limit = 2131953045;

    private Strings() {
    }
}
