// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReviewResponse {
    @SerializedName("HasErrors") private Boolean hasErrors;
    @SerializedName("Errors") private List<ConversationsError> errors;
    @SerializedName("Results") private List<Review> results;
    // The answer's Includes hold the products asked for with Include=Products.
    @SerializedName("Includes") private ConversationsIncludeProduct includes;

    public Boolean getHasErrors() { return hasErrors; }
    public List<ConversationsError> getErrors() { return errors; }
    public List<Review> getResults() { return results; }
    public ConversationsInclude getIncludes() { return includes; }
}
