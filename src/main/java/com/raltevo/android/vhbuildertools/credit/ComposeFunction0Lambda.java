/*
 * Replays one of four composable calls that each take two Function0 callbacks, acting as the
 * Function2 that Compose calls with a Composer and a boxed int. The case index chosen at
 * construction decides which composable runs. The two captured callbacks and the captured changed
 * mask go to every branch in the same order, so only the target differs.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.notification.NotificationPermissionScreens;
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationContent;
import com.raltevo.android.vhbuildertools.onboarding.NotificationPermissionScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunction0Lambda implements Function2 {
    /**
     * Values 0, 1 and 2 select a named branch. Every other value, negatives included, falls to the
     * default branch and reaches PermissionButtons.
     */
    public final int caseIndex;
    public final Function0 firstFunction;
    public final Function0 secondFunction;
    /**
     * Changed-flags mask captured from the original call. invoke never forwards it raw: it first
     * sets bit 0 and passes the result through updateChangedFlags, so a captured 6 reaches
     * updateChangedFlags as 7.
     */
    public final int changedFlags;

    public ComposeFunction0Lambda(Function0 firstFunction, Function0 secondFunction, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int index = caseIndex;
        // The second argument is cast and unboxed only so that a null or non-Integer fails with an
        // exception. Its value is discarded, and the flags come from the captured field instead.
        Composer composer = (Composer) value;
        ((Integer) changed).intValue();
        // caseIndex selects which composable this lambda re-invokes
        switch (index) {
            case 0:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditScreens.ActionButtons(firstFunction, secondFunction, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    NotificationPermissionScreens.PermissionPrompt(firstFunction, secondFunction, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditApplicationContent.ApplicationActions(firstFunction, secondFunction, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    NotificationPermissionScreensKt.PermissionButtons(firstFunction, secondFunction, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
