/*
 * Shows a list of orders that was passed in through the fragment's arguments. The two view fields
 * are filled by ToOfferFragment_ViewBinding before initView uses them. initView then attaches a
 * ToOfferAdapter with a vertical LinearLayoutManager to the RecyclerView. Finally it reads the
 * serialized list under listKey and either gives it to the adapter or shows the empty layout.
 */
package com.velsavo.carservices.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.order.adapter.ToOfferAdapter;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.bean.rsp.GetOrderResponse;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public class ToOfferFragment extends BaseFragment {

    /**
     * Bundle key under which whoever creates this fragment must store the order list; being public
     * and static, both sides share one string.
     */
    public static String listKey = "to_offer_list";
    @BindView(R.id.rlv)
    RecyclerView toOfferRlv;
    @BindView(R.id.layout_empty)
    View emptyView;

    private ToOfferAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ToOfferAdapter(getContext());
        toOfferRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        toOfferRlv.setAdapter(adapter);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle; the cast is unchecked, so a non-List value under listKey fails with
        // ClassCastException.
        List<GetOrderResponse.Data.ListData> listData = (List<GetOrderResponse.Data.ListData>) getArguments().getSerializable(listKey);
        // Only a missing list shows the empty layout; a non-null but empty list still hides it and
        // passes zero items to setData.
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
