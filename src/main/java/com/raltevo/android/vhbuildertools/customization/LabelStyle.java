/*
 * Adds label, description and placeholder strings to TextStyle2. They start null, while the
 * typeface comes from the parent constructor.
 */
package com.raltevo.android.vhbuildertools.customization;

public class LabelStyle extends TextStyle2 {
    private String label;
    private String description;
    private String placeholder;


    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

}
