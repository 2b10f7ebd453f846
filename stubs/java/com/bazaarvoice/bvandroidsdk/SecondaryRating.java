// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SecondaryRating implements Serializable {
    @SerializedName("Value") private Integer value;

    public Integer getValue() {
        return value;
    }
}
