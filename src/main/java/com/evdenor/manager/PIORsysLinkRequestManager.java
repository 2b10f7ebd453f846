/*
 * Issues a JSON GET for a given URL through PIORequestManager as a singleton, and fans the outcome
 * out to registered completion listeners. fetchMobilelinkForWebUrl builds the parameter map and
 * sendRequest hands it to the base class send. Later, onResponse calls each listener's onSuccess
 * or onFailure with the response body, so listeners must register before the response arrives.
 */
package com.evdenor.manager;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class PIORsysLinkRequestManager extends PIORequestManager {

    private static PIORsysLinkRequestManager INSTANCE;

    private List<PIOCompletionListener> mCompletionListeners;

    private PIORsysLinkRequestManager(Context pContext) {
        super.init(pContext);
    }

    public static PIORsysLinkRequestManager getInstance(Context pContext) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysLinkRequestManager(pContext);
        }
        return INSTANCE;
    }

    /**
     * The target URL itself is the request URL, sent with the default WebView user agent and JSON
     * accept and content types.
     */
    public void fetchMobilelinkForWebUrl(final String pRequestUrl) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("httpUserAgent",
                WebSettings.getDefaultUserAgent(mContext));
        requestParams.put("httpRequestUrl", pRequestUrl);
        requestParams.put("httpRequestHeaderAccept",
                "application/json");
        requestParams.put("httpRequestContentType",
                "application/json");
        requestParams.put("httpRequestType",
                "GET");

        sendRequest(requestParams);
    }

    @Override
    public String getRequestUrl() {
        return null;
    }

    @Override
    public void onConnectivityChanged(boolean pConnected) {

    }

    @Override
    public void onResponse(PIOInternalResponse pResponse) {
        // Codes 200 and 202 count as success; any other code, for example 404, passes the body to
        // onFailure as the reason. A listener may unregister itself inside its callback because
        // the list is copy-on-write.
        if (pResponse != null && mCompletionListeners != null) {
            for (PIOCompletionListener listener : mCompletionListeners) {
                if (pResponse.getResponseCode() == 202
                        || pResponse.getResponseCode() == 200) {
                    listener.onSuccess(pResponse.getResponse());
                } else {
                    listener.onFailure(pResponse.getResponse());
                }
            }
        }
    }

    // Subscribe for request completion
    public void registerCompletionListener(final PIOCompletionListener pCompletionListener) {
        // The list is created on first registration, so a response that arrives before any
        // registration is dropped by the null check in onResponse.
        if (mCompletionListeners == null) {
            mCompletionListeners = new CopyOnWriteArrayList<>();
        }
        if (!mCompletionListeners.contains(pCompletionListener)) {
            mCompletionListeners.add(pCompletionListener);
        }
    }

    public void sendRequest(final Map<String, String> pRequestParams) {
        if (pRequestParams == null) {
            PIOLogger.w("PIORSYSLinkReqM sR request params unavailable");
            return;
        }
        send(pRequestParams);
    }

    // Unsubscribe
    public void unregisterCompletionListener(final PIOCompletionListener pCompletionListener) {
        if (mCompletionListeners != null) {
            mCompletionListeners.remove(pCompletionListener);
        }
    }

}
