/*
 * Base for single-layout RecyclerView lists. setData swaps in new rows, and onCreateViewHolder
 * inflates getLayoutResource into a CommonRecyclerViewHolder. onBindViewHolder then hands that
 * holder, the row's item and its position to convert.
 */
package com.velsavo.core.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout. Subclasses give the layout and fill each row in
 * convert; the rows come from mDataList, which is never null.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mDataList;

    public CommonRecyclerViewAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Replaces the rows with a copy of data; null clears them.
     */
    public void setData(List<T> data) {
        // Clearing first and then copying means the adapter owns its rows; changing the passed
        // list later has no effect until setData is called again.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        // Rebinds every visible row, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutResource(), parent, false);
        return new CommonRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        // RecyclerView passes positions below getItemCount, so the get is in range.
        convert(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract void convert(CommonRecyclerViewHolder holder, T item, int position);

    public abstract int getLayoutResource();
}
