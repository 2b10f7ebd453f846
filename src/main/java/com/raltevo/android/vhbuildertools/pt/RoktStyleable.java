/*
 * OfferButtonLayoutView holds two attribute ids; the index fields 0 and 1 pick
 * addHorizontalMargins and additionalHorizontalMargin from it.
 */
package com.raltevo.android.vhbuildertools.pt;

public final class RoktStyleable {

    public static int OfferButtonLayoutView_addHorizontalMargins = 0;

    public static int OfferButtonLayoutView_additionalHorizontalMargin = 1;

    public static int[] OfferButtonLayoutView = {2130772013, 2130772014};

    private RoktStyleable() {
    }
}
