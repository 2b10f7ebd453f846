package com.zaldenex.sdk.android.models.connection;

/**
 * A call to action from a recommendations response: the link text and the url it opens.
 */
public class TFCta {
    private final String ctaMessage;
    private final String ctaUrl;

    public TFCta(String ctaMessage, String ctaUrl) {
        this.ctaMessage = ctaMessage;
        this.ctaUrl = ctaUrl;
    }

    public String getCtaMessage() {
        return ctaMessage;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }
}
