/*
 * Static int identifiers named for the size guide's strings. ErrorMessageLambda resolves
 * there_is_problem through stringResource, and the private constructor blocks instances.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

public final class SizeGuideStrings {
    public static int get_a_size_recommendation = 2131952172;
    public static int no_size_guides_try_zaldenex = 2131952490;
    public static int size_guides_error = 2131952881;
    public static int size_guides_for_reference_only = 2131952882;
    public static int there_is_problem = 2131952950;
    public static int try_again = 2131952964;
    public static int your_zaldenex_size_is = 2131953046;

    private SizeGuideStrings() {
    }
}
