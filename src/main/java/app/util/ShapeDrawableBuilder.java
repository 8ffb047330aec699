package app.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a GradientDrawable. Colours are "#RRGGBB" or "#AARRGGBB" strings; sizes are pixels.
 */
public class ShapeDrawableBuilder {

    private final GradientDrawable drawable = new GradientDrawable();

    public ShapeDrawableBuilder setRectangle() {
        drawable.setShape(GradientDrawable.RECTANGLE);
        return this;
    }

    public ShapeDrawableBuilder setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(String color) {
        drawable.setColor(Color.parseColor(color));
        return this;
    }

    /**
     * A stroke 1px wide.
     */
    public ShapeDrawableBuilder setStrokeColor(String color) {
        return setStroke(1, color);
    }

    public ShapeDrawableBuilder setStroke(int width, String color) {
        drawable.setStroke(width, Color.parseColor(color));
        return this;
    }

    public ShapeDrawableBuilder clearStroke() {
        drawable.setStroke(0, Color.TRANSPARENT);
        return this;
    }

    public Drawable build() {
        return drawable;
    }
}
