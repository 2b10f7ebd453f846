// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// The campaign and variation a flag value comes from.
package com.abtasty.flagship.model;

public class FlagMetadata {
    private final String campaignId;
    private final String campaignName;
    private final String variationId;
    private final String variationName;

    public FlagMetadata(String campaignId, String campaignName, String variationId, String variationName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.variationId = variationId;
        this.variationName = variationName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getVariationName() {
        return variationName;
    }
}
