/*
 * Holds the process-wide SDK instance and builds its component runtime on a background thread,
 * then serves component lookups, URL stream handlers and push-message dispatch from that runtime.
 * initialize stores the context and creates the instance, and its constructor starts the
 * registration thread. That thread waits on the shared lock, discovers registrars, builds the
 * runtime, sets the initialized flag and then tells every registered listener the outcome. The
 * static initialized and registering flags and the lock coordinate initialize, getInstance and the
 * listener methods. getInstance starts registration again when an earlier attempt ended without
 * success.
 */
package com.akamai.android.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.AkaOptions;
import com.akamai.android.AkaPushNotificationHandler;
import com.akamai.android.AkaStreamHandler;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;
import com.akamai.android.components.Component;
import com.akamai.android.components.ComponentDiscovery;
import com.akamai.android.components.ComponentInfo;
import com.akamai.android.components.ComponentRegistrar;
import com.akamai.android.components.ComponentRuntime;
import com.akamai.android.exception.MainComponentsMissingException;
import com.akamai.android.exception.MissingDependencyException;
import com.akamai.android.validation.Preconditions;

import java.net.URLStreamHandler;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@PublicApi
public class AkaCommon implements AkaPushNotificationHandler {
    /**
     * Becomes true only after the registration thread has built the runtime; initialize and
     * getInstance read it under the lock to decide whether to reuse the instance or rebuild it.
     */
    private static boolean initialized = false;
    /**
     * Single monitor shared by the static entry points and the registration thread; getLock
     * exposes it so other code can serialize with them.
     */
    private static final Object lock = new Object();
    private static AkaCommon instance;
    private static   List<ComponentRegistrar> componentRegistrars;
    /**
     * Callbacks that receive the registration result; because this is a HashSet, a listener added
     * twice is notified once.
     */
    private static Set<AkaCommonInitialization> listeners = new HashSet<>();
    /**
     * Application context when there is one, otherwise the context passed to initialize;
     * getInstance keeps it so it can run initialize again.
     */
    private static Context appContext = null;
    /**
     * True from just before the registration thread starts until that thread ends, whether it
     * succeeds or fails; while it is true, getInstance does not start another registration.
     */
    private static boolean registering = false;
    /**
     * Stays null until registration succeeds, so every method that reads it needs a finished
     * registration; getUrlStreamHandler returns null instead.
     */
    ComponentRuntime componentRuntime = null;
    public static Object getLock(){return lock;}
    /**
     * Replaces the stored registrar list and returns it; the registration thread calls it with the
     * discovered list.
     */
    public static  List setComponentRegistrars(List value){componentRegistrars = value; return componentRegistrars;}
    private AkaCommon() {

    }

    private AkaCommon(Context context) {
        // Coming from initialize, the caller already holds this reentrant lock, so the thread
        // started below blocks at its own synchronized block until initialize returns.
        synchronized (lock) {
            String component = "com.akamai.android.aka_common";
            String componentVersion = "21.90.11";
            String loggerMsg = "Initialized" + new ComponentInfo(component, componentVersion).toString();
            Logger.d(Logger.COMMON_TAG, loggerMsg);

            final Context ctx = context;
            // Component discovery and registration run in the background; listeners are told the outcome
            Thread registrationTask = new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                try {
                                    ComponentDiscovery componentDiscovery = ComponentDiscovery.forContext(ctx);
                                    List<ComponentRegistrar> componentList = componentDiscovery.discoverRegistrars();
                                    setComponentRegistrars(componentList);
                                    AkaOptions defaultOptions = AkaOptions.fromContext(ctx);
                                    // The runtime gets the discovered registrars plus two extra
                                    // components: the options read from the context, registered as
                                    // AkaOptions, and the context itself, registered as Context.
                                    componentRuntime = new ComponentRuntime(componentList, Component.of(defaultOptions, AkaOptions.class), Component.of(ctx, Context.class));
                                    // Reached only if every step above succeeds; any exception
                                    // leaves initialized false, so a later getInstance can retry.
                                    setInitialized(true);
                                } catch (MissingDependencyException mde) {
                                    Logger.e(Logger.COMMON_TAG, "Registration failed.Missing component dependencies", mde);
                                } catch (MainComponentsMissingException mcm) {
                                    Logger.e(Logger.COMMON_TAG, "Registration failed. Main component list is empty", mcm);
                                } catch (Exception e) {
                                    Logger.e(Logger.COMMON_TAG, "Registration failed.", e);
                                }
                                // Cleared after both success and failure, before the listeners
                                // run.
                                registering = false;

                                // Listeners run on this background thread while the lock is held,
                                // and each one receives the final initialized flag.
                                for (AkaCommonInitialization akaCommonInitializationList: (Set<AkaCommonInitialization>) getListeners()) {
                                    akaCommonInitializationList.initializationStatus(isInitialized());

                                }
                            }
                        }
                    }
            );
            // Set before start, so any getInstance call that runs after initialize releases the
            // lock already sees a registration in progress.
            registering = true;
            registrationTask.start();
        }
    }

    public static boolean setInitialized(boolean value) {
        initialized = value;
        return initialized;
    }

    /**
     * Registers a listener to be notified of the initialization status
     *
     * @param listener listener to be notified when registration finishes.
     */
    @Keep
    @AkamaiInternal
    public static void addListener(AkaCommonInitialization listener) {
        synchronized (lock){
            listeners.add(listener);
        }
    }
    public static Set getListeners(){
        // Returns the live set itself and takes no lock.
        return listeners;
    }

    public static boolean isInitialized() {

        return initialized;
    }
    /**
     * Clear the listeners from listening to the initialization status notifications
     */
    @Keep
    @AkamaiInternal
    public static void clearListener() {
        synchronized (lock) {
            if (listeners.isEmpty()) {
                Logger.dd(Logger.COMMON_TAG, "AkaCommon No registered sListeners");
            } else {
                listeners.clear();
            }
        }
    }

    /**
     * Get the SDK instance, reinitializing it if a previous initialization did not complete
     */
    @Keep
    @PublicApi
    public static AkaCommon getInstance() {
        synchronized (lock) {
            if (instance == null) {
                Logger.e(Logger.COMMON_TAG, "AkaCommon is not yet initialized.. Make sure to call AkaCommon.initialize(Context) first.");
            } else if(!initialized && !registering && appContext != null) {
                Logger.e(Logger.COMMON_TAG, "AkaCommon initialization is not yet complete. Reinitializing");
                return initialize(appContext);
            }
            // Without an earlier initialize, this returns a fresh instance from the no-argument
            // constructor; that instance starts no registration, has a null runtime and is not
            // stored.
            return (instance == null) ? new AkaCommon() : instance;
        }
    }

    /**
     * Initialize the Aka_Common SDK
     *
     * @param context holds information about application environment and configuration, it is for SDK to know the environment it is running in.
     */
    @Keep
    @PublicApi
    public static AkaCommon initialize(Context context) {
        synchronized (lock) {
            // A fully initialized instance is reused; in any other case, including while a
            // registration is still running, a new instance and a new registration thread replace
            // the old ones.
            if (instance != null & initialized) {
                return instance;
            }
            // Falls back to the given context when it has no application context.
            if (context.getApplicationContext() == null) {
                appContext = context;
            } else {
                appContext = context.getApplicationContext();
            }
            instance = new AkaCommon(appContext);
            return  instance;
        }
    }

    /**
     * Removes a listener of the initialization status
     *
     * @param listener listener to remove.
     */
    @Keep
    @AkamaiInternal
    public static void removeListener(AkaCommonInitialization listener) {
        synchronized (lock) {
            if (listeners.isEmpty()) {
                Logger.dd(Logger.COMMON_TAG, "AkaCommon No registered sListeners");
            } else {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Get a registered component by its type
     *
     */
    @Keep
    @AkamaiInternal
    public <T> T get(Class<T> type) {
            // Delegates to the runtime, which is null until registration succeeds.
            return componentRuntime.get(type);
    }

    /**
     * Get the SDK Context
     *
     */
    @Keep
    @PublicApi
    public Context getContext() {
        return appContext;
    }

    /**
     * Get UrlStreamHandler for the URL
     *
     * @param urlString URL as String
     *  Returns the UrlStreamHandler of the registered stream handler with the highest priority
     *  that can handle the URL provided, or NULL if there is none.
     */
    @Keep
    @PublicApi
    public URLStreamHandler getUrlStreamHandler(  String urlString) {
         URLStreamHandler streamHandler = null;

        if (componentRuntime == null) {
            Logger.e(Logger.COMMON_TAG, "AkaCommon componentRuntime is NULL");
            return streamHandler;
        }

        try {
             AkaStreamHandler externalStreamHandler = null;
             String externalUrlStreamHandlerClass=null;
            // Each component that is an AkaStreamHandler is asked for a handler for this URL.
            // Among those that return one, the strictly highest getStreamHandlerPriority wins, and
            // a tie keeps the one found first in map iteration order. Example: with priorities 2
            // and 7 both answering, the priority-7 component wins; a priority-9 component that
            // returns null is ignored.
            for (Map.Entry<Class<?>, Component<?>> components : componentRuntime.getComponents().entrySet()) {
                if (componentRuntime.get(components.getKey()) instanceof AkaStreamHandler) {
                    AkaStreamHandler akaStreamHandler = (AkaStreamHandler) componentRuntime.get(components.getKey());
                    URLStreamHandler urlStreamHandler = akaStreamHandler.getUrlStreamHandler(urlString);
                    if(urlStreamHandler != null) {
                        if (externalStreamHandler == null) {
                            externalStreamHandler = akaStreamHandler;
                            externalUrlStreamHandlerClass = components.getKey().getName();
                        } else if (externalStreamHandler.getStreamHandlerPriority() < akaStreamHandler.getStreamHandlerPriority()) {
                            externalStreamHandler = akaStreamHandler;
                            externalUrlStreamHandlerClass = components.getKey().getName();

                        }
                    }
                }
            }
            if (externalStreamHandler == null) {
                Logger.d(Logger.COMMON_TAG, "AkaCommon No external URL handler to handle http/s stream");
            } else {
                if(externalUrlStreamHandlerClass !=null) {
                    String loggerMsg = "External Url Stream handler to handle http/s stream: " + externalUrlStreamHandlerClass;
                    Logger.d(Logger.COMMON_TAG, loggerMsg);
                }
                // The winning component is asked a second time, and the result of that call is
                // what gets returned.
                streamHandler = externalStreamHandler.getUrlStreamHandler(urlString);
            }
        } catch (Exception e) {
            // Any exception is only logged, so streamHandler is still null when the method
            // returns.
            Logger.e(Logger.COMMON_TAG, "AkaCommon Exception - " + e.getMessage());
        }

        return streamHandler;
    }

    /**
     * Handle the calls to any modules that tune into Firebase Cloud Messaging push notifications
     * @param messageData data of the push notification message
     * @return true if the message was handledPushNotification by any module
     */
    @Keep
    @PublicApi
    @Override
    public boolean handlePushNotification( Map<String, String> messageData) {
        // Both the message and the runtime must be non-null before any handler is called.
        Preconditions.checkNotNull(messageData, "Firebase messageData cannot be null");
        Preconditions.checkNotNull(componentRuntime, "Component runtime cannot be null");

        boolean handledPushNotification = false;
        for (Map.Entry<Class<?>, Component<?>> components : componentRuntime.getComponents().entrySet()) {
            if (componentRuntime.get(components.getKey()) instanceof AkaPushNotificationHandler) {
                AkaPushNotificationHandler handler = (AkaPushNotificationHandler) componentRuntime.get(components.getKey());
                // The non-short-circuit | makes every handler see the message even after an
                // earlier one returned true; the result is true if at least one of them handled
                // it.
                handledPushNotification = handler.handlePushNotification(messageData) | handledPushNotification;
            }
        }
        return handledPushNotification;
    }
    public interface AkaCommonInitialization {
        /**
         * Called on the registration thread after each registration attempt, with whether the
         * runtime was built.
         */
        void initializationStatus(boolean isInitialized);
    }
}
