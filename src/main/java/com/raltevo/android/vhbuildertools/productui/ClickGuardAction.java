/*
 * Wraps a click action behind a blocked flag. The flag is a final field read at construction, so a
 * later change in the caller's value has no effect on an existing instance; a new instance must be
 * built to unblock.
 */
package com.raltevo.android.vhbuildertools.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickGuardAction implements Function0 {
    public final boolean isBlocked;
    public final Function0 onClick;
    public final int variant;

    public ClickGuardAction(boolean isBlocked, Function0 onClick, int variant) {
        // The variant is stored but does not change the behaviour, since both switch arms run the
        // same check.
        this.variant = variant;
        this.isBlocked = isBlocked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Both variants run the action only while the flag is false.
        switch (this.variant) {
            case 0:
                if (!this.isBlocked) {
                    this.onClick.invoke();
                }
                break;
            default:
                if (!this.isBlocked) {
                    this.onClick.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
