/*
 * Lists notices in a vertical RecyclerView. initView connects a MessageAdapter to the list, then
 * asks NoticeModel for the notices under the "INDEX" key and hands the returned data to the
 * adapter when the response arrives. Nothing reloads the list afterwards.
 */
package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.carservices.home.api.NoticeModel;
import com.velsavo.carservices.mine.adapter.MessageAdapter;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.mvp.IBaseView;

import java.util.List;

/**
 * Message list. Shows the same notices as the home page ("INDEX"), loaded once on open.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView msgRlv;

    /**
     * The adapter is created in initView before the request starts, so the success callback always
     * finds it set.
     */
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mine_message);

        // A linear layout manager shows one notice per row, from top to bottom.
        msgRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this);
        msgRlv.setAdapter(adapter);

        //加载公告消息
        new NoticeModel().loadNotice("INDEX", new ResponseCallback<>(this,
                new ResponseCallback.ResultListener<NoticeResponse<List<NoticeResponse.Data>>>() {
                    @Override
                    public void onSuccess(NoticeResponse<List<NoticeResponse.Data>> response) {
                        // A response with null data is ignored, and the list stays as it was.
                        if (response.getResData() != null) {
                            adapter.setData(response.getResData());
                        }
                    }

                    // Failure changes nothing on screen, so the list keeps its earlier, empty
                    // state.
                    @Override
                    public void onFailure() {

                    }
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
