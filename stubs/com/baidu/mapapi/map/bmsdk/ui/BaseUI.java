// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.bmsdk.ui.BaseUI (not served): a piece of a marker's rich view.
package com.baidu.mapapi.map.bmsdk.ui;

public abstract class BaseUI {
    private int gravity;
    private boolean clickable;
    final int[] padding = new int[4];

    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public void setPadding(int left, int top, int right, int bottom) { padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom; }
}
