package com.raltevo.android.vhbuildertools.loyalty2;

/**
 * Receives the clicks of the loyalty page's "need a hand" cards (LoyaltyClickListener kind 0).
 */
public interface InjectableHost {
    void onFaqsClicked(String title);

    void onFeedbackClicked();

    void onTermsClicked(String url, String title);

    void onOptOutClicked();
}
