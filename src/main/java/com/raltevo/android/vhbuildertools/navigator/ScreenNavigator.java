/*
 * Declares how to move to a DestinationRoute given a navigation object and NavigationOptions, plus
 * an isEnabled flag.
 */
package com.raltevo.android.vhbuildertools.navigator;

import androidx.navigation.q;

import com.raltevo.android.vhbuildertools.destination.DestinationRoute;
import com.raltevo.android.vhbuildertools.navigation.NavigationOptions;

public interface ScreenNavigator {

    void navigate(DestinationRoute destinationRoute, q navController, NavigationOptions navOptions);

    boolean isEnabled();
}
