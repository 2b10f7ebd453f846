/*
 * Reads a view's autofill id through a static helper that forwards to View.getAutofillId.
 */
package com.raltevo.android.vhbuildertools.autofill;

import android.view.View;
import android.view.autofill.AutofillId;

public class ViewAutofillIdHelper {
    private ViewAutofillIdHelper() {
    }

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
