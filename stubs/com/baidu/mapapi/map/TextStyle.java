// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.TextStyle (not served): text colour and size of a rich-view label.
package com.baidu.mapapi.map;

public class TextStyle {
    private int textColor, textSize;

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextSize() { return textSize; }
    public void setTextSize(int size) { textSize = size; }
}
