// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import java.io.Serializable;

public class PhotoContent implements Serializable {
    private String thumbnailUrl;
    private String normalUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getNormalUrl() {
        return normalUrl;
    }
}
