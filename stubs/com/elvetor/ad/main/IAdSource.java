// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

import com.elvetor.ad.bean.AdConfigBean;
import java.util.List;

/** Answer of the per-place network config request. */
public interface IAdSource {
    void fail(int number, long requestId, String stepId, String msg);
    void success(List<AdConfigBean> adConfigListBeans);
}
