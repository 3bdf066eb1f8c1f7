/*
 * Shows the finished-order list that OrderFragment passes in the fragment arguments, or an
 * empty-state layout when no list was given. The list is read once while the view is built;
 * nothing is loaded later.
 */
package com.velsavo.carservices.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.order.adapter.FinishAdapter;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public class FinishFragment extends BaseFragment {
    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @BindView(R.id.rlv)
    RecyclerView finishRlv;
    @BindView(R.id.layout_empty)
    View emptyView;

    /**
     * OrderFragment.createFinishFragment stores the list under this key.
     */
    public static String listArgKey = "finish_list";

    private FinishAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new FinishAdapter(getContext());
        finishRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        finishRlv.setAdapter(adapter);

        // Arguments must already be set before the view is built, as OrderFragment's factory does;
        // the unchecked cast relies on it storing a list of ListData.
        List<GetOrderResponse.Data.ListData> listData = (List<GetOrderResponse.Data.ListData>) getArguments().getSerializable(listArgKey);

        // Only null counts as empty: a non-null empty list hides the empty layout and shows no
        // rows.
        if (listData != null) {
            emptyView.setVisibility(View.GONE);
            adapter.setData(listData);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
