package com.raltevo.android.vhbuildertools.snackbar;

import uk.co.ralvavio.nbrownapp.R;

/**
 * A collection of resource ids for font resources.
 */
public final class FontResources {

    /**
     * Not instantiable. The fields copy R.font ids but are not final, so they can be reassigned at
     * runtime.
     */
    private FontResources() {}

    public static int circular_bold = R.font.circular_bold;
    public static int circular_book = R.font.circular_book;
    public static int galanogrotesque_semibold = R.font.galanogrotesque_semibold;

}
