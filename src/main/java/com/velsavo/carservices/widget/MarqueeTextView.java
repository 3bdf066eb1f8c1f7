/*
 * Text view whose sideways scrolling is switched on and off by hand. startScroll forces
 * single-line marquee ellipsizing, endless repeats and focusability, then selects the view.
 * stopScroll deselects it and falls back to an end ellipsis.
 */
package com.velsavo.carservices.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line text view that scrolls its text sideways with the framework marquee.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The marquee only runs while the view is selected, so selection is what starts it.
     */
    public void startScroll() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSelected(true);
    }

    public void stopScroll() {
        setSelected(false);
        // While scrolling is off, overflow shows a trailing ellipsis. startScroll sets MARQUEE
        // again.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
