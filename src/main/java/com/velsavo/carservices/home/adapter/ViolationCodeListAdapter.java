/*
 * Shows violation code rows in a RecyclerView. Each item_violation_code_list row gets the fen and
 * money values with their unit strings, plus the code, ruldesc and punish texts, from a
 * FficResponse row.
 */
package com.velsavo.carservices.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

/**
 * Description:违章代码列表Adapter
 */

public class ViolationCodeListAdapter extends CommonRecyclerViewAdapter {
    public ViolationCodeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_violation_code_list;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, Object item, int position) {
        // The row is read from mDataList by position rather than from the passed item. Any element
        // that is not a FficResponse.Data.ListData throws ClassCastException here.
        FficResponse.Data.ListData data = (FficResponse.Data.ListData) mDataList.get(position);
        TextView fenTextView = holder.getView(R.id.tv_item_fen);
        TextView moneyTextView = holder.getView(R.id.tv_item_money);
        TextView codeTextView = holder.getView(R.id.tv_item_code);
        TextView ruldescTextView = holder.getView(R.id.tv_item_ruldesc);
        TextView punishTextView = holder.getView(R.id.tv_item_punish);

        // The unit string is appended to the value, so a fen of 3 shows as 3 followed by the
        // home_query_fen_unit text.
        String fen = data.getFen() + mContext.getString(R.string.home_query_fen_unit);
        String money = data.getMoney() + mContext.getString(R.string.home_query_money_unit);
        fenTextView.setText(fen);
        moneyTextView.setText(money);
        codeTextView.setText(data.getCode());
        ruldescTextView.setText(data.getRuldesc());
        punishTextView.setText(data.getPunish());
    }
}
