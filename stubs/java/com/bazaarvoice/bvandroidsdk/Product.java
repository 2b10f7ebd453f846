// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
public class Product {
    @SerializedName("Id") private String id;
    @SerializedName("ReviewStatistics") private ReviewStatistics reviewStatistics;

    public String getId() { return id; }
    public ReviewStatistics getReviewStatistics() { return reviewStatistics; }
}
