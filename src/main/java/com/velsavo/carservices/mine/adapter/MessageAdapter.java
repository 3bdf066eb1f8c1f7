/*
 * Turns notice items into list rows. The common adapter base inflates item_message for each row
 * and calls convert with that row's holder and item, and convert writes the notice content into
 * the text view.
 */
package com.velsavo.carservices.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsavo.carservices.R;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

/**
 * One row per notice, showing its content.
 */
public class MessageAdapter extends CommonRecyclerViewAdapter<NoticeResponse.Data> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, NoticeResponse.Data data, int position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(data.getContent());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_message;
    }
}
