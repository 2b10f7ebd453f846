/*
 * Nested graph spec that also supplies default start arguments and direction; overriding
 * getDefaultTransitions requires ReviewsCallbacks to subtype DestinationId.Transitions.
 */
package com.raltevo.android.vhbuildertools.ps;

import com.raltevo.android.vhbuildertools.hr.ReviewsCallbacks;

public interface ScreenNavGraphSpec extends NestedNavGraphSpec {
    Object getDefaultStartArgs();

    DestinationRoute getDefaultStartDirection();

    ReviewsCallbacks getDefaultTransitions();
}
