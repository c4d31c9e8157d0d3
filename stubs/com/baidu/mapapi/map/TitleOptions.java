// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.TitleOptions (not served): the title drawn with a marker.
package com.baidu.mapapi.map;

public final class TitleOptions {
    String text;
    int bgColor, fontSize, fontColor;

    public TitleOptions text(String text) { this.text = text; return this; }
    public TitleOptions titleBgColor(int c) { bgColor = c; return this; }
    public TitleOptions titleFontSize(int s) { fontSize = s; return this; }
    public TitleOptions titleFontColor(int c) { fontColor = c; return this; }
}
