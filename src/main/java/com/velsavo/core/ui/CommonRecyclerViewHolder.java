/*
 * Holder for any row layout; convert code fetches child views through getView instead of keeping
 * its own fields.
 */
package com.velsavo.core.ui;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder that looks each child view up once and keeps it by id.
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The result is typed to the caller's variable, so a wrong view type fails there with a
     * ClassCastException. An unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Cached per holder, so a recycled row keeps the views it found for its earlier item.
        View view = mViews.get(id);
        // A missing id stores null, so it is searched again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
