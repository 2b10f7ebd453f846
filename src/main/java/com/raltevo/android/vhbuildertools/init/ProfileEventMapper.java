/*
 * Turns each value from a flow into a push registration for the analytics service. The second
 * element of each emitted pair must be a CustomerState, whose details supply the id, email, first
 * name and last name copied into a new PushRegistration.
 */
package com.raltevo.android.vhbuildertools.init;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.customer.CustomerDetails;
import com.raltevo.android.vhbuildertools.customer.CustomerState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProfileEventMapper implements kotlinx.coroutines.flow.FlowCollector {
    public final AnalyticsService target;

    public ProfileEventMapper(AnalyticsService analyticsService) {
        this.target = analyticsService;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The first element of the pair is ignored; a value that is not a Pair, or whose second
        // element is not a CustomerState, fails with ClassCastException.
        CustomerState state = (CustomerState) ((Pair) obj).component2();
        CustomerDetails details = state.details;
        PushRegistration pushRegistration = new PushRegistration(details.id, details.email, details.firstName, details.lastName);
        this.target.register(pushRegistration);
        return Unit.INSTANCE;
    }
}
