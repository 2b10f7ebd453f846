/*
 * Routable contract that rebuilds an argument object from a Bundle or a SavedStateHandle, exposes
 * its arguments, base route and deep links, and turns an argument object into a concrete route
 * through invoke.
 */
package com.raltevo.android.vhbuildertools.ps;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.List;

public interface RouteSpec extends Routable {
    Object argsFrom(Bundle bundle);

    Object argsFrom(SavedStateHandle savedStateHandle);

    List getArguments();

    String getBaseRoute();

    List getDeepLinks();

    DestinationRoute invoke(Object obj);
}
