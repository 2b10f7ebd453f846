/*
 * Zero-argument function that passes one fixed value, chosen by an integer variant, to a stored
 * one-argument callback and then returns Unit. Depending on the variant, the value is a document
 * action, a boolean or a credit check result, and any unlisted variant passes false.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import com.raltevo.android.vhbuildertools.creditcheck.CreditCheckFailure;
import com.raltevo.android.vhbuildertools.creditcheck.CreditCheckSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {

    /**
     * Selects the argument: 0 gives ViewNextDocumentAction, 1 and 6 give true, 2 gives false, 3
     * and 4 give CreditCheckSuccess, 5 gives CreditCheckFailure, and any other value, including
     * negatives, gives false.
     */
    public final int variant;
    public final Function1 callback;

    public CallbackInvoker(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(ViewNextDocumentAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Variants 3 and 4 behave identically.
                this.callback.invoke(CreditCheckSuccess.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(CreditCheckSuccess.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(CreditCheckFailure.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
