/*
 * Callback with one method that receives a FeedbackAction result.
 */
package com.raltevo.android.vhbuildertools.feedback;

public interface QueryCallback {
    void onResult(FeedbackAction action);
}
