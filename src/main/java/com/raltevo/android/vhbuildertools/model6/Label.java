/*
 * Mutable holder of a title and a detail string, both public and null after the no-argument
 * constructor.
 */
package com.raltevo.android.vhbuildertools.model6;

public class Label {
    public String detail;
    public String title;

    public Label() {
    }

    public Label(final String s, final String title, final String detail, final String s2) {
        this.title = title;
        this.detail = detail;
    }
}
