// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.bmsdk.ui.UIGravity (not served): gravity values of rich-view pieces.
package com.baidu.mapapi.map.bmsdk.ui;

public final class UIGravity {
    public static final int CENTER = 17;
}
