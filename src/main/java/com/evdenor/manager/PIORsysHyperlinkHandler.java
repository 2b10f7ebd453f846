/*
 * Decides what happens to a tapped link: either listener callbacks or a direct ACTION_VIEW launch,
 * chosen by the persisted executeRsysWebUrl flag. Custom-scheme URIs are handled at once. URLs
 * whose path is /pub/pacc or /pub/pcc go to PIORsysLinkRequestManager, with this handler
 * registered as its completion listener; it unregisters itself when onSuccess or onFailure
 * arrives. The singleton keeps the latest request, deep link, web link and error reason in fields
 * that notifyListeners reads, so each path sets them before notifying.
 */
package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PIORsysHyperlinkHandler implements PIOCompletionListener {
    
    private static PIORsysHyperlinkHandler INSTANCE;
    private String mRequestUrl;
    private String mDeeplinkUrl;
    private String mWeblinkUrl;
    private String mErrorReason;

    private Context mContext;

    private EvdeNorPersistenceManager mPersistenceManager;
    
    /**
     * A CopyOnWriteArrayList lets listeners be added while notifyListeners is iterating; the loop
     * sees the list as it stood when iteration began.
     */
    private List<PIORsysIAMHyperlinkListener> mHyperlinkListeners;

    private PIORsysHyperlinkHandler(final Context pContext) {
        mContext = pContext;
        mPersistenceManager = new EvdeNorPersistenceManager(pContext);
        if (mHyperlinkListeners == null) {
            mHyperlinkListeners = new CopyOnWriteArrayList<>();
        }
    }
    
    private void fetchDeeplinkForUrl(String pUrl) {
        if (isPubWebUrl(pUrl)) {
            PIOLogger.v("PIORHH fDFWU Resolving pub-web url: " + pUrl);
            // Registration comes before the fetch so the response always finds a subscriber.
            // registerCompletionListener ignores a repeat, so repeated taps add no duplicates.
            PIORsysLinkRequestManager.getInstance(mContext).registerCompletionListener(this);
            PIORsysLinkRequestManager.getInstance(mContext).fetchMobilelinkForWebUrl(pUrl);
        } else {
            PIOLogger.v("PIORHH fDFWU " + pUrl + " is not a Responsys pub-web Url");
            // This branch covers an http or https URL outside the two pub paths. With the flag on,
            // listeners get onFailure with the current mErrorReason, which this path does not set;
            // with it off, the URL is opened directly.
            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            } else {
                openUrl(pUrl);
            }
        }
    }

    public static PIORsysHyperlinkHandler getInstance(final Context pContext) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysHyperlinkHandler(pContext);
        }
        return INSTANCE;
    }

    /**
     * Custom means a non-empty scheme other than http or https, compared case-insensitively.
     * Scheme myapp or ftp gives true, HTTPS gives false, and a string with no scheme gives false.
     */
    private boolean isCustomUri(String pUrl) {
        boolean isCustomUri = false;

        Uri uri = Uri.parse(pUrl);
        if (uri == null) {
            return isCustomUri;
        }
        String scheme = uri.getScheme();

        PIOLogger.v("PIORHH iCU uri: " + uri + ", scheme: " + scheme);
        if (!TextUtils.isEmpty(scheme) && !"http".equalsIgnoreCase(scheme)
                && !"https".equalsIgnoreCase(scheme)) {
            isCustomUri = true;
            
        }

        return isCustomUri;
    }
    
    /**
     * Only the path is compared, exactly and case-insensitively, so host and query are ignored.
     * Path /PUB/PCC gives true, while /pub/pacc/ with a trailing slash, or /pub/pacc/x, gives
     * false.
     */
    private boolean isPubWebUrl(String pUrl) {
        boolean isPubWebUrl = false;

        Uri uri = Uri.parse(pUrl);
        PIOLogger.v("PIORHH iPWU url: " + pUrl);
        if (uri == null) {
          return isPubWebUrl;
        }
        String path = uri.getPath();
        PIOLogger.v("PIORHH iPWU url path: " + path);
        if (TextUtils.isEmpty(path)) {
            return isPubWebUrl;
        }
        if ("/pub/pacc".equalsIgnoreCase(path) 
                || "/pub/pcc".equalsIgnoreCase(path)) {
            isPubWebUrl = true;
        }
        
        return isPubWebUrl;
    }
    
    /**
     * Values are read from the fields as they stand at call time, not captured per request.
     */
    private void notifyListeners(boolean pIsSuccess) {
        PIOLogger.v("PIORHH nL success: " + pIsSuccess);
        if (mHyperlinkListeners == null) {
            PIOLogger.v("PIORHH nL call init first");
            return;
        }
        PIOLogger.v("PIORHH nL listener count: " + mHyperlinkListeners.size());
        for (PIORsysIAMHyperlinkListener listener : mHyperlinkListeners) {
            PIOLogger.v("PIORHH nL listener: " + listener);
            if (pIsSuccess) {
                listener.onSuccess(mRequestUrl, mDeeplinkUrl, mWeblinkUrl);
            } else {
                listener.onFailure(mRequestUrl, mErrorReason);
            }
        }
    }
    
    /**
     * Empty or null input is dropped without notifying anyone. A custom URI skips the lookup and
     * counts as a success, with the tapped URI as the deep link and no web link.
     */
    public void fetchDeeplinkUrlForWebUrl(String pUrl) {
        if (TextUtils.isEmpty(pUrl)) {
            PIOLogger.v("PIORHH fDFWU Url is empty");
            return;
        }
        // This is stored before branching because every later callback, including those from the
        // network response, reports it as the request URL.
        mRequestUrl = pUrl;
        
        if(isCustomUri(pUrl)) {
            PIOLogger.v("PIORHH fDUFW custom uri: " + pUrl);
            if (getExecuteRsysWebUrl()) {
                mDeeplinkUrl = pUrl;
                mWeblinkUrl = null;
                notifyListeners(true);
            } else {
                openUrl(mRequestUrl);
            }
        } else {
            PIOLogger.v("PIORHH fDUFW non-custom uri: " + pUrl);
            fetchDeeplinkForUrl(pUrl);
        }
    }

    public boolean getExecuteRsysWebUrl() {
        return mPersistenceManager.getBoolean("executeRsysWebUrl");
    }

    @Override
    @PIOGenerated
    public void onFailure(String pReason) {
        PIOLogger.v("PIORHH oF reason: " + pReason);
        // Unregistering first means one response ends this subscription. The manager iterates a
        // CopyOnWriteArrayList, so removal inside its loop is allowed.
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);
        mErrorReason = pReason;
        // With the flag off, a failed lookup is only logged; nothing is opened and no listener
        // hears of it.
        if (getExecuteRsysWebUrl()) {
            notifyListeners(false);
        }
    }
    
    @Override
    @PIOGenerated
    public void onSuccess(String pResponse) {
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);
        // An empty or null body becomes a failure with a fixed reason instead of reaching the JSON
        // parser.
        if (TextUtils.isEmpty(pResponse)) {
            PIOLogger.v("PIORHH oS empty response received");
            mErrorReason = "Empty Response Payload";
            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            }
            return;
        }
        JSONObject responseObject = null;
        try {
            responseObject = new JSONObject(pResponse);
            mDeeplinkUrl = PIOCommonUtils.optString(responseObject, "mobileDeepLinkUrl");
            mWeblinkUrl = PIOCommonUtils.optString(responseObject, "webLinkUrl");
            PIOLogger.v("PIORHH oS Deeplink: " + mDeeplinkUrl + ", Weblink: " + mWeblinkUrl);
            // With the flag on, listeners get both links even if either is empty. With it off, the
            // deep link is opened in preference to the web link, and nothing happens when both are
            // empty.
            if (getExecuteRsysWebUrl()) {
                notifyListeners(true);
            } else if (!TextUtils.isEmpty(mDeeplinkUrl)) {
                openUrl(mDeeplinkUrl);
            } else if (!TextUtils.isEmpty(mWeblinkUrl)) {
                openUrl(mWeblinkUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mErrorReason = e.getMessage();
            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            }
        }
    }

    @PIOGenerated
    public void openUrl(String pUrl) {
        // SINGLE_TOP with CLEAR_TOP reuses an existing target activity. NEW_TASK is required
        // because the stored Context need not be an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(8192);
        try {
            // If no app handles the URI, ActivityNotFoundException is logged and swallowed, so
            // callers get no signal that nothing opened.
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PIOLogger.v("Incorrect Custom URI link: "+pUrl);
            PIOLogger.v(new StringBuilder().append("PIORHH oU ").append(new StringBuilder().append("PIORHH oU No application found to handle "+pUrl)).append(e.getMessage()).toString());
        }
    }

    // Register listener to observe hyperlink response
    public void registerIAMHyperlinkListener(final PIORsysIAMHyperlinkListener pListener) {
        // Null is ignored and an already present listener is not added twice, so each listener
        // hears each notification at most once.
        if (pListener == null || mHyperlinkListeners == null) {
            PIOLogger.v("PIORHH rIAMHL listener not added");
            return;
        }
        if (!mHyperlinkListeners.contains(pListener)) {
            mHyperlinkListeners.add(pListener);
        } else {
            PIOLogger.v("PIORHH rIAMHL " + pListener + " is already registered");
        }
    }

    /**
     * The flag is stored through the persistence manager rather than in a field, so every later
     * getExecuteRsysWebUrl call, including those made in response callbacks, sees the new value.
     */
    public void setExecuteRsysWebUrl(final boolean pEnabled) {
        mPersistenceManager.putBoolean("executeRsysWebUrl",
                pEnabled);
    }
}
