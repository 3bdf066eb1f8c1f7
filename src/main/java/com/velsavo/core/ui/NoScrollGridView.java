/*
 * Makes a GridView report its full content height, so an enclosing scroll container does all the
 * scrolling.
 */
package com.velsavo.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it shows completely inside a scrolling page
 * instead of scrolling on its own.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST: the grid measures every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Width is passed on unchanged, so the number of columns still follows the given width.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
