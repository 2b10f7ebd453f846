package com.soltefen.mobile;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method here only forwards to the matching Glassbox method, so behaviour, threading and
 * null handling are whatever Glassbox does.
 */
@Deprecated
public final class SoltefenAgent {

    /**
     * Sets the current screen as sensitive.
     * @param activity the current activity where the method was called from.
     *
     * @see #setScreenAsSensitive
     * @see #setViewAsSensitive(View)
     * @see Glassbox#setScreenAsSensitive
     */
    public static void setScreenAsSensitive(Activity activity) {
        Glassbox.setScreenAsSensitive(activity);
    }

    /**
     * Starts the Glassbox SDK with the given context.
     * @param context the application context.
     */
    public static void start(Context context) {
        Glassbox.start(context);
    }

    /**
     * Sets the screen with the given name as sensitive.
     * @param screenName the name of the screen.
     * @see #setScreenAsSensitive
     * @see #setViewAsSensitive(View)
     * @see Glassbox#setScreenAsSensitive
     */
    public static void setScreenAsSensitive(String screenName) {
        Glassbox.setScreenAsSensitive(screenName);
    }

    /**
     * Starts the Glassbox SDK with the given startup settings.
     * @param context the startup settings.
     */
    public static void start(StartupSettings context) {
        Glassbox.start(context);
    }


    /**
     * Private constructor, so the class is never instantiated; all members are static.
     */
    private SoltefenAgent() {
    }

    /**
     * @return true if and only if the SDK has started,
     * false otherwise.
     */
    public static boolean isStarted() {
        return Glassbox.isStarted();
    }

    /**
     * @param view the view to adapt.
     *
     * @see com.soltefen.mobile.Glassbox#adaptView
     */
    public static void adaptView(View view) {
        Glassbox.adaptView(view);
    }

    /**
     * @see CustomViewTagger
     *
     * @return the tag manager used to tag custom views
     */
    public static CustomViewTagger getUserTagManager() {
        return Glassbox.getUserTagManager();
    }

    /**
     * Reports a custom event.
     * @param name the name of the event.
     * @param attributes the attributes of the event, may be null.
     */
    public static void reportCustomEvent(String name, Map<String, Object> attributes) {
        Glassbox.reportCustomEvent(name,attributes);
    }

    /**
     * Reports a custom event.
     * @param name the name of the event.
     * @param attributes the attributes of the event, may be null.
     */
    @Deprecated
    public static void reportEvent(String name, Map<String, String> attributes) {
        // Stays null when the caller passes null, so null attributes reach Glassbox as null rather
        // than as an empty map.
        Map<String, Object> glbxAttributes = null;

        if(attributes != null) {
            // The copy is needed because a Map of String to String is not a Map of String to
            // Object in Java generics, even though every value is a String.
            glbxAttributes = new HashMap<>();
            glbxAttributes.putAll(attributes);
        }

        Glassbox.reportCustomEvent(name,glbxAttributes);
    }


    /**
     * @param sessionCallback the callback to pass to Glassbox.
     */
    public static void setSessionCallback(SessionCallback sessionCallback) {
        Glassbox.setSessionCallback(sessionCallback);
    }

    /**
     * Forwards directly with no null check here.
     */
    public static void setViewAsSensitive(View view){
        Glassbox.setViewAsSensitive(view);
    }

    /**
     * Stops the Glassbox SDK.
     */
    public static void stop() {
        Glassbox.stop();
    }
}
