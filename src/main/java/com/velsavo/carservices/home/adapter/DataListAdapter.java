package com.velsavo.carservices.home.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.core.http.bean.rsp.QueryResponse;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists violation rows from a vehicle query, lets the user toggle rows, and reports the summed
 * fine of checked rows to the listener.
 */
public class DataListAdapter extends CommonRecyclerViewAdapter {
    /**
     * Fine for each list position. setData fills it, a tap that checks a row sets it, and a tap
     * that unchecks a row removes it.
     */
    private SparseIntArray moneyByPosition;
    private List<String> selectedIds;
    /**
     * Must be set before setData or any row tap, because notifyTotal calls it without a null
     * check.
     */
    private OnTotalChangedListener listener;

    public DataListAdapter(Context context) {
        super(context);
        moneyByPosition = new SparseIntArray();
        selectedIds = new ArrayList<>();
    }

    public void setListener(OnTotalChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, Object item, final int position) {
        final QueryResponse.Data.ListData data = (QueryResponse.Data.ListData) item;
        final CheckBox checkBox = holder.getView(R.id.cb_select);
        TextView dateTextView = holder.getView(R.id.tv_date); //时间
        TextView areaTextView = holder.getView(R.id.tv_area); //地点
        TextView actTextView = holder.getView(R.id.tv_act); //违章内容
        TextView subMoneyTextView = holder.getView(R.id.tv_sub_money); //应处罚款
        TextView subFenTextView = holder.getView(R.id.tv_sub_fen); //应扣分数
        TextView manageTextView = holder.getView(R.id.tv_manage); //是否可处理

        dateTextView.setText(data.getDate());
        areaTextView.setText(data.getArea());
        actTextView.setText(data.getAct());
        subMoneyTextView.setText(data.getMoney() + mContext.getString(R.string.home_query_money_unit));
        subFenTextView.setText(data.getFen() + mContext.getString(R.string.home_query_fen_unit));
        final String insertId = data.getInsert_id();

        // The checked flag arrives as text. Only the exact values "true" and "false" restyle the
        // row. The CheckBox shows whether the row is in selectedIds.
        if (data.getChecked().equals("true")) {
            manageTextView.setText(mContext.getString(R.string.home_query_can_manage));
            manageTextView.setTextColor(mContext.getResources().getColor(R.color.color_primary));
            manageTextView.setBackgroundResource(R.drawable.shape_btn_bg_blue_stroke);
        } else if (data.getChecked().equals("false")) {
            manageTextView.setText(mContext.getString(R.string.home_query_cant_manage));
            manageTextView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            manageTextView.setBackgroundResource(R.drawable.shape_btn_bg_gray_stroke);
        }
        checkBox.setChecked(selectedIds.contains(insertId));
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips only the CheckBox and selectedIds. The row's loaded checked flag
                // stays as it was, and notifyTotal sums the rows in selectedIds.
                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    if (!selectedIds.contains(insertId)) {
                        selectedIds.add(insertId);
                    }
                    // Integer.valueOf needs a whole number: "200" is stored as 200, but "200.5"
                    // throws NumberFormatException.
                    moneyByPosition.put(position, Integer.valueOf(data.getMoney()));
                } else {
                    // -1 is the default for a position with no stored fine. In that case nothing
                    // is removed.
                    if (moneyByPosition.get(position, -1) != -1) {
                        moneyByPosition.delete(position);
                        if (selectedIds.contains(insertId)) {
                            selectedIds.remove(insertId);
                        }
                    }
                }
                notifyTotal();
            }
        });
    }

    @Override
    public void setData(List list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
        moneyByPosition.clear();
        selectedIds.clear();
        for (int index = 0; index < list.size(); index++) {
            QueryResponse.Data.ListData data = (QueryResponse.Data.ListData) list.get(index);
            // Every row's fine is stored, whether it is checked or not. Rows flagged "true" start
            // selected, and notifyTotal then picks only the selected rows.
            moneyByPosition.put(index, Integer.valueOf(data.getMoney()));
            if (data.getChecked().equals("true")) {
                selectedIds.add(data.getInsert_id());
            }
        }
        notifyTotal();
    }

    /**
     * Sums the stored fines of rows in selectedIds. For example, fines 100 and 50 give 150. Null
     * rows are skipped, and a position with no stored fine counts as 0.
     */
    private void notifyTotal() {
        int total = 0;
        for (int index = 0; index < mDataList.size(); index++) {
            QueryResponse.Data.ListData data = (QueryResponse.Data.ListData) mDataList.get(index);
            if (null != data) {
                if (selectedIds.contains(data.getInsert_id())) {
                    total += moneyByPosition.get(index);
                }
            }
        }
        listener.onTotalChanged(total);
    }

    /**
     * Returns the live list, not a copy, so callers see later taps.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_query_data_list;
    }

    /**
     * Receives the recomputed fine total after setData and after every row tap.
     */
    public interface OnTotalChangedListener {
        void onTotalChanged(int total);
    }
}
