// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Review {
    private String id;
    private String sourceClient;
    private String productId;
    private String userLocation;
    private Integer rating;
    private Integer ratingRange;
    private String moderationStatus;
    private Date submissionDate;
    private String reviewText;
    private String title;
    private String userNickname;
    private List<Photo> photos;
    private Integer totalFeedbackCount;
    private Integer totalNegativeFeedbackCount;
    private Integer totalPositiveFeedbackCount;
    private Map<String, SecondaryRating> secondaryRatings;
    private Boolean syndicated;
    private SyndicatedSource syndicatedSource;
    private Map<String, Badge> badges;

    public String getId() { return id; }
    public String getSourceClient() { return sourceClient; }
    public String getProductId() { return productId; }
    public String getUserLocation() { return userLocation; }
    public Integer getRating() { return rating; }
    public Integer getRatingRange() { return ratingRange; }
    public String getModerationStatus() { return moderationStatus; }
    public Date getSubmissionDate() { return submissionDate; }
    public String getReviewText() { return reviewText; }
    public String getTitle() { return title; }
    public String getUserNickname() { return userNickname; }
    public List<Photo> getPhotos() { return photos; }
    public Integer getTotalFeedbackCount() { return totalFeedbackCount; }
    public Integer getTotalNegativeFeedbackCount() { return totalNegativeFeedbackCount; }
    public Integer getTotalPositiveFeedbackCount() { return totalPositiveFeedbackCount; }
    public Map<String, SecondaryRating> getSecondaryRatings() { return secondaryRatings; }
    public Boolean getSyndicated() { return syndicated; }
    public SyndicatedSource getSyndicatedSource() { return syndicatedSource; }
    public Map<String, Badge> getBadges() { return badges; }
}
