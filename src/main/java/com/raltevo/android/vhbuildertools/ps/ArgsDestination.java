/*
 * Route spec that also names its screen and draws itself from an app component provider and a
 * Compose composer.
 */
package com.raltevo.android.vhbuildertools.ps;

import com.raltevo.android.vhbuildertools.os.AppComponentProvider;
import androidx.compose.runtime.Composer;

public interface ArgsDestination extends RouteSpec {
    DestinationId getScreen();

    void render(AppComponentProvider appComponentProvider, Composer composer);
}
