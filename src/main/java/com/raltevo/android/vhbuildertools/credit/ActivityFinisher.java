/*
 * Adapts an Activity into a no-argument Kotlin function, with the classId chosen at construction
 * selecting the action on each invoke. Id 0 delegates to FinishActivityAction. Id 1 configures the
 * activity's window through BindingAdaptersKt. Ids 2 to 5 finish the activity. Id 6 and any other
 * id set a result and then finish.
 */
package com.raltevo.android.vhbuildertools.credit;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.bindings.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinisher implements Function0 {
    public final int classId;
    public final Activity activity;

    public ActivityFinisher(Activity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Returns whatever FinishActivityAction returns rather than Unit directly.
                return new FinishActivityAction(this.activity).invoke();
            case 1:
                Activity activity2 = this.activity;
                // A null activity skips the step and Unit is still returned, so a caller holding a
                // null activity gets a no-op rather than an error.
                if (activity2 != null) {
                    BindingAdaptersKt.configureWindow(activity2);
                }
                return Unit.INSTANCE;
            case 2:
                Activity activity3 = this.activity;
                if (activity3 != null) {
                    activity3.finish();
                }
                return Unit.INSTANCE;
            case 3:
                Activity activity4 = this.activity;
                if (activity4 != null) {
                    activity4.finish();
                }
                return Unit.INSTANCE;
            case 4:
                Activity activity5 = this.activity;
                if (activity5 != null) {
                    activity5.finish();
                }
                return Unit.INSTANCE;
            case 5:
                this.activity.finish();
                return Unit.INSTANCE;
            case 6:
                Activity activity6 = this.activity;
                if (activity6 != null) {
                    // -1 is Activity.RESULT_OK, and it is set before finish so the result is
                    // already in place when the activity closes and reports back to its caller.
                    activity6.setResult(-1);
                }
                if (activity6 != null) {
                    activity6.finish();
                }
                return Unit.INSTANCE;
            default:
                Activity activity7 = this.activity;
                if (activity7 != null) {
                    activity7.setResult(-1);
                }
                if (activity7 != null) {
                    activity7.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
