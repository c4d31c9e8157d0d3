/*
 * Stand-in for ShapeView's TextColorBuilder (com.github.getActivity:ShapeView, not served): setTextGradientColors
 * sets a horizontal text gradient, intoTextColor paints the text with it.
 */
package com.hjq.shape.builder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextColorBuilder {
    private final TextView view;
    private int[] gradient;

    public TextColorBuilder(TextView view) {
        this.view = view;
    }

    public TextColorBuilder setTextGradientColors(int startColor, int endColor) {
        gradient = new int[]{startColor, endColor};
        return this;
    }

    public void intoTextColor() {
        if (gradient == null) return;
        float width = view.getPaint().measureText(String.valueOf(view.getText()));
        view.getPaint().setShader(new LinearGradient(0, 0, width, 0, gradient, null, Shader.TileMode.CLAMP));
        view.invalidate();
    }
}
