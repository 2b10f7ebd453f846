package com.zaldenex.sdk.android.models.connection;

import com.zaldenex.sdk.android.R;
import com.zaldenex.sdk.android.ZaldeNex;

/**
 * Creates a TF Api response object
 */

public class TFAPIResponse {

    // Keys used to find values associated with keys returned in API response 
    static final String RECOMMENDATIONS_KEY = ZaldeNex.getContext().getString(R.string.tfkey_recommendations);
    /**
     * Like the other keys, this is resolved once when the class loads, so TF must already have a
     * context by then.
     */
    static final String SCORE_KEY = ZaldeNex.getContext().getString(R.string.tfkey_score);
    static final String MESSAGE_KEY = ZaldeNex.getContext().getString(R.string.tfkey_message);
    static final String CTA_KEY = ZaldeNex.getContext().getString(R.string.tfkey_cta);
    static final String URL_KEY = ZaldeNex.getContext().getString(R.string.tfkey_url);
    static final String TOKEN_KEY = ZaldeNex.getContext().getString(R.string.tfkey_token);
    static final String REFRESH_AFTER_KEY = ZaldeNex.getContext().getString(R.string.tfkey_refreshAfter);
    static final String SIZE_KEY = ZaldeNex.getContext().getResources().getString(R.string.tfkey_size);
    static final String PROFILE_SWITCHER_CTA = ZaldeNex.getContext().getString(R.string.tfkey_profileSwitcherCta);
    static final String DISCOVERY_CTA = ZaldeNex.getContext().getString(R.string.tfkey_discoveryCta);
    static final String STATUS_KEY = ZaldeNex.getContext().getString(R.string.tfkey_status);

    // Whether or not there are any recommendations for the user
    private boolean mRecommendations = false;

    // The rating returned
    private TFAPIRating mRating = TFAPIRating.Zero;

    /**
     * None means there is no rating; the others map in order to 0 through 10.
     */
    public enum TFAPIRating {
        None,
        Zero,
        One,
        Two,
        Three,
        Four,
        Five,
        Six,
        Seven,
        Eight,
        Nine,
        Ten
    }

    // Message returned after recommendations are found
    private String mMessage = "";

    private TFCta mPrimaryCta;

    // The size of the item given  by the recommendation
    private String mSize = "";

    // How long the app should wait before refreshing recommendations
    private Integer mRefreshAfter;

    private TFCta mDiscoveryCta;

    private TFCta mProfileSwitcherCta;

    private String mStatus;

    /**
     * Returns whether or not there were any recommendations returned in the API response
     * @return true if there are recommendations
     */
    public boolean hasRecommendations () {
        return mRecommendations;
    }

    public void hasRecommendations(boolean hasRecommendations){
        mRecommendations = hasRecommendations;
    }

    /**
     * Returns the message of the primary call to action
     * @return The message of the primary call to action, or the empty string
     */
    @Deprecated
    public String getCTALinkText () {
        if (mPrimaryCta != null) {
            return mPrimaryCta.getCtaMessage();
        }
        return "";
    }

    /**
     * Returns the url of the primary call to action
     * @return The url of the primary call to action, or the empty string
     */
    @Deprecated
    public String getCTAURL () {
        if (mPrimaryCta != null) {
            return mPrimaryCta.getCtaUrl();
        }
        return "";
    }

    /**
     * Returns a cta object for a discovery recommendation
     * @return TFCta for discovery link
     */
    public TFCta getDiscoveryCta() {
        return mDiscoveryCta;
    }

    /**
     * Returns the message to display when recommendations are found
     * @return A string with the message returned in the API response
     */
    public String getMessage () {
        return mMessage;
    }

    /**
     * Returns the primary call to action
     * @return TFCta of the primary call to action
     */
    public TFCta getPrimaryCta() {
        return mPrimaryCta;
    }

    /**
     * Returns a cta object associated with the update size link
     * @return TFCta for update size link
     */
    public TFCta getProfileSwitcherCta() {
        return mProfileSwitcherCta;
    }

    /**
     * Returns the integer value of the rating of recommendations (0-10), or null
     * if there is no rating
     * @return Integer representing the recommendation score, or null if there is no rating
     */
    public Integer getRating () {
        switch (mRating) {
            case None:
                return null;
            case Zero:
                return 0;
            case One:
                return 1;
            case Two:
                return 2;
            case Three:
                return 3;
            case Four:
                return 4;
            case Five:
                return 5;
            case Six:
                return 6;
            case Seven:
                return 7;
            case Eight:
                return 8;
            case Nine:
                return 9;
            case Ten:
                return 10;
        }
        // Not reached while every enum constant has a case; the compiler still requires a return.
        return null;
    }

    public Integer getRefreshAfter() {
        return mRefreshAfter;
    }

    /**
     * Returns the size of the recommendation, or an empty string if recommendations have not
     * been found
     * @return A string with the size returned from the API, or the empty string
     */
    public String getSize () {
        return mSize;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setDiscoveryCta(TFCta discoveryCta) {
        this.mDiscoveryCta = discoveryCta;
    }

    /**
     * Sets the message value
     * @param message A string containing the message
     */
    public void setMessage (String message) {
        mMessage = message;
    }

    public void setPrimaryCta(TFCta cta) {
        mPrimaryCta = cta;
    }

    public void setProfileSwitcherCta(TFCta profileSwitcherCta) {
        this.mProfileSwitcherCta = profileSwitcherCta;
    }

    /**
     * Sets the rating to a value between 0-10
     * @param rating An integer between 0-10; any other value sets no rating
     */
    public void setRating (Integer rating) {
        // Unboxing a null rating throws NullPointerException. Any value outside 0 to 10, for
        // example 11 or -1, stores None, so getRating then returns null.
        switch(rating){
            case 0:
                mRating = TFAPIRating.Zero;
                break;
            default:
                mRating = TFAPIRating.None;
                break;
            case 1:
                mRating = TFAPIRating.One;
                break;
            case 2:
                mRating = TFAPIRating.Two;
                break;
            case 3:
                mRating = TFAPIRating.Three;
                break;
            case 4:
                mRating = TFAPIRating.Four;
                break;
            case 5:
                mRating = TFAPIRating.Five;
                break;
            case 6:
                mRating = TFAPIRating.Six;
                break;
            case 7:
                mRating = TFAPIRating.Seven;
                break;
            case 8:
                mRating = TFAPIRating.Eight;
                break;
            case 9:
                mRating = TFAPIRating.Nine;
                break;
            case 10:
                mRating = TFAPIRating.Ten;
                break;
        }



    }

    public void setRefreshAfter(Integer refreshAfter) {
        mRefreshAfter = refreshAfter;
    }

    /**
     * Sets the size of the item
     * @param size A string with the size of the item.
     */
    public void setSize (String size) {
        mSize = size;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * A string representing recommendation data returned by the API response
     * @return A string describing the object
     */
    @Override
    public String toString() {
        // Without recommendations only the short text is returned, whatever the other fields hold.
        if (hasRecommendations() ) {
            StringBuilder sb = new StringBuilder("Has Recommendations: ");
            // Always true here, since the outer check reads the same field.
            if (mRecommendations) {
                sb.append(" | Score - " + getRating());
            }
            // Throws NullPointerException if setMessage was given null; the same holds for mSize
            // below.
            if (mMessage.length() > 0) {
                sb.append(" |  Message - " + mMessage);
            }
            if (mPrimaryCta != null) {
                sb.append(" |  Cta Text - " + mPrimaryCta.getCtaMessage());
            }
            if (mPrimaryCta != null) {
                sb.append(" |  Cta Url - " + mPrimaryCta.getCtaUrl());
            }
            if (mRefreshAfter != null) {
                sb.append(" |  Refresh After - " + mRefreshAfter);
            }
            if (mSize.length() > 0) {
                sb.append(" | Size = " + mSize);
            }
            if(mProfileSwitcherCta != null) {
                sb.append(" | ProfileSwitcher Cta Text - " + mProfileSwitcherCta.getCtaMessage());
            }
            if(mProfileSwitcherCta != null) {
                sb.append(" | ProfileSwitcher Cta Url - " + mProfileSwitcherCta.getCtaUrl());
            }
            if(mDiscoveryCta != null){
                sb.append(" | Discovery Cta Text - " + mDiscoveryCta.getCtaMessage());
            }
            if(mDiscoveryCta != null){
                sb.append(" | Discovery Cta Url - " + mDiscoveryCta.getCtaUrl());
            }

            return sb.toString();
        }

        return "no recommendations.";
    }
}
