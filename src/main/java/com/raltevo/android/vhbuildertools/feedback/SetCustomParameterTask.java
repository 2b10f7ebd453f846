/*
 * Background task that sets one named custom parameter and then records a SetCustomParameter
 * event. A blank name, a value that j.a rejects, or, while flag b is set, a parameter that i0.b
 * rejects is logged, and the list update is skipped. parameterStore.a(sourceFlag) and the event
 * step still run on every path. The event is left out only when the name is null or empty.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONObject;

public class SetCustomParameterTask extends BackgroundTask {
    public final String parameterName;
    public final Object parameterValue;
    public final com.zalbetia.digital.mobilesdk.c4 source;

    public SetCustomParameterTask(com.zalbetia.digital.mobilesdk.c4 source, String name, Object value) {
        this.source = source;
        this.parameterName = name;
        this.parameterValue = value;
    }

    @Override
    public final void execute() {
        com.zalbetia.digital.mobilesdk.i0 parameterStore = com.zalbetia.digital.mobilesdk.i0.c();
        boolean sourceFlag = this.source.I;
        com.zalbetia.digital.mobilesdk.j parameter = new com.zalbetia.digital.mobilesdk.j();
        String name = this.parameterName;
        // A name made only of spaces counts as empty here. The event check at the end does not
        // trim, so the event still fires for such a name.
        if (name == null || TextUtils.isEmpty(name.trim())) {
            Logger2.e("name can't be empty");
        } else {
            parameter.I = name;
            if (!parameter.a(this.parameterValue)) {
                Logger2.e("Object is not a valid type(String, int, long, double, float, bool");
            } else if (parameterStore.b && !parameterStore.b(parameter)) {
                Logger2.e("Custom Parameter '" + name
                        + "' is not attached to any form in the Command Center and cannot be set. Please make sure the parameter is attached to a form and try again.");
            } else {
                // Update the stored parameter with the same name, or add the new one
                ArrayList parameters = parameterStore.a_8;
                // Matching uses the untrimmed name and is exact, so names that differ in case or
                // in surrounding spaces become separate entries.
                com.zalbetia.digital.mobilesdk.j existing = null;
                for (Object item : parameters) {
                    com.zalbetia.digital.mobilesdk.j candidate = (com.zalbetia.digital.mobilesdk.j) item;
                    if (candidate.I.equals(parameter.I)) {
                        existing = candidate;
                        break;
                    }
                }
                if (existing == null) {
                    parameters.add(parameter);
                } else {
                    // The existing object stays in the list, and the new value is passed to its a
                    // method.
                    existing.a(parameter.J);
                }
            }
        }
        parameterStore.a(sourceFlag);
        com.zalbetia.digital.mobilesdk.b analytics = com.zalbetia.digital.mobilesdk.b.c();
        try {
            if (!TextUtils.isEmpty(name)) {
                JSONObject payload = new JSONObject();
                payload.put("customParameterName", name);
                analytics.w(new com.zalbetia.digital.mobilesdk.z(payload, InvocationSource.api, EventCategory.Application, "SetCustomParameter"));
                // The event is sent at once through H only when b's d flag and J0 on the i
                // singleton are both true. Otherwise it is added to c_5, paired with the
                // setCustomParameter action.
                if (analytics.d && com.zalbetia.digital.mobilesdk.i.c().J0) {
                    analytics.H(payload);
                } else {
                    analytics.c_5.add(new Pair(com.zalbetia.digital.mobilesdk.b.a.setCustomParameter, payload));
                }
            }
        } catch (Exception e) {
            Logger2.e(e.getMessage());
        }
    }
}
