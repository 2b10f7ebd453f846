/*
 * Built from two sync timestamps, a survey id and type, and a mode.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class RequestConfig {
    public RequestConfig(long lastFormsSyncTimestamp, long lastEventsSyncTimestamp, String surveyId, SurveyType surveyType, Mode mode) {
    }
}
