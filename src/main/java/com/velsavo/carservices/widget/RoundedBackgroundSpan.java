/*
 * Replacement span that draws a coloured pill behind white text. getSize reserves the text width
 * plus padding on each side. draw paints a rounded rectangle of that width from the line's top to
 * its bottom, then draws the text shifted right by the padding.
 */
package com.velsavo.carservices.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text in white on a rounded rectangle of the given colour, with horizontal
 * padding on both sides. Radius and padding are in pixels.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int radius;
    private final int padding;
    private final int color;

    public RoundedBackgroundSpan(int radius, int padding, int color) {
        this.radius = radius;
        this.padding = padding;
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Keeps the line height of the surrounding text.
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            fm.ascent = paintFm.ascent;
            fm.descent = paintFm.descent;
            fm.top = paintFm.top;
            fm.bottom = paintFm.bottom;
        }
        // Example: text measuring 40.4 px with padding 8 reserves 40 + 16 = 56 px. draw uses the
        // unrounded 56.4, so the pill can differ from the reserved space by under a pixel.
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float textWidth = paint.measureText(text, start, end);

        paint.setColor(color);
        canvas.drawRoundRect(new RectF(x, top, x + textWidth + 2 * padding, bottom), radius, radius, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the line, so its colour is restored for text drawn
        // after this span.
        paint.setColor(oldColor);
    }
}
