// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Review {
    @SerializedName("Id") private String id;
    @SerializedName("SourceClient") private String sourceClient;
    @SerializedName("ProductId") private String productId;
    @SerializedName("UserLocation") private String userLocation;
    @SerializedName("Rating") private Integer rating;
    @SerializedName("RatingRange") private Integer ratingRange;
    @SerializedName("ModerationStatus") private String moderationStatus;
    @SerializedName("SubmissionTime") private Date submissionDate;
    @SerializedName("ReviewText") private String reviewText;
    @SerializedName("Title") private String title;
    @SerializedName("UserNickname") private String userNickname;
    @SerializedName("Photos") private List<Photo> photos;
    @SerializedName("TotalFeedbackCount") private Integer totalFeedbackCount;
    @SerializedName("TotalNegativeFeedbackCount") private Integer totalNegativeFeedbackCount;
    @SerializedName("TotalPositiveFeedbackCount") private Integer totalPositiveFeedbackCount;
    @SerializedName("SecondaryRatings") private Map<String, SecondaryRating> secondaryRatings;
    @SerializedName("IsSyndicated") private Boolean syndicated;
    @SerializedName("SyndicatedSource") private SyndicatedSource syndicatedSource;
    @SerializedName("Badges") private Map<String, Badge> badges;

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
