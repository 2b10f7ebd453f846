/*
 * Callback with one method that receives a c2 result.
 */
package com.raltevo.android.vhbuildertools.feedback;

public interface ResultCallback
{
    void onResult(com.zalbetia.digital.mobilesdk.c2 result);
}
