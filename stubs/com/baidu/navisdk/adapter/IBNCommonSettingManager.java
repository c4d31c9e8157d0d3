// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBNCommonSettingManager (not served): navigation settings (vehicle profiles).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNMotorInfo;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;

public interface IBNCommonSettingManager {
    void setTruckInfo(BNTruckInfo info);
    void setMotorInfo(BNMotorInfo info);
    void setNodeClick(boolean click);
}
