/*
 * Tracks location updates with a state machine held in an atomic integer. initialize builds a
 * provider, and the service-connected callback moves the updater to ready. refreshUpdates then
 * starts or stops requests, depending on passive mode. Start and stop results arrive through
 * ResultHandler proxies, which advance or roll back the state and call refreshUpdates again.
 * LocationHandler proxies forward each new location to the listener. Each transition is a
 * compare-and-set, so a start is issued only from ready and a stop only from active, and a mode
 * change made during an in-flight request is applied once that request succeeds.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public class LocationUpdater implements LocationApi.ConnectionCallback {

    /**
     * No compare-and-set in this class starts from FAILED, so late callbacks cannot move the state
     * out of it; only initialize resets it to IDLE.
     */
    private static final int STATE_FAILED = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REQUESTING = 2;
    private static final int STATE_ACTIVE = 3;
    private static final int STATE_STOPPING = 4;

    private static final String TAG = Log2.tagOf(LocationUpdater.class);
    private Context context;
    /**
     * Holds one STATE_ constant. The normal path runs IDLE, READY, REQUESTING, ACTIVE, STOPPING
     * and back to READY, while a failed start returns to READY and a failed stop returns to
     * ACTIVE.
     */
    private final AtomicInteger state = new AtomicInteger(STATE_IDLE);
    private LocationApi.Provider locationProvider;
    private LocationListener listener;
    private StateCallback callback;
    private HandlerThread handlerThread = null;

    private volatile boolean passiveMode = false;

    public static boolean isConfigured(LocationUpdater updater) {
        return updater.checkConfigured();
    }

    public static void refreshUpdatesOf(LocationUpdater updater) {
        updater.refreshUpdates();
    }

    public static AtomicInteger getState(LocationUpdater updater) {
        return updater.state;
    }

    public static StateCallback getCallback(LocationUpdater updater) {
        return updater.callback;
    }

    public static LocationListener getListener(LocationUpdater updater) {
        return updater.listener;
    }

    /**
     * Returns false for a null context, and otherwise true only if a provider was created. The
     * state restarts at IDLE, so requests wait for onServiceConnected, and the looper of
     * handlerThread serves both the provider's handler and later start calls.
     */
    public boolean initialize(Context context, long interval, long distance, int priority,
            LocationListener listener, StateCallback callback, HandlerThread handlerThread) {
        if (context == null) {
            Log2.warn(TAG, "Null context");
            return false;
        }

        this.callback = callback;
        this.listener = listener;
        this.handlerThread = handlerThread;
        this.context = context;
        state.set(STATE_IDLE);
        locationProvider = LocationApi.createProvider(context, interval, distance, priority, this,
                new LocationHandler(), new LocationHandler(), new Handler(handlerThread.getLooper()));

        return locationProvider != null;
    }

    public void release() {
        if (locationProvider != null) {
            // FAILED is set before closing, so any result still arriving fails its
            // compare-and-set, and the null provider makes checkConfigured false for later calls.
            state.set(STATE_FAILED);
            locationProvider.close();
            locationProvider = null;
        }
    }

    public boolean isActive() {
        // True for READY, REQUESTING, ACTIVE and STOPPING, and false for IDLE and FAILED.
        return state.get() > STATE_IDLE;
    }

    /**
     * Takes effect at once when the matching transition is possible; otherwise the pending
     * request's finishRequest reads the flag again.
     */
    public void setPassiveMode(boolean state) {
        passiveMode = state;
        refreshUpdates();
    }

    @Override
    public void onServiceConnected() {
        // Only the first connection after initialize triggers a start, and a repeated call or one
        // after a failure is ignored.
        if (state.compareAndSet(STATE_IDLE, STATE_READY)) {
            refreshUpdates();
        }
    }

    @Override
    public void onConnectionFailed() {
        state.set(STATE_FAILED);
    }

    private void startUpdates() {
        if (!checkConfigured()) return;

        boolean hasPermission;
        Clock.PermissionChecker checker = new Clock.PermissionChecker(context);
        // both permissions are always checked
        hasPermission = checker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                context.getPackageName()) | checker.hasPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());

        // Either permission is enough, and the compare-and-set blocks a second start while one is
        // requesting or active.
        if (hasPermission && state.compareAndSet(STATE_READY, STATE_REQUESTING)) {
            locationProvider.start(new ResultHandler(true), handlerThread.getLooper());
        }
    }

    private void stopUpdates() {
        if (!checkConfigured()) return;

        if (state.compareAndSet(STATE_ACTIVE, STATE_STOPPING)) {
            locationProvider.stop(new ResultHandler(false));
        }
    }

    private void refreshUpdates() {
        if (passiveMode) {
            stopUpdates();
        } else {
            startUpdates();
        }
    }

    private boolean checkConfigured() {
        return locationProvider != null && listener != null && callback != null;
    }

    public class LocationHandler implements InvocationHandler {

        private LocationHandler() {}

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Calls other than onLocationChanged go to LocationApi.invokeDefault, and a missing
            // first argument is ignored.
            if ("onLocationChanged".equals(method.getName())) {
                if (!isConfigured(LocationUpdater.this)) return null;

                if (args != null && args.length > 0) {
                    Location location = (Location) args[0];
                    getListener(LocationUpdater.this).onLocationChanged(location);
                }
                return null;
            }

            return LocationApi.invokeDefault(this, method, args);
        }
    }

    public class ResultHandler implements InvocationHandler {

        /**
         * True when the handler belongs to a start request and false for a stop request; it does
         * not hold the outcome, which comes from LocationApi.isSuccess.
         */
        public final boolean success;

        public ResultHandler(boolean success) {
            this.success = success;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if ("onResult".equals(method.getName())) {
                if (args != null && args.length > 0) {
                    if (LocationApi.isSuccess(args[0])) {
                        finishRequest(success);
                    } else {
                        rollbackState(success);
                    }
                }
                return null;
            }

            return LocationApi.invokeDefault(this, method, args);
        }

        private void finishRequest(boolean started) {
            if (!isConfigured(LocationUpdater.this)) return;

            if (started) {
                // onReady fires only on the REQUESTING to ACTIVE transition, so a duplicate
                // success result does not repeat it.
                if (getState(LocationUpdater.this).compareAndSet(STATE_REQUESTING, STATE_ACTIVE)) {
                    getCallback(LocationUpdater.this).onReady();
                }
            } else {
                getState(LocationUpdater.this).compareAndSet(STATE_STOPPING, STATE_READY);
            }

            // Passive mode is checked again after each successful result. For example, if passive
            // is set during REQUESTING, that stop is skipped; once this call runs the state is
            // ACTIVE, so the stop is issued.
            refreshUpdatesOf(LocationUpdater.this);
        }

        /**
         * A failed result restores the state held before the request and does not retry, so
         * nothing is requested again until refreshUpdates next runs.
         */
        private void rollbackState(boolean success) {
            if (!isConfigured(LocationUpdater.this)) return;

            if (success) {
                getState(LocationUpdater.this).compareAndSet(STATE_REQUESTING, STATE_READY);
            } else {
                getState(LocationUpdater.this).compareAndSet(STATE_STOPPING, STATE_ACTIVE);
            }
        }
    }
}
