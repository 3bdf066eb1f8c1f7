/*
 * Fills each item_to_offer_list row with the order's car number and order id. It adds fine amount,
 * points and violation count, each followed by its own unit string. convert forwards to bindItem.
 * Unlike the other order adapters it sets no click listener, so tapping a row starts nothing.
 */
package com.velsavo.carservices.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

public class ToOfferAdapter extends CommonRecyclerViewAdapter<GetOrderResponse.Data.ListData> {

    public ToOfferAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, GetOrderResponse.Data.ListData bean, int position) {
        bindItem(holder, bean, position);
    }

    public void bindItem(CommonRecyclerViewHolder holder, GetOrderResponse.Data.ListData bean, int position) {
        TextView carNumT = holder.getView(R.id.tv_car_num);
        TextView offerT = holder.getView(R.id.tv_offer);
        TextView moneyT = holder.getView(R.id.tv_money);
        TextView finePT = holder.getView(R.id.tv_fen);
        TextView numberT = holder.getView(R.id.tv_violation);

        // Values come from mDataList at position; the bean parameter is not used in this method.
        GetOrderResponse.Data.ListData item = mDataList.get(position);

        carNumT.setText(item.getCar_number());
        offerT.setText(item.getOrderid());
        // Each value is concatenated with its unit, e.g. an amount of 200, 6 points and 2
        // violations become 200, 6 and 2 followed by order_money_unit, order_fen_unit and
        // order_violation_unit respectively.
        String money = item.getWz_amount() + mContext.getString(R.string.order_money_unit),
                fen = item.getWz_fen() + mContext.getString(R.string.order_fen_unit),
                number = item.getWz_count() + mContext.getString(R.string.order_violation_unit);
        moneyT.setText(money);
        finePT.setText(fen);
        numberT.setText(number);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_to_offer_list;
    }

}
