package com.zaldenex.sdk.android.models.connection;

import androidx.annotation.NonNull;

/**
 * An interface that can be used to navigate to a specific product page.
 */

public interface TFDiscoverySupport {

    /**
     * The product id and data must not be null; color may be null.
     */
    void goToProductPage(@NonNull String productId,
                                String color,
                                @NonNull String data);

}
