// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
public class ConversationsError {
    @SerializedName("Message") private String message;

    public String getMessage() {
        return message;
    }
}
