/*
 * Wraps a stored no-argument callback as a Function0 so it can be handed on wherever a Function0
 * is expected, with classId choosing among cases 0 to 15. Every case ends by returning
 * Unit.INSTANCE. The cases differ only in whether they guard against a null callback. Any classId
 * outside 0 to 15 falls to the default case, which returns without calling anything.
 */
package com.raltevo.android.vhbuildertools.credit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

public final class CallbackRunner implements Function0 {
    /**
     * Selects the case in invoke; values 0 to 15 run the callback, while anything else, negatives
     * included, does nothing.
     */
    public final int classId;
    /**
     * May be null only when classId is 3, 4 or 7; every other numbered case calls invoke on it
     * directly and would throw NullPointerException on null.
     */
    public final Function0 callback;

    public CallbackRunner(int classId, Function0 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 4 and 7 copy the field to a local and check it, so a null callback is
                // skipped rather than thrown on.
                Function0 nullableCallback = this.callback;
                if (nullableCallback != null) {
                    nullableCallback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                Function0 nullableCallback2 = this.callback;
                if (nullableCallback2 != null) {
                    nullableCallback2.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 nullableCallback3 = this.callback;
                if (nullableCallback3 != null) {
                    nullableCallback3.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                MainActivity.IntentFactory companion = MainActivity.IntentFactory;
                this.callback.invoke();
                return Unit.INSTANCE;
            // For example, classId 16 or -1 lands here and the callback is never run.
            default:
                return Unit.INSTANCE;
        }
    }
}
