/*
 * Fills each grid menu cell from a MenuItem by loading its icon resource with Glide and setting
 * its title. It differs from the button grid only in using the item_grid_menu layout.
 */
package com.velsavo.carservices.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velsavo.carservices.R;
import com.velsavo.carservices.model.MenuItem;
import com.velsavo.core.ui.CommonListViewAdapter;

import java.util.List;

/**
 * Description:网格布局适配器
 */

public class GridMenuAdapter extends CommonListViewAdapter<MenuItem> {

    public GridMenuAdapter(Context context, List<MenuItem> data) {
        super(context, data);
    }

    @Override
    protected void bindView(View convertView, ViewHolder holder, int position) {
        ImageView iconImageView = (ImageView) holder.getView(R.id.iv_icon);
        TextView titleTextView = (TextView) holder.getView(R.id.tv_title);
        // The item is read from mData by position, so the position must be less than the size of
        // the list given at construction.
        MenuItem data = mData.get(position);
        Glide.with(mContext)
                .load(data.getIconResId()).into(iconImageView);
        titleTextView.setText(data.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_grid_menu;
    }
}
