/*
 * Base adapter for AdapterView lists. getView inflates the item layout only when no recycled view
 * is offered and otherwise reuses that view's ViewHolder. It then hands the view, the holder and
 * the position to bindView. Subclasses supply the layout and the binding, and the data list is
 * shared with the caller.
 */
package com.velsavo.core.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView adapter with one item layout. Recycled item views keep their ViewHolder as
 * tag; subclasses fill an item in bindView.
 */
public abstract class CommonListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;

    public CommonListViewAdapter(Context context, List<T> data) {
        mContext = context;
        // The list is kept, not copied, so the caller's later changes show once
        // notifyDataSetChanged runs.
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every view this adapter inflates gets its holder tag at creation, so a recycled one
            // always has it.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(convertView, holder, position);
        return convertView;
    }

    protected abstract void bindView(View convertView, ViewHolder holder, int position);

    protected abstract int getLayoutId();

    /**
     * Looks each child view of an item up once and keeps it by id.
     */
    public static class ViewHolder {
        private final View mItemView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            mItemView = itemView;
        }

        public View getView(int id) {
            View view = mViews.get(id);
            // An id with no view stores null, so that id is searched again on every call.
            if (view == null) {
                view = mItemView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }
    }
}
