// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PhotoContent implements Serializable {
    // The answer's Sizes: each size its own Url.
    @SerializedName("thumbnail") private Size thumbnail;
    @SerializedName("normal") private Size normal;

    public String getThumbnailUrl() {
        return thumbnail == null ? null : thumbnail.url;
    }

    public String getNormalUrl() {
        return normal == null ? null : normal.url;
    }

    static class Size implements Serializable {
        @SerializedName("Url") String url;
    }
}
