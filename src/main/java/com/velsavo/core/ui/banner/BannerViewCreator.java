/*
 * Supplies BannerView's pages: for each page createView runs, then loadData with that page's item,
 * and onClick runs on a tap.
 */
package com.velsavo.core.ui.banner;

import android.view.View;

/**
 * 广告页创建与点击回调
 */
public interface BannerViewCreator {

    /**
     * Makes the empty view of one page.
     */
    View createView(int position);

    /**
     * Fills the view made by createView with its item.
     */
    void loadData(Object item, int position, View view);

    void onClick(Object item, int position);
}
