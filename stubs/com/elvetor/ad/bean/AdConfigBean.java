// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.bean;

/** One network entry of an ad place's config, as the vendor's config service sends it. */
public class AdConfigBean {
    private String adPlaceId;
    private int adSourceId;
    private int positionType;
    private int weight;

    public String getAdPlaceId() { return adPlaceId; }

    public int getAdSourceId() { return adSourceId; }

    public int getPositionType() { return positionType; }

    public int getWeight() { return weight; }

    public void setWeight(int weight) { this.weight = weight; }
}
