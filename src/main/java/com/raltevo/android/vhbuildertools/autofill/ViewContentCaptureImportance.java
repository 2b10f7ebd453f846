/*
 * Sets a view's content capture importance, passing the condition flag unchanged to
 * View.setImportantForContentCapture.
 */
package com.raltevo.android.vhbuildertools.autofill;

import android.view.View;

public class ViewContentCaptureImportance {
    private ViewContentCaptureImportance() {
    }

    public static void setImportantForContentCapture(View view, int condition) {
        view.setImportantForContentCapture(condition);
    }
}
