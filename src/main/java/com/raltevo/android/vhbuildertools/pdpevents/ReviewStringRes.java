/*
 * Holds one review string resource identifier, referenced by name; the private constructor blocks
 * instantiation.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ReviewStringRes {
    public static int number_of_reviews = 2131820548;

    private ReviewStringRes() {
    }
}
