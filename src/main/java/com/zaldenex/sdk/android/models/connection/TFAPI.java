package com.zaldenex.sdk.android.models.connection;

import com.zaldenex.sdk.android.ZaldeNex;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;

/**
 * The fit service client of TFWidget: recommendations for styles, asked with the user's token;
 * without a stored token one is asked for first (the token endpoint), and kept.
 */
public class TFAPI {
    public enum TFAPIEnvironment {
        Development,
        Staging,
        Sandbox,
        Production
    }

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Answers the handler on OkHttp's thread with the style's recommendations, or null when the
     * token or the recommendations could not be had.
     */
    public void getRecommendations(final String[] styles, final String userID, final TFAPICallback.TFAPIRecommendationsHandler handler) {
        String token = ZaldeNex.getToken();
        if (token != null) {
            requestRecommendations(styles, userID, token, handler);
            return;
        }
        TFAPIRequest tokenRequest = new TFAPIRequest.TFAPIRequestBuilder().token().build();
        client.newCall(tokenRequest.getTokenRequest()).enqueue(new TFAPICallback(new TFAPICallback.TFAPITokenHandler() {
            @Override
            public void onTokenFailure(String errorMessage) {
                handler.onRecommendationsSuccess(null);
            }

            @Override
            public void onTokenSuccess(String token) {
                if (token == null) {
                    handler.onRecommendationsSuccess(null);
                    return;
                }
                ZaldeNex.__internalSetToken(token);
                requestRecommendations(styles, userID, token, handler);
            }
        }));
    }

    private void requestRecommendations(String[] styles, String userID, String token, TFAPICallback.TFAPIRecommendationsHandler handler) {
        TFAPIRequest.TFAPIRequestBuilder builder = new TFAPIRequest.TFAPIRequestBuilder()
                .style(new ArrayList<>(Arrays.asList(styles)))
                .userID(userID == null ? "" : userID);
        builder.setToken(token);
        client.newCall(builder.build().getFitRequest()).enqueue(new TFAPICallback(styles, handler));
    }
}
