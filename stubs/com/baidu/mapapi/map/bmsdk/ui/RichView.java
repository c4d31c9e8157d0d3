// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.bmsdk.ui.RichView (not served): the view a marker shows instead of its icon.
package com.baidu.mapapi.map.bmsdk.ui;

public class RichView {
    private BaseUI view;

    public BaseUI getView() { return view; }
    public void setView(BaseUI view) { this.view = view; }
}
