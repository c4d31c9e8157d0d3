// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

public interface DislikeInteractionCallback {
    void onSelected(int position, String value);
    void onCancel();
}
