// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.bmsdk.ui.FrameLayout (not served): a container of rich-view pieces with a background icon.
package com.baidu.mapapi.map.bmsdk.ui;

import com.baidu.mapapi.map.BitmapDescriptor;
import java.util.ArrayList;
import java.util.List;

public class FrameLayout extends BaseUI {
    private final List<BaseUI> children = new ArrayList<>();
    private BitmapDescriptor background;

    public void addView(BaseUI child) { children.add(child); }
    public List<BaseUI> getChildren() { return children; }
    public BitmapDescriptor getBackground() { return background; }
    public void setBackground(BitmapDescriptor background) { this.background = background; }
}
