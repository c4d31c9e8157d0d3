// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.adapter.IWTTSPlayer (not served): the voice a walking navigation speaks through.
package com.baidu.mapapi.walknavi.adapter;

public interface IWTTSPlayer {
    int playTTSText(String text, boolean force);
}
