// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewStatistics {
    @SerializedName("RecommendedCount") private Integer recommendedCount;
    @SerializedName("TotalReviewCount") private Integer totalReviewCount;
    @SerializedName("AverageOverallRating") private Float averageOverallRating;
    @SerializedName("SecondaryRatingsAverages") private Map<String, SecondaryRatingsAverages> secondaryRatingsAverages;
    @SerializedName("RatingDistribution") private List<RatingDistribution> ratingDistribution;

    public Integer getRecommendedCount() { return recommendedCount; }
    public Integer getTotalReviewCount() { return totalReviewCount; }
    public Float getAverageOverallRating() { return averageOverallRating; }
    public Map<String, SecondaryRatingsAverages> getSecondaryRatingsAverages() { return secondaryRatingsAverages; }
    /** The count of reviews for each rating value, as the answer lists them. */
    public Map<Integer, Integer> getRatingDistributionMap() {
        if (ratingDistribution == null) return null;
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (RatingDistribution d : ratingDistribution) map.put(d.ratingValue, d.count);
        return map;
    }

    static class RatingDistribution {
        @SerializedName("RatingValue") Integer ratingValue;
        @SerializedName("Count") Integer count;
    }
}
