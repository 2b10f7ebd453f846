/*
 * Shows a recommendation widget for one style. loadWidget clears the views and asks TFAPI for
 * recommendations for the current style and user. onRecommendationsSuccess then rebuilds, on the
 * UI thread, a row holding a rating view, the message or call-to-action text and an optional
 * profile-switcher button, plus an optional discovery link below it. Clicking any call to action
 * stores its URL in mWebViewURL and notifies the listener; launchZaldeNex later opens that URL
 * either in a TFWebView inside a host root view or in TFActivity. Add-to-bag and close events
 * arrive from the web view and as local broadcasts, and a close reloads the widget.
 */
package com.zaldenex.sdk.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldenex.sdk.android.R;
import com.zaldenex.sdk.android.models.connection.TF;
import com.zaldenex.sdk.android.models.connection.TFAPI;
import com.zaldenex.sdk.android.models.connection.TFAPICallback;
import com.zaldenex.sdk.android.models.connection.TFAPIResponse;
import com.zaldenex.sdk.android.models.connection.TFCta;
import com.zaldenex.sdk.android.ui.supporting.FlowTextHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class TFWidget extends RelativeLayout implements TFAPICallback.TFAPIRecommendationsHandler {
    LinearLayout mHorizontalContainer;
    RelativeLayout ratingsPrimaryCtaContainer;
    ImageButton mProfileSwitcherCTABtn;
    TFCallToActionView mDiscoveryCtaTextView;
    TFRatingView mTFRatingView;
    TextView primaryCtaTextView;
    protected String mAvailableSizes;
    protected String mColor;
    protected float mFontSize;
    protected int mPrimaryColor;
    protected ViewGroup mRootView;
    protected int mSecondaryColor;
    protected String mStyle;
    protected TFAPI mTFApi;
    protected String mUserID;
    private int dpFontSizeMargin;
    private final String TAG = "TFWidget";
    private TFWebView mWebView;
    private String mWebViewURL;
    protected TFWidgetListener mWidgetListener;
    /**
     * No-op listener returned by getmWidgetListener when none is set, so every callback site can
     * call the listener without a null check.
     */
    TFWidgetListener emptyListener = new TFWidgetListener() {
        @Override
        public void addToBag(String sku, String size, String storeID) {
        }

        @Override
        public void autoSelectSize(String size) {
        }

        @Override
        public void onRendered(TFRenderCallbackInfo callbackInfo) {
        }

        @Override
        public void onWidgetClick() {
        }
    };

    /**
     * Carries only the response status string to onRendered; when there is no response at all,
     * onRendered receives null instead of an instance.
     */
    public static class TFRenderCallbackInfoImp implements TFRenderCallbackInfo {
        String status;

        public TFRenderCallbackInfoImp(String status) {
            this.status = status;
        }

        @Override
        public String getStatus() {
            return this.status;
        }
    }

    public interface TFRenderCallbackInfo {
        String getStatus();
    }

    public interface TFWidgetListener {
        void addToBag(String sku, String size, String storeID);

        void autoSelectSize(String size);

        void onRendered(TFRenderCallbackInfo callbackInfo);

        void onWidgetClick();
    }

    /**
     * Receives the local broadcasts registered in onAttachedToWindow, so it only fires while the
     * widget is attached to a window.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                Log.d(TAG, "Unknown Error: BroadcastReceiver received an action but it was null");
            } else if (action.equals("tfc-add-to-bag-event")) {
                // The extras are passed in listener order: the "color" extra goes in as sku and
                // the "style" extra as storeID, unlike the web view path, which forwards its own
                // sku, size and storeID unchanged.
                TFWidget.this.getmWidgetListener().addToBag(intent.getStringExtra("color"), intent.getStringExtra("size"), intent.getStringExtra("style"));
            } else if (action.equals("tfc-close-event")) {
                // A close event rebuilds the widget from a fresh request but does not clear
                // mWebView or mWebViewURL, unlike the web view's own close callback.
                TFWidget.this.loadWidget();
            } else {
                Log.d(TAG, "Un-recognized action received: " + action);
            }
        }
    };
    /**
     * Pixel width of the rating view, set by initRatingsView and read by initPrimaryCtaButton for
     * text flow, so it stays 0 until a rating view has been built.
     */
    private int ratingViewWidth = 0;

    public TFWidget(Context context) {
        super(context);
        init(null, 0);
    }

    public TFWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TFWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Removes the web view from the root first, while mWebView still references it; nulling it
     * earlier would leave an orphaned view in the root. The URL is also cleared, so launchZaldeNex
     * logs an error until another click sets a URL.
     */
    private void clearTFWebView() {
        if (this.mRootView != null)
            removeWebViewFromRoot();
        this.mWebView = null;
        this.mWebViewURL = null;
    }

    /**
     * The request is skipped with only a warning when the SDK is not initialized or no style is
     * set, so loadWidget then leaves the widget empty and onRendered is never called.
     */
    private void getRecommendations() {
        String style = getStyle();
        if (TF.initialized()) {
            if (style != null) {
                // init creates mTFApi only when the SDK was already initialized at construction,
                // so it is created lazily here for widgets built earlier.
                if (this.mTFApi == null) {
                    this.mTFApi = new TFAPI();
                }
                // The style is sent as a one-element array and the result is looked up by mStyle
                // when it arrives; if setStyle changes the style in between, that lookup misses
                // and onRendered gets null.
                this.mTFApi.getRecommendations(new String[]{style}, getUserID(), this);
            } else {
                Log.w(TAG, "Attempting to load True Fit recommendation without setting a style");
            }
        } else {
            Log.w(TAG, "Attempting to interact with True Fit SDK without initializing");
        }
    }

    private TFWidgetListener getmWidgetListener() {
        TFWidgetListener widgetListener = mWidgetListener;
        if (widgetListener == null) {
            Log.d(TAG, "mWidgetListener was not set");
            return emptyListener;
        }
        return widgetListener;
    }

    /**
     * Reads the styled attributes once at construction; if the SDK is not initialized, colors,
     * font size and margin keep their default zero values.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // When the SDK is not initialized nothing is inflated and mTFApi stays null until
        // getRecommendations creates it once the SDK is initialized.
        if (TF.initialized()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TFWidget, defStyle, 0);
            ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.tf_widget, this);
            mTFApi = new TFAPI();
            try {
                mPrimaryColor = typedArray.getColor(R.styleable.TFWidget_TFPrimaryColor, getResources().getColor(R.color.TFPrimaryFontColor));
                mSecondaryColor = typedArray.getColor(R.styleable.TFWidget_TFSecondaryColor, getResources().getColor(R.color.TFSecondaryFontColor));
                mFontSize = typedArray.getDimension(R.styleable.TFWidget_TFFontSize, getResources().getDimension(R.dimen.TFFontSize));
                // mFontSize is in pixels from getDimension, yet it is divided by 4.75 and
                // converted again as dp. For example, a font size of 19 gives 4 dp, which is 8 px
                // at density 2. This margin is reused for the rating view, discovery link and
                // profile button spacing.
                dpFontSizeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) ((mFontSize / 4.75)), getResources().getDisplayMetrics());
                mUserID = typedArray.getString(R.styleable.TFWidget_TFUserID);
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                typedArray.recycle();
            }
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        } else {
            Log.w(TAG, "Attempting to interact with True Fit SDK without initializing");
        }
    }

    /**
     * Positioned BELOW the horizontal container by id, so initHorizontalContainer must already
     * have added that container, as onRecommendationsSuccess does.
     */
    private void initDiscoveryCtaButton(final TFCta cta) {
        if (cta != null) {
            mDiscoveryCtaTextView = new TFCallToActionView(getContext());
            mDiscoveryCtaTextView.setId(R.id.discoveryCta);
            LayoutParams discoveryCTAParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            discoveryCTAParams.addRule(RelativeLayout.BELOW, R.id.horizontalContainer);
            discoveryCTAParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            discoveryCTAParams.setMargins(0, dpFontSizeMargin, 0, 0);
            mDiscoveryCtaTextView.setLayoutParams(discoveryCTAParams);
            // setTextSize takes sp units, so the link is one unit smaller than the primary text;
            // -16777216 is opaque black (0xFF000000).
            mDiscoveryCtaTextView.setTextSize(mFontSize - 1.0f);
            mDiscoveryCtaTextView.setTextColor(-16777216);
            SpannableString content = new SpannableString(cta.getCtaMessage());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mDiscoveryCtaTextView.setText(content);
            mDiscoveryCtaTextView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    TFWidget.this.mWebViewURL = cta.getCtaUrl();
                    TFWidget.this.requestOpenWebView();
                }
            });
            addView(mDiscoveryCtaTextView);
        }
    }

    /**
     * message must be non-null because isEmpty is called on it; an empty message with a null cta
     * adds nothing. It must run after initRatingsView: it lays out RIGHT_OF the rating view's id
     * in the same container and flows text using ratingViewWidth.
     */
    private void initPrimaryCtaButton(String message, final TFCta cta) {
        if (!message.isEmpty() || cta != null) {
            primaryCtaTextView = new TextView(getContext());
            primaryCtaTextView.setId(R.id.primaryCta);
            LayoutParams primaryCtaParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            primaryCtaParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            primaryCtaParams.addRule(RelativeLayout.RIGHT_OF, R.id.imageOrRatingView);
            primaryCtaTextView.setLayoutParams(primaryCtaParams);
            primaryCtaTextView.setTextSize(mFontSize);
            primaryCtaTextView.setTextColor(-16777216);
            // 16 is Gravity.CENTER_VERTICAL, so the text is centered vertically beside the rating.
            primaryCtaTextView.setGravity(16);

            if (cta != null) {
                primaryCtaTextView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        TFWidget.this.mWebViewURL = cta.getCtaUrl();
                        TFWidget.this.requestOpenWebView();
                    }
                });
            }

            boolean isMsgExist = !message.isEmpty();
            boolean isCtaExist = cta != null;

            SpannableString content;
            if (isMsgExist && isCtaExist) {
                // The CTA part starts after the message and one space. For example, "Runs small"
                // (10 chars) plus " Details" gives spans from 11 to 18, which covers only
                // "Details". The underline and secondary color are applied after tryFlowText.
                content = new SpannableString(new StringBuilder(message).append(" ")
                        .append(cta.getCtaMessage()).toString());
                FlowTextHelper.tryFlowText(content, primaryCtaTextView, ratingViewWidth);
                content.setSpan(new UnderlineSpan(), message.length() + 1, content.length(), 0);
                content.setSpan(new ForegroundColorSpan(mSecondaryColor),
                        message.length() + 1, content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (isCtaExist) {
                content = new SpannableString(cta.getCtaMessage());
                FlowTextHelper.tryFlowText(content, primaryCtaTextView, ratingViewWidth);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                // With no message the whole text is the CTA, so the view's own color is set to the
                // secondary color instead of using a span.
                primaryCtaTextView.setTextColor(mSecondaryColor);
            } else {
                content = new SpannableString(message);
                FlowTextHelper.tryFlowText(content, primaryCtaTextView, ratingViewWidth);
            }
            primaryCtaTextView.setText(content);
            // ratingsPrimaryCtaContainer must already exist, so this is only reached through
            // initRatingsAndPrimaryCtaContainer.
            ratingsPrimaryCtaContainer.addView(primaryCtaTextView);
        }
    }

    /**
     * The button is appended to mHorizontalContainer after the ratings container, so it sits at
     * the right end of the row.
     */
    private void initProfileSwitcherCtaButton(final TFCta cta) {
        if (cta != null) {
            mProfileSwitcherCTABtn = new ImageButton(getContext());
            mProfileSwitcherCTABtn.setId(R.id.profileSwitcherCta);
            mProfileSwitcherCTABtn.setBackgroundColor(0);
            mProfileSwitcherCTABtn.setContentDescription(cta.getCtaMessage());
            mProfileSwitcherCTABtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_profile_switcher_icon));
            mProfileSwitcherCTABtn.setAdjustViewBounds(true);
            mProfileSwitcherCTABtn.setPadding(0, 0, 0, 0);
            // The height scales with the font size as dp. For example, a font size of 10 gives 14
            // dp, which is 28 px at density 2; the left margin is 2.5 times dpFontSizeMargin,
            // truncated, so 8 becomes 20.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (((double) mFontSize) * 1.4d), getResources().getDisplayMetrics());
            LinearLayout.LayoutParams profileSwitcherCTAParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height, 0.0f);
            profileSwitcherCTAParams.setMargins((int) (((double) dpFontSizeMargin) * 2.5d), 0, 0, 0);
            // 48 is Gravity.TOP, which aligns the icon with the top of the row.
            profileSwitcherCTAParams.gravity = 48;
            mProfileSwitcherCTABtn.setLayoutParams(profileSwitcherCTAParams);
            mProfileSwitcherCTABtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mProfileSwitcherCTABtn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    TFWidget.this.mWebViewURL = cta.getCtaUrl();
                    TFWidget.this.requestOpenWebView();
                }
            });
            mHorizontalContainer.addView(mProfileSwitcherCTABtn);
        }
    }

    /**
     * Requires mRootView and mWebViewURL to be non-null, which launchZaldeNex checks. Each call
     * creates a new TFWebView and fills the whole root view with it.
     */
    private void launchRootView() {
        this.mWebView = new TFWebView(getContext());
        this.mRootView.addView(this.mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mWebView.setURL(this.mWebViewURL);
        this.mWebView.setStyle(this.mStyle);
        this.mWebView.setColor(this.mColor);
        this.mWebView.setAvailableSizes(this.mAvailableSizes);
        this.mWebView.setActionListener(new TFWebView.OnTFWebActionListener() {
            public void addToBag(String sku, String size, String storeID) {
                TFWidget.this.getmWidgetListener().addToBag(sku, size, storeID);
            }

            // Closing from inside the web view removes it from the root, forgets the URL and
            // rebuilds the widget with a new request.
            public void close() {
                TFWidget.this.clearTFWebView();
                TFWidget.this.loadWidget();
            }
        });
        this.mWebView.load();
    }

    private void removeWebViewFromRoot() {
        ViewGroup viewGroup = this.mRootView;
        if (viewGroup != null && this.mWebView != null) {
            viewGroup.removeView(this.mWebView);
        }
    }

    /**
     * Clicks only notify the listener; the URL is recorded, and opening it is left to a later
     * launchZaldeNex call.
     */
    private void requestOpenWebView() {
        getmWidgetListener().onWidgetClick();
    }

    /**
     * The activity path receives the URL, style, color and available sizes as string extras under
     * the field names.
     */
    private void startTFActivity() {
        Intent tfWebViewActivityIntent = new Intent(getContext(), TFActivity.class);
        tfWebViewActivityIntent.putExtra("mWebViewURL", this.mWebViewURL);
        tfWebViewActivityIntent.putExtra("mStyle", this.mStyle);
        tfWebViewActivityIntent.putExtra("mColor", this.mColor);
        tfWebViewActivityIntent.putExtra("mAvailableSizes", this.mAvailableSizes);
        getContext().startActivity(tfWebViewActivityIntent);
    }

    /**
     * With no root view, later launches go through TFActivity, and closeZaldeNex sends the finish
     * broadcast instead.
     */
    public void clearRootView() {
        clearTFWebView();
        this.mRootView = null;
        Log.d(TAG, "mRootView cleared successfully");
    }

    /**
     * When there is no root view, the web view is assumed to be in TFActivity, so a local
     * "tfc-finish-activity-event" broadcast is sent rather than removing any view.
     */
    public void closeZaldeNex() {
        if (this.mRootView == null) {
            Intent intent = new Intent("tfc-finish-activity-event");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            return;
        }
        clearTFWebView();
    }

    public String getAvailableSizes() {
        return this.mAvailableSizes;
    }

    public String getColor() {
        return this.mColor;
    }

    public String getStyle() {
        return this.mStyle;
    }

    public String getUserID() {
        return this.mUserID;
    }

    /**
     * Builds the top row: the container is added to the widget before it is filled, and its id is
     * what the discovery link is placed below. LinearLayout's default orientation is horizontal,
     * so its children sit side by side.
     */
    public void initHorizontalContainer(Integer rating, String message, TFCta cta, TFCta profileSwitchCta) {
        mHorizontalContainer = new LinearLayout(getContext());
        this.mHorizontalContainer.setId(R.id.horizontalContainer);
        LayoutParams horizontalContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.mHorizontalContainer.setLayoutParams(horizontalContainerParams);
        addView(this.mHorizontalContainer);
        initRatingsAndPrimaryCtaContainer(rating, message, cta);
        initProfileSwitcherCtaButton(profileSwitchCta);
    }

    /**
     * Weight 1 lets the rating and text take the space the profile button leaves free. The rating
     * view is built before the text because the text reads ratingViewWidth and anchors to the
     * rating view's id.
     */
    public void initRatingsAndPrimaryCtaContainer(Integer rating, String message, TFCta cta) {
        this.ratingsPrimaryCtaContainer = new RelativeLayout(getContext());
        LinearLayout.LayoutParams ratingsPrimaryCtaContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        ratingsPrimaryCtaContainerParams.gravity = 48;
        this.ratingsPrimaryCtaContainer.setLayoutParams(ratingsPrimaryCtaContainerParams);
        initRatingsView(rating, cta);
        initPrimaryCtaButton(message, cta);
        this.mHorizontalContainer.addView(this.ratingsPrimaryCtaContainer);
    }

    public void initRatingsView(Integer rating, final TFCta cta) {
        TFRatingView ratingView = new TFRatingView(getContext(), null);
        ratingView.setId(R.id.imageOrRatingView);
        ratingView.setBackgroundColor(0);

        ratingView.updateRating(rating);

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mFontSize, getResources().getDisplayMetrics());
        // The width comes from the rating view for the current font size, and the height is the
        // font size taken as dp. The width must be set before initPrimaryCtaButton runs.
        ratingViewWidth = (int) ratingView.getWidth(this.mFontSize);

        LayoutParams ratingViewParams = new LayoutParams(ratingViewWidth, height);
        ratingViewParams.setMargins(0, dpFontSizeMargin, 0, 0);
        ratingViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ratingView.setLayoutParams(ratingViewParams);
        if (cta != null) {
            ratingView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    TFWidget.this.mWebViewURL = cta.getCtaUrl();
                    TFWidget.this.requestOpenWebView();
                }
            });
        }
        ratingsPrimaryCtaContainer.addView(ratingView);
    }

    /**
     * A URL must have been recorded by a CTA click. A set root view selects the in-layout web
     * view; otherwise the activity is started.
     */
    public void launchZaldeNex() {
        if (this.mWebViewURL == null) {
            Log.e(TAG, "Error: Attempting to configure TFWebView with a null mWebViewURL");
        } else if (this.mRootView == null) {
            startTFActivity();
        } else {
            launchRootView();
        }
    }

    /**
     * Views are removed at once, but they are rebuilt only in the recommendation callback, so the
     * widget stays empty while the request is pending or if it is skipped.
     */
    public void loadWidget() {
        removeAllViews();
        getRecommendations();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same receiver is registered once per action, and the single unregisterReceiver in
        // onDetachedFromWindow removes both registrations.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("tfc-add-to-bag-event"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("tfc-close-event"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Each outcome changes the views inside post, so view work runs on the UI thread whichever
     * thread delivers the callback. A null or empty map, or no entry for mStyle, clears the widget
     * and reports null. An entry without recommendations clears the widget and reports its status.
     */
    public void onRecommendationsSuccess(HashMap<String, TFAPIResponse> responses) {
        Log.d(TAG, "onRecommendationsSuccess");
        if (responses == null || responses.isEmpty()) {
            Log.d(TAG, "onRecommendationsSuccess - empty response");
            post(new Runnable() {
                public void run() {
                    TFWidget.this.removeAllViews();
                    TFWidget.this.getmWidgetListener().onRendered(null);
                }
            });
            return;
        }
        Log.d(TAG, "onRecommendationsSuccess - " + responses.toString());
        TFAPIResponse response = responses.get(mStyle);
        if (response == null || !response.hasRecommendations()) {
            if (response != null) {
                final String status = response.getStatus();
                post(new Runnable() {
                    public void run() {
                        TFWidget.this.removeAllViews();
                        TFWidget.this.getmWidgetListener().onRendered(new TFRenderCallbackInfoImp(status));
                    }
                });
            } else {
                post(new Runnable() {
                    public void run() {
                        TFWidget.this.removeAllViews();
                        TFWidget.this.getmWidgetListener().onRendered(null);
                    }
                });
            }
        } else {
            // Values are copied into finals before posting, so the runnable uses this response
            // even if another arrives first.
            final String message = response.getMessage();
            final Integer rating = response.getRating();
            final String size = response.getSize();
            final String status = response.getStatus();
            final TFCta primaryCta = response.getPrimaryCta();
            final TFCta profileSwitcherCta = response.getProfileSwitcherCta();
            final TFCta discoveryCta = response.getDiscoveryCta();

            // The order matters: the row must exist before the discovery link is placed below it,
            // and onRendered fires before autoSelectSize.
            post(new Runnable() {
                public void run() {
                    TFWidget.this.removeAllViews();
                    TFWidget.this.initHorizontalContainer(rating, message, primaryCta, profileSwitcherCta);
                    TFWidget.this.initDiscoveryCtaButton(discoveryCta);
                    TFWidget.this.getmWidgetListener().onRendered(new TFRenderCallbackInfoImp(status));
                    // autoSelectSize is only called for a non-empty size string.
                    if (size != null && !size.isEmpty()) {
                        TFWidget.this.getmWidgetListener().autoSelectSize(size);
                    }
                    TFWidget.this.invalidate();
                    TFWidget.this.requestLayout();
                }
            });
            // Reload the recommendations after the delay (in seconds) given by the response
            if (response.getRefreshAfter() != null) {
                try {
                    // The int is widened to long before multiplying, so large values don't
                    // overflow; for example, 30 becomes 30000 ms. The sleep blocks the thread that
                    // delivered this callback before the next request is sent.
                    Thread.sleep(((long) response.getRefreshAfter().intValue()) * 1000);
                    getRecommendations();
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }

    public void setAvailableSizes(String availableSizes) {
        this.mAvailableSizes = availableSizes;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    /**
     * Passing null makes callbacks fall back to the no-op listener.
     */
    public void setConfigurableViewListener(TFWidgetListener widgetListener) {
        this.mWidgetListener = widgetListener;
    }

    /**
     * A non-null root makes launchZaldeNex add the web view to this group instead of starting
     * TFActivity.
     */
    public void setRootView(ViewGroup rootView) {
        this.mRootView = rootView;
        Log.d(TAG, "mRootView set successfully");
    }

    public void setStyle(String style) {
        this.mStyle = style;
    }

    public void setUserID(String userID) {
        this.mUserID = userID;
    }
}
