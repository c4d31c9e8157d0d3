/*
 * Stand-in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView, not served): setRadius (top-left,
 * top-right, bottom-left, bottom-right), setSolidColor, setSolidGradientColors (2/3 colours), setStrokeColor,
 * setStrokeGradientColors, setStrokeWidth; intoBackground puts the shape into the view's background as a
 * GradientDrawable.
 */
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private int[] solidGradient;
    private int[] strokeColors;
    private int strokeWidth = -1;
    private float[] radii = new float[8];

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradient = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidGradient = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int centerColor, int endColor) {
        solidGradient = new int[]{startColor, centerColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColors = new int[]{color};
        return this;
    }

    /** A GradientDrawable strokes in one colour: the gradient's start colour. */
    public ShapeDrawableBuilder setStrokeGradientColors(int startColor, int endColor) {
        strokeColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    /**
     * This always sets a single plain GradientDrawable rectangle. None of the library's shadows or
     * per-state colours (pressed, disabled, selected) are kept.
     */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradient != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(solidGradient);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadii(radii);
        if (strokeColors != null) {
            int width = strokeWidth >= 0 ? strokeWidth : Math.round(view.getResources().getDisplayMetrics().density);
            drawable.setStroke(width, strokeColors[0]);
        }
        view.setBackground(drawable);
    }
}
