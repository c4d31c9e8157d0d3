// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBNTTSManager (not served): the navigation voice.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;

public interface IBNTTSManager {
    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();
        void onPlayEnd(String speechId);
        void onPlayError(int code, String message);
    }

    void initTTS(BNTTsInitConfig config);
    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener l);
}
