package com.raltevo.android.vhbuildertools.credit;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes the activity. A null activity is ignored.
 */
public final class FinishActivityAction implements Function0 {
    public final Activity activity;

    public FinishActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
