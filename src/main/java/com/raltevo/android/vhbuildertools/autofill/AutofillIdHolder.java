/*
 * Wraps one platform AutofillId in a holder whose field cannot be reassigned; the static factory
 * is the only way to build one, and it passes its argument straight to the private constructor.
 */
package com.raltevo.android.vhbuildertools.autofill;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;

public class AutofillIdHolder {
    public final AutofillId autofillId;

    private AutofillIdHolder(@NonNull AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    public static AutofillIdHolder fromAutofillId(AutofillId autofillId) {
        return new AutofillIdHolder(autofillId);
    }
}
