/*
 * Sends the badge count to the message-center badging endpoint as a POST and turns the HTTP result
 * into a success or failure callback. sendRequest builds the URL through PIOConfigurationManager,
 * appends the count, and hands a parameter map to the inherited send; the reply comes back through
 * onResponse. Only status 200 counts as success; any other code passes the response body to
 * onFailure.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.common.CommonUtils;

import java.util.HashMap;

public class PIOBadgeRequestManager extends PIORequestManager {
    /**
     * Holds a single listener: registering again replaces it, and with none registered, responses
     * are dropped.
     */
    PIOCompletionListener mCompletionListener;

    @Override
    public void onConnectivityChanged(boolean networkAvailable) {
    }

    @Override
    public String getRequestUrl() {
        return PIOConfigurationManager.INSTANCE.composeMsgCenterBadgingUrl(mContext,
                EvdeNorHttpRequestType.TYPE_MSG_CENTER_BADGE);
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        if (response.getResponseCode() == 200) {
            notifyCompletionListener(true, response.getResponse(), null);
        } else {
            notifyCompletionListener(false, null, response.getResponse());
        }
    }

    private void notifyCompletionListener(boolean isSuccess, String response, String errorResponse) {
        if (mCompletionListener != null) {
            if (isSuccess) {
                mCompletionListener.onSuccess(response);
            } else {
                mCompletionListener.onFailure(errorResponse);
            }
        }
    }

    public void registerCompletionListener(PIOCompletionListener pioCompletionListener) {
        mCompletionListener = pioCompletionListener;
    }

    /**
     * The count is appended with "&", so the composed URL must already have a query string; for
     * example, a URL ending in "?a=1" with count 3 ends in "&badgeCount=3". An empty URL sends
     * nothing, and the listener is never called.
     */
    public void sendRequest(int badgeCount) {
        String requestUrl = getRequestUrl();
        PIOLogger.d(CommonUtils.appendString("PIORRM sR url ::", requestUrl));
        if (!TextUtils.isEmpty(requestUrl)) {
            requestUrl = requestUrl + "&badgeCount=" + badgeCount;
            PIOLogger.v(CommonUtils.appendString("PIOBRM requestUrl ::", requestUrl));
            HashMap<String, String> pioHttpRequestParamsMap = new HashMap<>();
            pioHttpRequestParamsMap.put("httpRequestUrl", requestUrl);
            pioHttpRequestParamsMap.put("httpRequestHeaderAccept",
                    "application/json");
            pioHttpRequestParamsMap.put("httpRequestType", "POST");
            send(pioHttpRequestParamsMap);
        }
    }
}
