// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Photo implements Serializable {
    @SerializedName("Id") private String id;
    @SerializedName("Sizes") private PhotoContent content;

    public String getId() {
        return id;
    }

    public PhotoContent getContent() {
        return content;
    }
}
