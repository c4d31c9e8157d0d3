// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.bmsdk.ui.LabelUI (not served): a text label of a rich view.
package com.baidu.mapapi.map.bmsdk.ui;

import com.baidu.mapapi.map.TextStyle;

public class LabelUI extends BaseUI {
    private String text;
    private TextStyle textStyle;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public TextStyle getTextStyle() { return textStyle; }
    public void setTextStyle(TextStyle style) { this.textStyle = style; }
}
