/*
 * Binds menu entries into rows of the item_rv_menu layout through the shared base adapter, which
 * asks getLayoutResource for the row layout and calls convert for each row. Each row shows its
 * title and icon, picks one of two dividers by position, and passes taps to an optional
 * OnMenuClickListener by index.
 */
package com.velsavo.carservices.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velsavo.carservices.R;
import com.velsavo.carservices.model.MenuItem;
import com.velsavo.core.ui.CommonRecyclerViewAdapter;
import com.velsavo.core.ui.CommonRecyclerViewHolder;

public class MineRecyclerViewAdapter extends CommonRecyclerViewAdapter<MenuItem> {

    /**
     * May stay null, in which case taps are ignored; it is set directly or through setListener.
     */
    public OnMenuClickListener listener;

    public MineRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(final CommonRecyclerViewHolder  holder, final MenuItem data, final int position) {
     // The listener gets the position captured when this row was bound, not the MenuItem itself.
     holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if(listener != null){
                 listener.onMenuClick(position);
             }
         }
     });

        // Rows 2 and 3 show the second divider and every other row shows the first; both views are
        // set on each bind because a reused holder may carry the other state.
        switch (position){
            case 2  :
            case 3      :
                holder.getView(R.id.iv_divider_1).setVisibility(View.GONE);
                holder.getView(R.id.iv_divider_2).setVisibility(View.VISIBLE);
                break;
            default: holder.getView(R.id.iv_divider_1).setVisibility(View.VISIBLE);
                     holder.getView(R.id.iv_divider_2).setVisibility(View.GONE);
                     break;
        }

        TextView title = holder.getView(R.id.tv_title);
        ImageView icon = holder.getView(R.id.iv_icon);

        Glide.with(mContext).load(data.getIconResId()).into(icon);

        title.setText(data.getTitle());
    }


    public interface OnMenuClickListener{
        void onMenuClick(int index);
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_rv_menu;
    }
}
