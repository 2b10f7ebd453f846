package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Contract for a measurement backend. It covers logging events with bundles, starting and ending
 * sessions by id, reading app ids and screen info, querying user and conditional user properties,
 * clearing a conditional property, generating event ids and setting default event parameters.
 */
public interface MeasurementApi {
    void logEvent(String uuid, String str, Bundle bundle);

    void beginSession(String uuid);

    String getAppId();

    Map getUserProperties(String str, String str2, boolean b);

    String getGmpAppId();

    int getMaxUserProperties(String uuid);

    long generateEventId();

    void clearConditionalUserProperty(String str, String str2, Bundle bundle);

    String getCurrentScreenName();

    List getConditionalUserProperties(String str, String str2);

    void endSession(String uuid);

    String getCurrentScreenClass();

    void setDefaultEventParameters(Bundle bundle);
}
