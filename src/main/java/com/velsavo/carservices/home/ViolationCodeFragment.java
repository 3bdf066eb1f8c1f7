/*
 * Shows one group of violation codes in a vertical list. initView sets up a RecyclerView with a
 * ViolationCodeListAdapter and fills it from the list that ViolationCodeActivity put in the
 * arguments under listDataKey.
 */
package com.velsavo.carservices.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.home.adapter.ViolationCodeListAdapter;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.bean.rsp.FficResponse;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

public class ViolationCodeFragment extends BaseFragment {

    @BindView(R.id.rlv_violation_code)
    RecyclerView violationCodeRlv;

    private ViolationCodeListAdapter adapter;

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_violation_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        adapter = new ViolationCodeListAdapter(this.getContext());

        violationCodeRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        violationCodeRlv.setAdapter(adapter);

        // Needs the arguments Bundle that ViolationCodeActivity.createFragment sets; without it
        // getArguments() returns null and this line throws. The unchecked cast assumes the stored
        // value is a list of ListData.
        List<FficResponse.Data.ListData> listData = (List<FficResponse.Data.ListData>) getArguments().getSerializable(ViolationCodeActivity.listDataKey);
        // A null list, as when the group was null in the response, leaves the adapter with no data
        // set.
        if (listData != null) {
            adapter.setData(listData);
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
