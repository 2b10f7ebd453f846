/*
 * Fetches in-app messages from the server, fetches the HTML content each message's action URI
 * points to, and stores the result as a local event. A fetch starts from an app-open event or a
 * direct call, and is sent only when fetching is enabled and a time check allows it; that check
 * reads two persisted timestamps, the last good response and the server's next allowed request
 * time. Each parsed message is parked in persistence under its event type until its content
 * arrives; the content callback rebuilds the action URI with the encoded HTML, stores the event
 * and removes the parked entry. A 429 reply schedules a delayed retry on the main looper, and the
 * class also keeps close-button, banner-height and status-bar settings.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.raltevo.android.vhbuildertools.zq.b;
import com.raltevo.android.vhbuildertools.zq.c;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as completion listener for both request managers and as event listener; the
 * two onSuccess overloads differ in whether an event type is passed.
 */
public class PIOInAppMessageManager implements PIORequestCompletionListener, PIOFormLinkCompletionListener, PIOEventManager.PIOEventListener {

    /**
     * Created lazily by getInstance, so the Context of the first call is the one the instance
     * keeps.
     */
    private static PIOInAppMessageManager INSTANCE;

    private Context mContext;
    private Handler mThreadHandler;
    private EvdeNorPersistenceManager mPersistenceManager;
    private PIOInAppMessageRequestManager mInAppMessageRequestManager;
    private PIOFormLinkContentRequestManager mFormLinkContentRequestManager;
    /**
     * Counts retries after 429 replies; it is read and increased from the retry thread, hence
     * atomic.
     */
    private AtomicInteger mRetryCount;
    private AtomicInteger mFormLinkRetryCount;
    /**
     * Null means getCloseButton builds the default drawable button instead.
     */
    private Button mCustomCloseButton;
    private PIOInAppMessageListener mInAppMessageListener;
    /**
     * Used to size a custom close button in place of the activity passed to getCloseButton; it is
     * set in the same call as mCustomCloseButton.
     */
    private Activity mActivityForCloseButton;

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static PIOInAppMessageManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIOInAppMessageManager(context);
        }
        return INSTANCE;
    }

    private PIOInAppMessageManager(Context context) {
        mContext = context;
        mPersistenceManager = new EvdeNorPersistenceManager(context);
        mRetryCount = new AtomicInteger();
        mRetryCount.set(0);
        mFormLinkRetryCount = new AtomicInteger();
        mFormLinkRetryCount.set(0);
        // Delayed retry work is posted to this handler, so the retried fetch runs on the main
        // thread.
        mThreadHandler = new Handler(Looper.getMainLooper());

        mInAppMessageRequestManager = new PIOInAppMessageRequestManager();
        mInAppMessageRequestManager.init(context);
        // This instance receives the message fetch results through its completion callbacks.
        mInAppMessageRequestManager.registerCompletionListener(this);

        mFormLinkContentRequestManager = new PIOFormLinkContentRequestManager();
        mFormLinkContentRequestManager.init(context);
        mFormLinkContentRequestManager.registerCompletionListener(this);

        // App-open events reported by the event manager start a fetch through onEventTracked.
        PIOEventManager.INSTANCE.registerEventListener(this);
    }

    /**
     * Mehtod to make a request for fetch In-App message
     */
    public void fetchInAppMessages() {
        // The flag defaults to true when nothing has been stored for it.
        if (getInAppMessageFetchEnabled()) {
            // Expired events are purged even when the time check then skips the request.
            purgeExpiredInAppMessages();
            if (isTimeForIAMFetch()) {
                PIOLogger.v("PIOIAMM fIAM fetching messages ");
                PIOLogger.d("[PIOInApp] Fetch InApp messages initiated.");
                mInAppMessageRequestManager.fetchInAppMessages();
            } else {
                PIOLogger.v("PIOIAMM fIAM Skipping fetch...");
                PIOLogger.d("[PIOInApp] Not fetching In-App messages. Error: Next-fetch time is not reached.");
            }
        } else {
            PIOLogger.v("PIOIAMM fIAM In App Msgs fetch is disabled");
            PIOLogger.d("[PIOInApp] Not making In-App messages fetch request "
                    + "as In-App fetch is not enabled or SDK not configured. Call `setInAppMessageFetchEnabled()` "
                    + "to fetch the In-App messages and `configure()` to configure the SDK with correct API Key and Account Token");
        }
    }

    /**
     * Fetches the HTML content behind the given form link URL
     */
    private void fetchFormLinkForIAM(String urlString, String eventType) {
        PIOLogger.v("PIOIAMM fFLIAM formLinkUrl :" + urlString);
        // An empty URL sends no request, so nothing reads the entry storeTempIAM parked for that
        // event type.
        if (!TextUtils.isEmpty(urlString)) {
            mFormLinkContentRequestManager.fetchContentForFormLinkURL(urlString, eventType);
        } else {
            PIOLogger.d("[PIOInApp] Formlink URL not available to fetch the content.");
        }
    }

    /**
     * To set close button for In-App.
     */
    public Button getCloseButton(Activity activity, c closeButtonStyle) {
        Button closeButton;
        RelativeLayout.LayoutParams params;

        if (mCustomCloseButton != null) {
            // Custom close button case
            if (mCustomCloseButton.getParent() != null) { // Total hack for getCloseButton() to be called
                // consecutively, this removes closeButton from former parent.
                ((ViewGroup) mCustomCloseButton.getParent()).removeView(mCustomCloseButton);
            }
			// A custom button keeps its own width, the existing layout width if it has one or else
			// one from getCloseButtonWidth, while its height is fixed at 30dp.
			closeButton = mCustomCloseButton;
			if (closeButton.getLayoutParams() == null) {
				params = new RelativeLayout.LayoutParams(getCloseButtonWidth(mActivityForCloseButton, mCustomCloseButton),
						PIOCommonUtils.dpToPx(mActivityForCloseButton, 30));
			} else {
				ViewGroup.LayoutParams layoutParams = mCustomCloseButton.getLayoutParams();
				params = new RelativeLayout.LayoutParams(layoutParams.width,
						PIOCommonUtils.dpToPx(mActivityForCloseButton, 30));
			}
        } else {
			// The default button is a 30dp by 30dp square using the SDK close drawable.
			closeButton = new Button(activity);
			closeButton.setBackgroundResource(R.drawable.evdenor_ic_close);
			params = new RelativeLayout.LayoutParams(PIOCommonUtils.dpToPx(activity, 30), PIOCommonUtils.dpToPx(activity, 30));
        }

        // INTERSTITIAL gets 5dp top and right margins, FULLSCREEN 10dp top and 6dp right, and any
        // other style keeps zero margins.
        switch (closeButtonStyle) {
            case INTERSTITIAL:
                params.setMargins(0, PIOCommonUtils.dpToPx(mContext, 5), PIOCommonUtils.dpToPx(mContext, 5), 0);
                break;
            case FULLSCREEN:
                params.setMargins(0, PIOCommonUtils.dpToPx(mContext, 10), PIOCommonUtils.dpToPx(mContext, 6), 0);
                break;
            default:
                break;
        }
        // Every variant is pinned to the parent's top-right corner; these rules only take effect
        // inside a RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeButton.setLayoutParams(params);
        return closeButton;
    }

    /**
     * Picks a width between 30dp and 30% of the screen width, falling back to one bound when the
     * measured width is unusable.
     */
    private int getCloseButtonWidth(Activity activity, Button closeButton) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int maxWidth = (int) (0.3 * metrics.widthPixels);
		int minWidth = PIOCommonUtils.dpToPx(activity, 30);
		int closeButtonWidth = closeButton.getWidth();
		// A width of 0, as before the button has been laid out, yields the maximum.
		if (closeButton.getWidth() == 0) {
			return maxWidth;
		}
		// Example on a 1080 px wide screen: maxWidth is 324, so a 200 px button keeps 200, while a
		// 400 px button, or one narrower than 30dp, gets minWidth.
		return (closeButtonWidth > maxWidth || closeButtonWidth < minWidth) ? minWidth : closeButtonWidth;
	}

    /**
     * set close button
     */
    public void setInAppMessageCloseButton(Activity activity, Button closeButton) {
        // A null activity leaves both stored values unchanged.
        if (activity != null) {
			mActivityForCloseButton = activity;
            if (closeButton == null) {
               PIOLogger.v("PIOIAMM sIAMCB closeButton is null");
            }
            // A null button is stored as well, which sends getCloseButton back to the default
            // button.
            mCustomCloseButton = closeButton;
        } else {
            PIOLogger.v("PIOIAMM sIAMCB Activity is null");
        }
    }

    /**
     * Enable or Disable In-App messages fetch request
     */
    public void setInAppMessageFetchEnabled(boolean inAppFetchEnabled) {
        PIOLogger.v("PIOIAMM sIAMFE: " + inAppFetchEnabled);
        PIOLogger.d("[PIOInApp] InApp messages prefetch enabled: " + inAppFetchEnabled);
        mPersistenceManager.putBoolean("inAppFetchEnabled", inAppFetchEnabled);
        // Disabling also deletes stored events and both fetch timestamps, so with the next request
        // time cleared, that stored time no longer holds back a later fetch.
        if (!inAppFetchEnabled) {
            clearAll();
        }
    }

    /**
     * Method to get the In-App message fetch enable key if SDK is configured previously.
     */
    private boolean getInAppMessageFetchEnabled() {
        return mPersistenceManager.getBoolean("inAppFetchEnabled", true);
    }

    /**
     * Register for InApp notification
     */
    public void addInAppMessageListener(PIOInAppMessageListener inAppMessageListener) {
        // A new listener replaces the previous one; a null argument keeps whichever listener was
        // set.
        if (inAppMessageListener != null) {
            mInAppMessageListener = inAppMessageListener;
        } else {
            PIOLogger.v("PIOIAMM aIAML Listener is null");
        }
    }

    /**
     * Unregister for InApp notification
     */
    public void removeInAppMessageListener() {
        mInAppMessageListener = null;
    }

    /**
     * Notify listener that InApp view is closed
     */
    public void notifyInAppMessageViewClosed() {
        if (mInAppMessageListener != null) {
            mInAppMessageListener.onInAppMessageViewClosed();
        }
    }

    /**
     * Method to make request for FormLink fetch
     */
    private void requestForFormlinkFetch(PIOInAppMessage inAppMessage) {
        // Only messages whose action URI carries a url value get content fetched; the others are
        // logged and not stored.
        String formLinkUrl = parseFormLinkUrlFromActionUri(inAppMessage.getIamActionUri());
        if (!TextUtils.isEmpty(formLinkUrl)) {
            PIOLogger.d("FormLink :: " + formLinkUrl);
            PIOLogger.d("[PIOInApp] Fetch HTML content for InApp message, Formlink URL: " + formLinkUrl);
            // Parked before the request so the content callback can find the message details by
            // event type.
            storeTempIAM(inAppMessage);
            fetchFormLinkForIAM(formLinkUrl, inAppMessage.getIamEventType());
        } else {
            PIOLogger.d("[PIOInApp] HTML content URL is not available for the InApp message: " + inAppMessage.toString());
        }
    }

    /**
     * Callback interface for network request success for In App fetch
     */
    @Override
    public void onSuccess(final PIOInternalResponse pioInternalResponse) {
        // A null response is ignored without touching any stored state.
        if (pioInternalResponse != null) {
            PIOLogger.d("PIOIAMM oS JsonResponse for IAM Fetch :: " + pioInternalResponse.getResponse());
            try {
                // Throws if the response is not valid JSON
                new JSONObject(pioInternalResponse.getResponse());
                // The modified-since stamp is written only after the body parses as JSON, so an
                // invalid body leaves the time check and stored messages unchanged.
                setModifiedSince(PIOCommonUtils.getCurrentDateStr("yyyy-MM-dd'T'HH:mm:ssZZZZZ"));

                // Log response
                PIOLogger.d("[PIOInApp] Response received for fetching InApp messages. Response: " + pioInternalResponse.getResponse());
                // The raw response text is parsed again inside saveIAMMessages.
                saveIAMMessages(pioInternalResponse.getResponse());
            } catch (JSONException e) {
                PIOLogger.v(e.getMessage());
            }
        }
    }

    @Override
    @PIOGenerated
    public void onFailure(final PIOInternalResponse pioInternalResponse) {
        PIOLogger.v("PIOIAMM oF Error while getting messages");
        PIOLogger.v("PIOIAMM oF Reason: " + pioInternalResponse.getResponse());
        // Log error
        PIOLogger.d("[PIOInApp] Fetch InApp messages failed. Error: " + pioInternalResponse.getResponse());
        // Only a 429 code triggers a retry, and it retries the message fetch alone because both
        // arguments are null.
        if (pioInternalResponse.getResponseCode() == 429) {
            retryFetch(null, null);
        }
    }

    /**
     * Call back interface for network request success for form link fetch
     */
    @Override
    public void onSuccess(final PIOInternalResponse pioInternalResponse, final String eventType) {
        // Log value
        PIOLogger.v("PIOIAMM oS FormlinkResp ::" + pioInternalResponse.getResponse()
                + "EventType ::" + eventType);
        PIOLogger.d("[PIOInApp] Response received for fetching HTML content for InApp message. Response: "
                + pioInternalResponse.getResponse());

        final b event = new b();
        // A null event type, or no parked entry for it, ends the callback with nothing stored or
        // tracked.
        if (eventType != null) {
            Set<String> keys = mPersistenceManager.getStringSet(eventType);
            if (keys != null && keys.size() > 0) {
                List<String> mEitherData = new ArrayList<>(keys);
                if (mEitherData.size() > 0) {
                    for (String str : mEitherData) {
                        String eventActionDetail = str;
                        PIOLogger.v("PIOIAMM oS eventActionDetail: " + eventActionDetail);
                        // Each parked string starts with a marker naming its part; the marker is
                        // removed and the rest is assigned to the event.
                        if (eventActionDetail.startsWith("_startts")) {
                            event.J = eventActionDetail.replace("_startts", "");
                        } else if (eventActionDetail.startsWith("_endts")) {
                            event.K = eventActionDetail.replace("_endts", "");
                        } else if (eventActionDetail.startsWith("_actionuri")) {
                            String eventActionUri = eventActionDetail.replace("_actionuri", "");
                            String eventActionUriSegment = eventActionUri.substring(0, eventActionUri.indexOf("url"));
                            try {
                                String formlink = pioInternalResponse.getResponse();
                                eventActionUriSegment = eventActionUriSegment + "html="
                                        + URLEncoder.encode(formlink, "UTF-8");
                            } catch (Exception e) {
                                // If encoding fails, the segment is kept without the html
                                // parameter.
                                PIOLogger.v("PIOIAMM oS Exception: " + e.getMessage());
                            }
                            PIOLogger.v("PIOIAMM oS action uri: " + eventActionUriSegment);
                            event.L = eventActionUriSegment;
                        }
                    }
                }

                // Removing the parked entry means a later response for the same event type finds
                // nothing unless a new message was parked.
                mPersistenceManager.remove(eventType);
                event.M = eventType;
                // Save in DB and show in-app message
                validateAndStoreEvent(event);
                // Tracking runs after storing, whether or not the event passed validation.
                trackInAppMessage(event);
            }
        }
    }

    @Override
    public void onFailure(PIOInternalResponse pioInternalResponse, String eventType) {

        PIOLogger.d("Error occurred while fetching formlink for eventType :: " + eventType
                + ": Error reason :: " + pioInternalResponse.getResponse());
        // Log error
        PIOLogger.d("[PIOInApp] Fetch HTML content for InApp message failed. Error: " + pioInternalResponse.getResponse());
    }

    /**
     * Method to validate and store event
     */
    private void validateAndStoreEvent(b eitherData) {
        PIOLogger.v("PIOIAMM sE");
        EvdeNorLocalEventProcessor localEventProcessor = EvdeNorLocalEventProcessor.getInstance(mContext);
        // The rebuilt action URI is checked before storing; an empty or invalid URI stores
        // nothing.
        String encodedActionUri = eitherData.L;
        if (!TextUtils.isEmpty(encodedActionUri)) {
            Uri actionUri = Uri.parse(encodedActionUri);
            if (PIOCommonUtils.isValidActionUrl(mContext, actionUri)) {
                // checkEventOverlap may return null, in which case nothing is stored.
                b newEvent = localEventProcessor.checkEventOverlap(eitherData);
                if (newEvent != null) {
                    localEventProcessor.storeEventData(newEvent);
                }
            }
        }
    }

    private void trackInAppMessage(b iamMessage) {
        // Only $ExplicitAppOpen messages received while the app status is OPEN fire a tracked
        // $ExplicitAppOpen event.
        if (iamMessage.M.equals("$ExplicitAppOpen")
                && PIOAppLifecycleManager.INSTANCE.getCurrentAppStatus().equals(PIOAppLifecycleManager.AppStatus.OPEN)) {
            // Fire IAM Event only if the app is in foreground
            PIOLogger.v("PIOIAMM tIAM Tracking IAM: " + iamMessage.M +
                    ", " + iamMessage.L);
            EvdeNorManager.getInstance(mContext).trackEvent("$ExplicitAppOpen");
        }
    }

    /**
     * A null value clears the stamp, as resetIAMContext does.
     */
    private void setModifiedSince(String modifiedSince) {
        mPersistenceManager.putString("iam_modifiedSince", modifiedSince);
    }

    public Date getModifiedSince() {
        // Returns null when nothing is stored or the stored text fails to parse with the offset
        // pattern.
        String modifiedSince = mPersistenceManager.getString("iam_modifiedSince");
        PIOLogger.v("PIOIAMM gMS modifiedSince: " + modifiedSince);
        if (!TextUtils.isEmpty(modifiedSince)) {
            try {
                return PIOCommonUtils.getDate(modifiedSince, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            } catch (ParseException e) {
                PIOLogger.d("PIOIAMM gMS " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    private void setNextRequestTime(String nextRequestTime) {
        mPersistenceManager.putString("iam_next_req_time", nextRequestTime);
    }

    /**
     * Same storage and parsing rules as getModifiedSince, applied to the server's next_req_time.
     */
    private Date getNextRequestTime() {
        String nextRequestTime = mPersistenceManager.getString("iam_next_req_time");
        PIOLogger.v("PIOIAM gNRTS nextRequestTime: " + nextRequestTime);
        PIOLogger.v("[PIOInApp] Current date: " + PIOCommonUtils.getCurrentDateAsISO8601Str() +
                " InApp messages will be next fetched on date: " + nextRequestTime);
        if (!TextUtils.isEmpty(nextRequestTime)) {
            try {
                return PIOCommonUtils.getDate(nextRequestTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            } catch (ParseException pe) {
                PIOLogger.d("PIOIAM gNRTS " + pe.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Decides whether a network fetch may go out now, using the last good response and the
     * server's requested wait.
     */
    private boolean isTimeForIAMFetch() {
        Date modifiedSinceDT = getModifiedSince();
        Date currentDT = new Date();
        PIOLogger.v("PIOIAMM iTFF modifiedSince: " + modifiedSinceDT + " | currentDT: " + currentDT);
        long modifiedSinceCurrentDateInterval = PIOCommonUtils.getDateInterval(modifiedSinceDT, currentDT, TimeUnit.HOURS);

        PIOLogger.v("PIOIAMM iTFF nextRequestTS: " + getNextRequestTime() + " | currentDT: " + currentDT);
        // Over 24 hours since the last good response overrides any server wait: at 25 hours the
        // fetch goes ahead even if next_req_time lies in the future, and the stored wait is
        // cleared.
        if (modifiedSinceCurrentDateInterval > 24) {
            setNextRequestTime(null);
            return true;
        } else {
            Date nextRequestTS = getNextRequestTime();
            // Otherwise a stored next request time blocks fetching while compareTimestamp(next,
            // now) is 0 or more; a missing or unparsable time lets the fetch through.
            if (nextRequestTS != null && PIOCommonUtils.compareTimestamp(nextRequestTS, currentDT) >= 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    private String parseFormLinkUrlFromActionUri(Uri actionUri) {
        // Reads the url value from the action URI; an empty result makes requestForFormlinkFetch
        // skip the message.
        String formLinkUrl = PIOCommonUtils.findKVPairInUri(actionUri, "url", mContext);
        PIOLogger.d("PIOIAMM pFLUFAU : " + formLinkUrl);
        return formLinkUrl;
    }

    /**
     * Turns a response body into content requests; messages themselves are stored only later, when
     * their content arrives.
     */
    private void saveIAMMessages(String response) {
        List<PIOInAppMessage> inAppMessages = new ArrayList<>();
        if (response != null) {
            inAppMessages = parseIAMMessages(response);
            // $ExplicitAppOpen messages have their content fetch started before the others.
            for (PIOInAppMessage message : inAppMessages) {
                if (message.getIamEventType().equals("$ExplicitAppOpen")) {
                    requestForFormlinkFetch(message);
                }
            }
            // Then every parsed message, whatever its event type, has its content fetch started.
            for (PIOInAppMessage message : inAppMessages) {
                requestForFormlinkFetch(message);
            }
        }
    }

    /**
     * Returns the action URI with its scheme possibly rewritten, or the input unchanged on any
     * failure.
     */
    private String processActionUriScheme(String actionUri) {
        String uriWithUpdatedScheme = actionUri;
        try {
            Uri uri = Uri.parse(actionUri);
            String currentScheme = uri.getScheme();
            String potentialAppId = PIOCommonUtils.getSchemeAppId(currentScheme);
            // Only a scheme whose app id part contains an underscore is rewritten, to pio- plus
            // the id from getAppIdFromApiKey; an empty lookup keeps the scheme.
            if (!TextUtils.isEmpty(potentialAppId) && potentialAppId.contains("_")) {
                potentialAppId = PIOCommonUtils.getAppIdFromApiKey(potentialAppId);
                if (!TextUtils.isEmpty(potentialAppId)) {
                    currentScheme = "pio-" + potentialAppId;
                }
            }
            // Rebuilding keeps every part of the URI except the scheme.
            uriWithUpdatedScheme = uri.buildUpon().scheme(currentScheme).build().toString();
        } catch (Exception e) {
            // Uri.parse throws on a null action_uri, so a missing value comes back as null and the
            // message gets no action URI.
            PIOLogger.v("PIOIAMM pAUS Invalid uri: " + e.getMessage());
        }
        return uriWithUpdatedScheme;
    }

    /**
     * Parses the server response for messages
     */
    private List<PIOInAppMessage> parseIAMMessages(String jsonResponse) {
        PIOLogger.v("PIOIAMM sM parseIAMMessages");
        PIOInAppMessage engagementMessage;
        ArrayList<PIOInAppMessage> iamMessageList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonResponse)) {
            PIOCommonUtils.printToLog(jsonResponse);

            try {
                String engagementID;
                String startsAt;
                String expiresAt;
                String eventType;
                String rawUrlString;
                JSONObject json = new JSONObject(jsonResponse);
                String nextRequestTime = PIOCommonUtils.optString(json, "next_req_time");
                // A trailing Z is replaced by +00:00 so stored times carry a numeric offset; null
                // and empty values pass through untouched.
                nextRequestTime = TextUtils.isEmpty(nextRequestTime) ? nextRequestTime : nextRequestTime.replaceAll("Z$", "+00:00");
                // Saved before the messages are read, so the server's wait applies even when
                // event_actions is absent, and a missing value clears the wait.
                setNextRequestTime(nextRequestTime);
                // Each entry takes its id from "ei" and its type, times and action URI from the
                // nested p_event_action object.
                JSONArray ja = json.optJSONArray("event_actions");
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject eventActionJson = ja.optJSONObject(i);
                        engagementID = PIOCommonUtils.optString(eventActionJson, "ei");
                        JSONObject eventActionObjJson = eventActionJson.optJSONObject("p_event_action");
                        eventType = PIOCommonUtils.optString(eventActionObjJson, "event_type");
                        startsAt = PIOCommonUtils.optString(eventActionObjJson, "start_ts");
                        startsAt = TextUtils.isEmpty(startsAt) ? startsAt : startsAt.replaceAll("Z$", "+00:00");
                        expiresAt = PIOCommonUtils.optString(eventActionObjJson, "expiry_ts");
                        expiresAt = TextUtils.isEmpty(expiresAt) ? expiresAt : expiresAt.replaceAll("Z$", "+00:00");
                        rawUrlString = PIOCommonUtils.optString(eventActionObjJson, "action_uri");
                        String encodedUrlString = processActionUriScheme(rawUrlString);

                        engagementMessage = new PIOInAppMessage();
                        engagementMessage.setEngagementID(engagementID);
                        engagementMessage.setIamStartTS(startsAt);
                        engagementMessage.setIamExpiryTS(expiresAt);

                        if (encodedUrlString != null) {
                            Uri url = Uri.parse(encodedUrlString);
                            engagementMessage.setIamActionUri(url);
                        }
                        engagementMessage.setIamEventType(eventType);
                        iamMessageList.add(engagementMessage);
                    }
                }
            } catch (JSONException je) {
                // Messages built before a JSON error are still returned.
                PIOLogger.d("PIOMCM sM " + je.getMessage());
            }
        }
        return iamMessageList;
    }

    /**
     * Parks a message's start, expiry and action URI as one string set keyed by its event type.
     */
    private void storeTempIAM(PIOInAppMessage message) {
        if (message != null) {
            Set<String> eitherdata = new HashSet<>();
            String eventType = message.getIamEventType();
            // A null start or expiry is stored as the text "null", since string concatenation
            // writes it that way.
            eitherdata.add("_startts" + message.getIamStartTS());
            eitherdata.add("_endts" + message.getIamExpiryTS());
            eitherdata.add("_actionuri" + message.getIamActionUri());
            mPersistenceManager.putStringSet(eventType, eitherdata);
        }
    }

    /**
     * Purges expired messages from the database.
     */
    private void purgeExpiredInAppMessages() {
        PIOLogger.v("PIOIAMM pEIAM Purging any expired messages ::");
        EvdeNorLocalEventProcessor.getInstance(mContext).removeAllExpiredEvents();
    }

    /**
     * Retry fetch call on "429(too many requests)" response codes.
     */
    @PIOGenerated
    private void retryFetch(final String formLinkUrl, final String eventType) {
        // Once the counter exceeds 5, no further retry is scheduled.
        if (mRetryCount.get() <= 5) {
            new Thread(new Runnable() {
                @Override
                @PIOGenerated
                public void run() {
                    // The counter rises before the wait is computed, so the first retry asks
                    // getWaitTime for attempt 1.
                    long waitTimeInMillis = PIOCommonUtils.getWaitTime(mRetryCount.incrementAndGet());
                    PIOLogger.v("PIOMCM rFM waiting " + waitTimeInMillis + "...");
                    mThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the next request time keeps the server's wait from blocking
                            // the retried fetch; the enabled check still applies.
                            setNextRequestTime(null);
                            // A content fetch is repeated only when both the URL and the event
                            // type are given, which the 429 path never does.
                            if (!TextUtils.isEmpty(formLinkUrl) && !TextUtils.isEmpty(eventType)) {
                                fetchFormLinkForIAM(formLinkUrl, eventType);
                            }
                            fetchInAppMessages();
                        }
                    }, waitTimeInMillis);
                }
            }).start();
        }
    }

    /**
     * Clear all In App messages
     */
    public void clearAll() {
        PIOLogger.v("PIOIAMM cA Clearing the IAM messages");
        PIOLogger.d("[PIOInApp] Removed all InApp messages.");
        // Removes all locally stored events, not only expired ones, then clears both fetch
        // timestamps.
        EvdeNorLocalEventProcessor.getInstance(mContext).removeAllEvents();
        resetIAMContext();
    }

    private void resetIAMContext() {
        setNextRequestTime(null);
        setModifiedSince(null);
    }

    /**
     * method to set banner height
     */
    public boolean setBannerHeight(int height) {
        // Accepts 100 to 200 inclusive: 99 and 201 are rejected with false, while 100 and 200 are
        // stored.
        if (height < 100) {
            PIOLogger.v("PIOIAMM sBH Banner height cannot be less than 100dp");
            return false;
        }
        if (height > 200) {
            PIOLogger.v("PIOIAMM sBH Banner height cannot be more than 200dp");
            return false;
        }
        // Returns whatever putInt reports about the write.
        return mPersistenceManager.putInt("bannerHeight", height);
    }

    /**
     * method to get banner height
     */
    public int getBannerHeight() {
        // Defaults to 100 when unset, the lower bound setBannerHeight accepts.
        return mPersistenceManager.getInt("bannerHeight", 100);
    }

    /**
     * Listen to events and make a request for in app message fetch on successful event fire.
     * Note: Fetch In-App messages on the following events:
     * explicit app open, deep link app open and push app open.
     */
    @Override
    public void onEventTracked(PIOEvent event) {
        PIOLogger.v("PIOIAMM oET " + event);
        // Events before configuration and null events are ignored; the fetch that follows still
        // passes the enabled and time checks.
        if (PIOConfigurationManager.INSTANCE.isConfigured() && event != null) {
            switch (event.getEventName()) {
                case "$ExplicitAppOpen":
                case "$DeepLinkAppOpen":
                case "$PushAppOpen":
                    fetchInAppMessages();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For interstitial and fullscreen , hide the status bar, default is false.
     */
    public void hideStatusBar(boolean hide) {
        // Only stores the flag; applying it is left to the code that reads isStatusBarHidden.
        mPersistenceManager.putBoolean("hide_status_bar", hide);
    }

    /**
     * To check if Status bar is hidden or not
     */
    public boolean isStatusBarHidden() {
        // Defaults to false when never set.
        return mPersistenceManager.getBoolean("hide_status_bar", false);
    }
}
