/*
 * Adapts an ActionsHost and a Context into a one-argument function that runs the LinkAction it
 * receives. The classId decides how the host is wrapped before being handed to LinkAction.execute
 * along with the stored context. Id 0 wraps it in an ActionsHostReference, and any other id wraps
 * it in a NavigateToWebViewReference. Nothing runs when either the host or the action is null, and
 * Unit is returned in every case.
 */
package com.raltevo.android.vhbuildertools.credit;

import android.content.Context;

import com.raltevo.android.vhbuildertools.composables.LinkAction;
import com.raltevo.android.vhbuildertools.creditapplication.NavigateToWebViewReference;
import com.raltevo.android.vhbuildertools.actions.ActionsHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextCallback implements Function1 {
    public final int classId;
    public final ActionsHost listener;
    public final Context context;

    public ContextCallback(ActionsHost actionsHost, Context context, int i) {
        this.classId = i;
        this.listener = actionsHost;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast succeeds for null, which the checks below then skip; a non-LinkAction argument
        // throws ClassCastException before any case runs.
        LinkAction linkAction = (LinkAction) obj;
        switch (this.classId) {
            case 0: {
                ActionsHost actionsHost = this.listener;
                if (actionsHost != null && linkAction != null) {
                    // A new wrapper is built on each invocation rather than stored, so it always
                    // refers to the current listener field.
                    ActionsHostReference reference = new ActionsHostReference(actionsHost);
                    linkAction.execute(this.context, reference);
                }
                return Unit.INSTANCE;
            }
            default: {
                ActionsHost actionsHost = this.listener;
                if (actionsHost != null && linkAction != null) {
                    NavigateToWebViewReference reference = new NavigateToWebViewReference(actionsHost);
                    linkAction.execute(this.context, reference);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
