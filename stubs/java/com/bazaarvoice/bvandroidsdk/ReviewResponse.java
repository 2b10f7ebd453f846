// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewResponse {
    private Boolean hasErrors;
    private List<ConversationsError> errors;
    private List<Review> results;
    private ConversationsInclude includes;

    public Boolean getHasErrors() { return hasErrors; }
    public List<ConversationsError> getErrors() { return errors; }
    public List<Review> getResults() { return results; }
    public ConversationsInclude getIncludes() { return includes; }
}
