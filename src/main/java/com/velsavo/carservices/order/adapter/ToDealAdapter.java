/*
 * Binds orders into item_to_deal_list rows, showing the car number, order id and user amount with
 * its unit. A formatted fine-and-points line follows. convert overrides the base adapter hook and
 * just forwards to bindItem. A tap on the row root launches GoPayActivity with the order attached.
 */
package com.velsavo.carservices.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.order.GoPayActivity;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

public class ToDealAdapter extends CommonRecyclerViewAdapter<GetOrderResponse.Data.ListData> {

    public ToDealAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, GetOrderResponse.Data.ListData bean, int position) {
        bindItem(holder, bean, position);
    }

    public void bindItem(CommonRecyclerViewHolder holder, GetOrderResponse.Data.ListData bean, int position) {
        TextView carNumT = holder.getView(R.id.tv_car_num);
        TextView offerT = holder.getView(R.id.tv_offer);
        TextView moneyT = holder.getView(R.id.tv_pay);
        TextView finePT = holder.getView(R.id.tv_pay_info);

        // The shown fields are read from mDataList at position, but the click handler sends bean,
        // so they match only if bean is that same list entry.
        GetOrderResponse.Data.ListData item = mDataList.get(position);

        carNumT.setText(item.getCar_number());
        offerT.setText(item.getOrderid());
        // Concatenation puts the unit right after the amount, e.g. 80 becomes 80 followed by the
        // home_query_money_unit string; a null amount would display as "null".
        String money = item.getUser_amount() + mContext.getString(R.string.home_query_money_unit),
                fineAmount = item.getWz_amount(),
                fen = item.getWz_fen();
        moneyT.setText(money);
        // The format string order_pay_info needs two placeholders, taking the fine amount first
        // and the points second.
        finePT.setText(String.format(mContext.getString(R.string.order_pay_info), fineAmount, fen));

        // The listener is replaced on each bind, so a recycled view always opens the order it
        // currently shows via bean.
        holder.getView(R.id.rl_root).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoPayActivity.class);
            // Sent under "list_data", which GoPayActivity must use to read it.
            intent.putExtra("list_data", bean);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_to_deal_list;
    }

}
