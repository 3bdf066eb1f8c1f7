/*
 * Fills each row of item_finish_list with an order's car number, order id and user amount with its
 * currency unit. It also adds a formatted line of fine amount and points. convert, the overridden
 * hook of CommonRecyclerViewAdapter, only forwards to bindItem. Tapping the row root opens
 * GoPayActivity carrying that row's order bean.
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

/**
 * Description: 已完成
 */

public class FinishAdapter extends CommonRecyclerViewAdapter<GetOrderResponse.Data.ListData> {

    public FinishAdapter(Context context) {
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

        // Row text comes from mDataList at position, while the click below sends bean; both
        // describe the same order only when bean equals mDataList.get(position).
        GetOrderResponse.Data.ListData item = mDataList.get(position);

        carNumT.setText(item.getCar_number());
        offerT.setText(item.getOrderid());
        // Amount and unit are joined by concatenation, so a user amount of 150 shows as 150
        // followed by the home_query_money_unit text; a null amount would print as "null".
        String money = item.getUser_amount() + mContext.getString(R.string.home_query_money_unit),
                fineAmount = item.getWz_amount(),
                fen = item.getWz_fen();
        moneyT.setText(money);
        // order_pay_info must hold two format specifiers, filled first with the fine amount and
        // then with the points, e.g. "200" then "3".
        finePT.setText(String.format(mContext.getString(R.string.order_pay_info), fineAmount, fen));

        // A new listener is set on every bind, replacing the one left by the previous row when
        // RecyclerView reuses this view.
        holder.getView(R.id.rl_root).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoPayActivity.class);
            // GoPayActivity has to read the order back under the same "list_data" key.
            intent.putExtra("list_data", bean);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_finish_list;
    }

}
