/*
 * Copies ten string resource ids from the app's R class into static int fields when the class
 * loads, so callers read them without needing an instance.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import uk.co.ralvavio.nbrownapp.R;

/**
 * A collection of resource ids for string resources.
 */
public final class StringResourceIds {

    /**
     * Private so no instance is created; only the static fields are used.
     */
    private StringResourceIds() {}

    public static int account_is_now_open = R.string.account_is_now_open;
    public static int apr = R.string.apr;
    public static int close_button_description = R.string.close_button_description;
    public static int congratulations = R.string.congratulations;
    public static int continue_checkout = R.string.continue_checkout;
    public static int credit_limit = R.string.credit_limit;
    public static int go_to_my_account = R.string.go_to_my_account;
    public static int size_guide = R.string.size_guide;
    public static int size_guides = R.string.size_guides;
    public static int start_shopping = R.string.start_shopping;
}
