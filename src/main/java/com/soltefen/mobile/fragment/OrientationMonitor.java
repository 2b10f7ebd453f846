/*
 * Watches configuration and memory callbacks for the app. A real orientation change is stored in
 * the orientation field and then announced to every registered listener. A background-level memory
 * trim pauses the session through the SessionController. Both handlers catch and log exceptions,
 * so an exception from a listener or the controller does not propagate out of the system callback.
 */
package com.soltefen.mobile.fragment;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.session.SessionController;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationMonitor extends BaseComponentCallbacks {
    public static final Logger logger = LogFactory.getLogger(OrientationMonitor.class);

    /**
     * Copy-on-write list, so each notification iterates a snapshot and listeners can be added
     * during a notification without disturbing it.
     */
    public final List<FragmentListeners.OrientationListener> listeners = new CopyOnWriteArrayList<>();
    public final SessionController sessionController;

    /**
     * Starts undefined so that the first defined orientation always counts as a change.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    public OrientationMonitor(SessionController sessionController) {
        this.sessionController = sessionController;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public void addOrientationListener(FragmentListeners.OrientationListener aListener) {
        if (aListener != null) {
            logger.log('i', "New Orientation changed listener %s added", aListener);
            listeners.add(aListener);
        }
    }

    /**
     * Returns true only for a defined value that differs from the stored one. For example,
     * starting undefined, portrait returns true, a second portrait returns false, and undefined is
     * ignored, leaving portrait stored.
     */
    public final boolean updateOrientation(int aOrientation) {
        boolean orientationChanged;
        if (aOrientation != orientation && aOrientation != Configuration.ORIENTATION_UNDEFINED) {
            logger.log('d', "Orientation changed from %d to %d", orientation, aOrientation);
            orientation = aOrientation;
            orientationChanged = true;
        } else {
            orientationChanged = false;
        }
        return orientationChanged;
    }

    public final void notifyOrientationListeners() {
        for (FragmentListeners.OrientationListener listener : listeners) {
            try {
                listener.onOrientationChanged(this, orientation);
            } catch (Exception e) {
                logger.log('e', "Exception when calling OrientationChangedListener %s", e, listener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            if (updateOrientation(newConfig.orientation)) {
                notifyOrientationListeners();
            }
        } catch (Exception e) {
            logger.log('e', "Exception when processing onConfigurationChanged event", e);
        }
    }

    @Override
    public void onTrimMemory(int aLevel) {
        super.onTrimMemory(aLevel);
        try {
            // Any of these four levels is treated as the app moving to the background; pausing is
            // skipped when the session is already paused.
            if (ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN == aLevel
                    || ComponentCallbacks2.TRIM_MEMORY_BACKGROUND == aLevel
                    || ComponentCallbacks2.TRIM_MEMORY_MODERATE == aLevel
                    || ComponentCallbacks2.TRIM_MEMORY_COMPLETE == aLevel) {
                logger.log('i', "Application enter background");
                if (!sessionController.isPaused()) {
                    sessionController.pause();
                }
            }
        } catch (Exception e) {
            logger.log('e', "Exception when processing onTrimMemory event", e);
        }
    }
}
