/*
 * Fills rows of the item_share_list layout with one share record each, showing its add time, user
 * name, active count and a yes/no VIP label.
 */
package com.velsavo.carservices.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.core.http.bean.rsp.GetShareResponse;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

public class ShareListAdapter extends CommonRecyclerViewAdapter<GetShareResponse.Data.ListData> {

    public ShareListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, GetShareResponse.Data.ListData data, int position) {

        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvActiveNum = holder.getView(R.id.tv_active_num);
        TextView tvIsVip = holder.getView(R.id.tv_isvip);

        // Values are shown as the response holds them, with no formatting.
        tvDate.setText(data.getAddTime());
        tvName.setText(data.getUserName());
        tvActiveNum.setText(data.getActiveNum());
        // Only the exact string "1" shows 是 (yes); any other value shows 否 (no).
        tvIsVip.setText(data.getIsVip().equals("1") ? "是" : "否");
    }


    @Override
    public int getLayoutResource() {
        return R.layout.item_share_list;
    }
}
