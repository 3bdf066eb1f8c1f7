/*
 * Lists orders awaiting payment, handed over in the fragment's arguments. The rlv and emptyView
 * fields are set by ToPayFragment_ViewBinding before initView runs. initView then attaches a
 * ToPayAdapter with a vertical LinearLayoutManager. It reads the serialized list under listKey and
 * either loads it into the adapter or shows the empty layout.
 */
package com.velsavo.carservices.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.order.adapter.ToPayAdapter;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public class ToPayFragment extends BaseFragment {

    /**
     * Key the creating code must use when putting the order list into this fragment's arguments
     * Bundle.
     */
    public static String listKey = "to_pay_list";
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.layout_empty)
    View emptyView;

    private ToPayAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ToPayAdapter(getContext());
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setAdapter(adapter);
        // Requires a non-null arguments Bundle; the unchecked cast throws ClassCastException if
        // something other than a List is stored under listKey.
        List<GetOrderResponse.Data.ListData> listData = (List<GetOrderResponse.Data.ListData>) getArguments().getSerializable(listKey);
        // An empty but non-null list counts as data, so the empty layout is hidden and the adapter
        // receives zero items.
        if (null != listData) {
            emptyView.setVisibility(View.GONE);
            adapter.setData(listData);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }
}
