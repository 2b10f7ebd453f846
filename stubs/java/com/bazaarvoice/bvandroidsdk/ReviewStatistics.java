// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import java.util.Map;

public class ReviewStatistics {
    private Integer recommendedCount;
    private Integer totalReviewCount;
    private Float averageOverallRating;
    private Map<String, SecondaryRatingsAverages> secondaryRatingsAverages;
    private Map<Integer, Integer> ratingDistributionMap;

    public Integer getRecommendedCount() { return recommendedCount; }
    public Integer getTotalReviewCount() { return totalReviewCount; }
    public Float getAverageOverallRating() { return averageOverallRating; }
    public Map<String, SecondaryRatingsAverages> getSecondaryRatingsAverages() { return secondaryRatingsAverages; }
    public Map<Integer, Integer> getRatingDistributionMap() { return ratingDistributionMap; }
}
